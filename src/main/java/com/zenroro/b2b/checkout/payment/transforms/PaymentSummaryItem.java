/*
 * A summary row for the payment list holding charges, total, discount, a selection flag, a view
 * type and loyalty data. Unlike the other payment rows it is not parcelable, so it exists only in
 * memory.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.core.mvp.view.IViewType;

public class PaymentSummaryItem implements IViewType  {
    private double charges, total, discount;
    private int type;
    private boolean selected;
    /**
     * Public and also reachable through getLoyalty and setLoyalty, so callers may set it either
     * way.
     */
    public Loyalty loyalty;

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public double getDiscount() {
        return discount;
    }

    public double getCharges() {
        return charges;
    }

    public double getTotal() {
        return total;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return type;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public void setType(int type) {
        this.type = type;
    }
}
