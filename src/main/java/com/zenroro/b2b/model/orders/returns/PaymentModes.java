/*
 * Per-mode payment amounts for an order, each a nullable Double so that an absent mode is distinct
 * from a zero amount.
 */
package com.zenroro.b2b.model.orders.returns;

public class PaymentModes {
    Double card;
    Double cod;
    Double NNNowCash;
    Double nnnowCash;
    Double online;
    Double som_cod;
    Double som_pos;
    Double voucher;

    public Double getCard() {
        return card;
    }

    public Double getCod() {
        return cod;
    }

    public Double getNNNowCash() {
        return NNNowCash;
    }

    public Double getNnnowCash() {
        return nnnowCash;
    }

    public Double getOnline() {
        return online;
    }

    public Double getSom_cod() {
        return som_cod;
    }

    public Double getSom_pos() {
        return som_pos;
    }

    public Double getVoucher() {
        return voucher;
    }

    /**
     * True when any of cod, som_cod or som_pos is present, even at 0.0; for example, only
     * card=500.0 gives false, while som_pos=0.0 alone gives true.
     */
    public boolean isCodOrder() {
        return ((getCod() != null) || (getSom_cod() != null || getSom_pos() != null));
    }
}
