/*
 * Carries the state of the loyalty row in the payment list: whether loyalty is applied, the amount
 * it covers, what remains to pay and the loyalty data it came from. getViewType reports whatever
 * type was set, and PaymentTransformer.getLoyaltyItem fills these fields, using type 16.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.core.mvp.view.IViewType;

public class LoyaltyItem implements IViewType {

    private int type;
    private boolean isLoyaltyChecked;
    private double loyaltyAmount;
    private double totalAmount;
    public Loyalty loyalty;
    /**
     * Full total when loyalty is unchecked, total minus the applied loyaltyAmount when checked.
     */
    private double remainingAmount;

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLoyaltyChecked() {
        return isLoyaltyChecked;
    }

    public void setLoyaltyChecked(boolean loyaltyChecked) {
        isLoyaltyChecked = loyaltyChecked;
    }

    public void setLoyaltyAmount(double loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setLoyaltyData(Loyalty loyaltyData) {
        this.loyalty = loyaltyData;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    @Override
    public int getViewType() {
        return type;
    }
}
