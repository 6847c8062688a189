/*
 * Holds the display-ready values for one loyalty transaction row: the date and the earned/burned
 * points as styled Spannable text, the balance and source as plain strings, and an int image
 * resource id. LoyaltyTransactionAdapter's view holder reads each getter once per bind and pushes
 * the value straight into its views.
 */
package com.zenroro.b2b.lorlatia.business;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public class LoyaltyTransactionItem {
    /**
     * The fields are package-private, so classes in this package can set them without going
     * through the setters.
     */
    SpannableString billingDate;
    String loyaltyBalance;
    SpannableStringBuilder earnedBurnedPoints;
    int imageResourceId;
    String purchasedFrom;

    public SpannableString getBillingDate() {
        return billingDate;
    }

    public SpannableStringBuilder getEarnedBurnedPoints() {
        return earnedBurnedPoints;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getLoyaltyBalance() {
        return loyaltyBalance;
    }

    public String getPurchasedFrom() {
        return purchasedFrom;
    }

    public void setBillingDate(SpannableString billingDate) {
        this.billingDate = billingDate;
    }

    public void setEarnedBurnedPoints(SpannableStringBuilder earnedBurnedPoints) {
        this.earnedBurnedPoints = earnedBurnedPoints;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setLoyaltyBalance(String loyaltyBalance) {
        this.loyaltyBalance = loyaltyBalance;
    }

    public void setPurchasedFrom(String purchasedFrom) {
        this.purchasedFrom = purchasedFrom;
    }
}
