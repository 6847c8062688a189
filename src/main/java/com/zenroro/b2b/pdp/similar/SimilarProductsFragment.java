/*
 * Shows a horizontal list of products similar to the one just loaded. It reuses the
 * recently-viewed list fragment but swaps in a request based on the product's style. When a
 * product arrives it records a view through the tracker, builds the request and triggers the
 * inherited load. The tracker follows the fragment lifecycle: it is paused, resumed and released
 * after each matching superclass call.
 */
package com.zenroro.b2b.pdp.similar;

import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedFragment;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import account.RemoteConfigManager;
import tracking.ProductViewTracker;

public class SimilarProductsFragment extends RecentlyViewedFragment {

    ProductViewTracker tracker;

    public SimilarProductsFragment() {
        super();
        tracker = new ProductViewTracker(this);
    }

    @Override
    protected void onProductLoaded(ProductVOTransform product) {
        tracker.trackView(product.getStyleId());
        // The request is replaced on every loaded product, passing the style id with the fixed
        // arguments 1 and 20, so loadProducts below fetches for this style instead of the
        // inherited request.
        request = new HorizontalListComponentRequest(new HorizontalListComponentRequest.StyleRequest(product.getStyleId(), 1, 20));
        loadProducts();

    }

    @Override
    protected void onBindView() {
        super.onBindView();

            // The heading text comes from remote config rather than a resource and is set on every
            // bind, after the superclass has bound the view.
            getview().getTitleView().setText(RemoteConfigManager.getInstance().getSimilarProductsNomenclature());
            getview().showTitle();


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        tracker.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        tracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.resume();
    }
}
