/*
 * Holds one exchange request item as strings: consignment, order, style, EAN and requested size.
 * Gson maps the annotated fields to snake_case JSON keys. MailTriggerExchangeRequest carries an
 * instance as its data.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeInitiateData {

    @SerializedName("consignment_id")
    private String consignmentId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("style_id")
    private String styleId;


    /**
     * Has no SerializedName, so Gson reads and writes it under the key ean, its field name.
     */
    private String ean;

    @SerializedName("size_requested")
    private String sizeRequested;

    /**
     * Arguments go in the order consignment, order, style, EAN, size. All are strings, so swapping
     * two still compiles and silently mislabels the values.
     */
    public ExchangeInitiateData(String consignmentId, String orderId, String styleID, String ean, String sizeRequested){
        this.consignmentId = consignmentId;
        this.orderId = orderId;
        this.styleId = styleID;
        this.ean = ean;
        this.sizeRequested = sizeRequested;
    }

    public String getConsignmentID() {
        return consignmentId;
    }

    public String getEan() {
        return ean;
    }

    public String getOrderID() {
        return orderId;
    }

    public String getSizeRequested() {
        return sizeRequested;
    }

    public String getStyleID() {
        return styleId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSizeRequested(String sizeRequested) {
        this.sizeRequested = sizeRequested;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
