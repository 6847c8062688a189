/*
 * Aggregates what a return or cancel flow needs for one order: ReturnNeftRequest entries, the
 * payment split, refund figures, selectable reasons, return modes and self-ship details. Reasons
 * deserialize from either a returnReasons or a cancelReasons key, so one model serves both flows.
 * Both lists start empty rather than null, but the setters store whatever list they are given,
 * including null.
 */
package com.zenroro.b2b.model.orders.returns;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderReturns {
    /**
     * No initializer and no setter, so this stays null until filled by deserialization or
     * same-package code.
     */
    List<ReturnNeftRequest> neftDetailList;
    PaymentModes paymentMode;
    private RefundAmount refundAmountDetails;
    /**
     * On reading JSON, Gson accepts either key; on writing, it uses returnReasons.
     */
    @SerializedName(value = "returnReasons", alternate = "cancelReasons")
    List<ReturnReason> returnReasons = new ArrayList<>();

    private List<ReturnMode> returnModes = new ArrayList<>();

    private SelfShipDetails selfShipInfo;

    public List<ReturnNeftRequest> getNeftDetailList() {
        return neftDetailList;
    }

    public PaymentModes getPaymentMode() {
        return paymentMode;
    }

    public RefundAmount getRefundAmountDetails() { return refundAmountDetails; }

    public List<ReturnMode> getReturnModes() {
        return returnModes;
    }

    public List<ReturnReason> getReturnReasons() {
        return returnReasons;
    }

    public SelfShipDetails getSelfShipInfo() {
        return selfShipInfo;
    }

    public void setPaymentMode(PaymentModes paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReturnModes(List<ReturnMode> returnModes) {
        this.returnModes = returnModes;
    }

    public void setReturnReasons(List<ReturnReason> returnReasons) {
        this.returnReasons = returnReasons;
    }

    public void setSelfShipInfo(SelfShipDetails selfShipInfo) {
        this.selfShipInfo = selfShipInfo;
    }
}
