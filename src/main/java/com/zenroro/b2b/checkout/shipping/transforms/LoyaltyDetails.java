/*
 * Loyalty state with getters only: whether loyalty is enabled and checked, the total amount, and a
 * map from string keys to applicable amounts. Nothing here fills the fields, so the map stays null
 * until something else sets it.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import java.util.HashMap;

public class LoyaltyDetails {

    private boolean loyaltyEnabled;
    private boolean loyaltyChecked;
    private double totalLoyaltyAmount;
    private HashMap<String, Double> totalApplicableLoyalty;

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public boolean isLoyaltyChecked() {
        return loyaltyChecked;
    }

    public double getTotalLoyaltyAmount() {
        return totalLoyaltyAmount;
    }

    public HashMap<String, Double> getTotalApplicableLoyalty() {
        return totalApplicableLoyalty;
    }
}
