/*
 * Models a checkout summary reply: a BaseResponseModel whose Data pairs an Overview of amounts
 * with LoyaltyDetails.
 */
package com.zenroro.b2b.model.mybag;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.BaseResponseModel;

public class FinalOverview extends BaseResponseModel<FinalOverview.Data> {
    public static class Data {
        public Overview overview;
        public LoyaltyDetails loyaltyDetails;

        public LoyaltyDetails getLoyaltyDetails() {
            return loyaltyDetails;
        }

        public Overview getOverview() {
            return overview;
        }
    }

    /**
     * Inside this file this nested type hides the package's Parcelable Overview. It has no Parcel
     * support, isCouponApplied is a nullable Boolean, CODCharges is text rather than a number, and
     * it has extra amount fields.
     */
    public static class Overview {
        public double subtotal;
        public double discounts;
        public double tax;
        public double gstBenefit;
        public double shippingCost;
        public double nnnowCash;
        public double total;
        public double netAmount;
        public String CODCharges;
        public Boolean isCouponApplied;
        public String couponCode;
        public String invalidReasonMessage;
        public double totalPayableAmount;
        public String invalidCouponReason;
        public String couponId;
        public double totalAppliedStorePickIncentive;
        public double storePickDiscount;
    }
}
