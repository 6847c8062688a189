/*
 * Holds the transformed bag state that a screen binds to: the item list, a count, an overview,
 * loyalty details and the promotions on offer. A transformer fills it in place. The two has-checks
 * let callers treat a null list and an empty one alike.
 */
package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.List;

public class BagTransformAbstract<T extends BagItemAbstract> {
    /**
     * Kept separately from items; nothing here keeps it equal to the list size.
     */
    private int bagCount;
    private List<T> items;

    private Overview overView;

    private LoyaltyDetails loyaltyDetails;

    private List<OfferVOTransform> promotions;

    public List<T> getItems() {
        return items;
    }

    public int getBagCount() {
        return bagCount;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
    }

    public Overview getOverView() {
        return overView;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setOverView(Overview overView) {
        this.overView = overView;
    }


    public List<OfferVOTransform> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<OfferVOTransform> promotions) {
        this.promotions = promotions;
    }

    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public boolean hasApplicablePromo() {
        return promotions != null && !promotions.isEmpty();
    }
}
