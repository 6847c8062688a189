/*
 * Fills a BagResult from a MyBagResponse. For a ready request, only coupon information built from
 * the applicable promotions is mapped. Otherwise it syncs favourites when the wish-list flag is
 * set, then copies the item count, overview, coupon details and mapped products, and maps coupon
 * information only if an overview is present.
 */
package app.mybag;

import app.bag.BagResult;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;

public class MyBagResultMapper<A extends MyBagResponse, T extends BagResult> extends BagTransformerAbstract<A, T, ShippingBagRequest, BagItemAbstract> {
    @Override
    protected BagItemAbstract getItem() {
        return new BagItemAbstract();
    }

    @Override
    public void transform(A response, T result, ShippingBagRequest request) {

        // Null data returns early in both branches and leaves the result untouched.
        if (request.isReady()) {
            if (response.getData() == null) return;
        } else {
            if (response.getData() == null) return;
            if (response.getData().isWishListStatus()) {
                syncFavourites(response.getData().getFavouriteProducts());
            }
            result.setPageCount(response.getData().getBagTotalItemCount());
            result.setOverview(response.getData().getOverview());
            result.setCouponDetails(response.getData().getCouponDetails());
            // Product mapping receives the result's current item list along with the new products.
            result.setItems(mapProducts(response.getData().getProducts(), result.getItems()));
            if(response.getData().getOverview()==null) return;
        }

        // Reached for a ready request, or for a request that is not ready when the overview is
        // non-null.
        result.setCouponVo(toCouponTransform(response.getData().getApplicablePromotions()));
    }
}
