package com.zenroro.b2b.checkout.payment.business;

/**
 * The body of the VPA check: the UPI id typed.
 */
public class CheckVpaRequest {

    /**
     * Fixed at construction; nothing in this class reads it back.
     */
    private final String vpa;

    public CheckVpaRequest(String vpa) {
        this.vpa = vpa;
    }
}
