/*
 * Copies a bag response into the bag value object. The count, overview and items are replaced from
 * the response data, and favourites are cached when the response reports wishlist status.
 * Promotions are rebuilt only when an overview is present, using its coupon code.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;

public class MyBagTransformer<A extends MyBagResponse,T extends MyBagVOTransform> extends BagTransformerAbstract<A,T,BagInteractorParams,BagItemAbstract> {
    @Override
    public void transform(final A response, final T transform, final BagInteractorParams params) {
        if (response.getData().isWishListStatus()) {
            addFavouritesToCache(response.getData().getFavouriteProducts());
        }
        transform.setBagCount(response.getData().getBagTotalItemCount());
        transform.setOverView(response.getData().getOverview());
        transform.setItems(transformItems(response.getData().getProducts(), transform.getItems()));
        // The guard is needed because the coupon code for promotions is read from the overview,
        // which can be null.
        if(response.getData().getOverview()!=null){
            transform.setPromotions(getPromotions(response.getData().getApplicablePromotions(), transform.getPromotions(), response.getData().getOverview().couponCode));
        }
    }

    @Override
    protected BagItemAbstract getItem() {
        return new BagItemAbstract();
    }
}
