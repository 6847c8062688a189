/*
 * Holds the loyalty part of a payment-options response. A Loyalty holds a Points summary, and
 * Points holds a list of per-brand BrandLoyaltyList entries. A PaymentDetailsLoyalty carries the
 * amount, mode and monetary type of the loyalty payment. Points and the brand list can be replaced
 * through setters, while the payment details can only be read here.
 */
package com.zenroro.b2b.checkout.payment.business;

import java.util.List;

public class Loyalty {

    private int id;
    private Points points;
    private String typeCode;
    private double priority;

    private PaymentDetailsLoyalty paymentDetails;
    private boolean verified;

    public PaymentDetailsLoyalty getPaymentDetails() {
        return paymentDetails;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    /**
     * One brand's share of the points. The brand and its loyalty value have accessors, while
     * totalPoints and loyaltyTier are only reachable from this package.
     */
    public static class BrandLoyaltyList {
        double loyaltyValue;
        double totalPoints;
        String brand;
        String loyaltyTier;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLoyaltyValue(double loyaltyValue) {
            this.loyaltyValue = loyaltyValue;
        }

        public String getBrand() {
            return brand;
        }

        public double getLoyaltyValue() {
            return loyaltyValue;
        }
    }

    /**
     * Static, so it can be created without an enclosing Loyalty.
     */
    public static class Points {
        double loyaltyValue;
        double totalPoints;
        List<BrandLoyaltyList> brandLoyaltyList;

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getBrandLoyaltyList.
         */
        public void setBrandLoyaltyList(List<BrandLoyaltyList> brandLoyaltyList) {
            this.brandLoyaltyList = brandLoyaltyList;
        }

        public List<BrandLoyaltyList> getBrandLoyaltyList() {
            return brandLoyaltyList;
        }
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing Loyalty and cannot be built
     * on its own.
     */
    public class PaymentDetailsLoyalty {
        private double amount;
        private String mode;
        private String monetaryType;

        public double getAmount() {
            return amount;
        }

        public String getMode() {
            return mode;
        }

        public String getMonetaryType() {
            return monetaryType;
        }
    }
}
