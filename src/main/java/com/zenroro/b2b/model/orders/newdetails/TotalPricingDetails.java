/*
 * Holds an order's price totals as read from a JSON response. The class has no setters and no
 * constructor of its own, so its values come from deserialization, and each getter returns a
 * stored number unchanged; the nested class carries the order's total discount.
 */
package com.zenroro.b2b.model.orders.newdetails;

import com.google.gson.annotations.SerializedName;

public class TotalPricingDetails {

    /**
     * The amounts are doubles, so a key missing from the JSON leaves the field at 0.0 rather than
     * null.
     */
    private double subTotal;
    private double gstBenefit;
    private double totalTax;
    private double shippingCharge;
    /**
     * Gson maps this field to the JSON key "CODCharges" instead of the field name; the getter
     * keeps the same upper-case spelling.
     */
    @SerializedName("CODCharges")
    private double codCharges;
    private double loyaltyBurnt;
    private double totalAmountWithShipping;
    /**
     * Stays null when the response has no totalDiscountDetails object, so check
     * getTotalDiscountDetails for null before calling getTotalDiscount.
     */
    private TotalDiscountDetails totalDiscountDetails;

    public double getSubTotal() {
        return subTotal;
    }

    public double getGstBenefit() {
        return gstBenefit;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public double getShippingCharge() {
        return shippingCharge;
    }

    public double getCODCharges() {
        return codCharges;
    }

    public double getLoyaltyBurnt() {
        return loyaltyBurnt;
    }

    public double getTotalAmountWithShipping() {
        return totalAmountWithShipping;
    }

    public TotalDiscountDetails getTotalDiscountDetails() {
        return totalDiscountDetails;
    }

    public static class TotalDiscountDetails {

        private double totalDiscount;

        public double getTotalDiscount() {
            return totalDiscount;
        }
    }
}
