/*
 * Concrete product carousel holder: a HorizontalProductList over the item view is bound to the
 * presenter created by the base class, and a ProductCarouselLoadingView shows the header and the
 * loading state.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

public class ProductCarouselPresenterViewHolder extends AbstractPresenterViewHolder {

    ProductCarouselLoadingView view;

    public ProductCarouselPresenterViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        view = new ProductCarouselLoadingView(itemView);
        final HorizontalProductList horizonProductListLayoutView = new HorizontalProductList(itemView);
        getPresenter().bindView(horizonProductListLayoutView);
    }

    @Override
    public void update(ProductCarouselTransform transform) {
        // The base update runs first, passing data to the presenter and possibly starting a load,
        // before the headers are refreshed.
        super.update(transform);
        view.updateView(transform);
    }
}
