/*
 * Serializable holder of refund figures, exposing totalRefund through a getter and a setter.
 */
package com.zenroro.b2b.model.orders.returns;

import java.io.Serializable;

public class RefundAmount implements Serializable {
    private double amount;
    private double totalRefund;
    private double shippingCost;

    public double getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(double totalRefund) {
        this.totalRefund = totalRefund;
    }
}
