/*
 * Reuses the recently viewed horizontal list to show the products in the same look, titled with a
 * name from remote config. Loading starts once the current product arrives.
 */
package com.zenroro.b2b.pdp;

import account.RemoteConfigManager;

import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedFragment;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class InThisLookFragment extends RecentlyViewedFragment {

    @Override
    protected void onProductLoaded(ProductVOTransform productVOTransform) {

        // Without secondary style ids no request is built and nothing loads.
        if (productVOTransform.hasSecondaryStyleIds()) {
            request = new HorizontalListComponentRequest(productVOTransform.getSecondaryStyleIds());
            loadProducts();
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getTitle().setText(RemoteConfigManager.getInstance().getInThisLookNomenclature());
    }

}
