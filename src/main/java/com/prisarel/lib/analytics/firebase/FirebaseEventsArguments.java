/*
 * Collects the event-level parameters of an e-commerce analytics event and its item list in one
 * mutable bean. Scalar values go through setter and getter pairs, while items are added by
 * changing the list that getItems returns.
 */
package com.prisarel.lib.analytics.firebase;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a Firebase e-commerce event: value, items, and the transaction, payment, promotion and
 * item list it concerns.
 */
public class FirebaseEventsArguments {

    private double value;
    /**
     * Created once and never replaced, so a new instance has an empty list rather than null. There
     * is no setter, so callers add or remove items on the list from getItems.
     */
    private final List<FirebaseEventItem> items = new ArrayList<>();
    private String transactionId;
    private String paymentType;
    private String promotionName;
    private String promotionID;
    /**
     * Defaults to 0.0 when never set, like value.
     */
    private double discount;
    private String item_list_id;
    private String item_list_name;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Returns the field itself, not a copy, so any change made through the result is seen by every
     * later reader.
     */
    public List<FirebaseEventItem> getItems() {
        return items;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getItem_list_id() {
        return item_list_id;
    }

    public void setItem_list_id(String item_list_id) {
        this.item_list_id = item_list_id;
    }

    public String getItem_list_name() {
        return item_list_name;
    }

    public void setItem_list_name(String item_list_name) {
        this.item_list_name = item_list_name;
    }
}
