/*
 * Response model for placing an order. Data holds the order id, redirect URLs, status and code,
 * products, shipping details and a Transaction. The Transaction holds a Banking block whose fields
 * match what BankingTypeAdapter fills, plus two strings. Data's helpers reach through transactions
 * and banking to return the gateway params, key and requested gateway code, so both nested objects
 * must be present before those helpers are called. WalletInfo and WalletParams are plain public
 * holders.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

public class OrderResponse extends BaseResponseModel<OrderResponse.Data> {

    public  void getRalleRelUtf8String (){
    }


    public static final class Data {

        private String orderId;
        private String failureRedirectUrl;
        private String successRedirectUrl;
        private String status;
        private int statusCode;
        private Transaction transactions;

        public boolean isOutOfStockStatus() {
            // Same rule as OOSResponse.Data: only statusCode 400 counts as out of stock.
            return statusCode == 400;
        }

        public String getFailureRedirectUrl() {
            return failureRedirectUrl;
        }

        public String getSuccessRedirectUrl() {
            return successRedirectUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }
        /**
         * Shortcut to the banking params map. It returns null when the adapter's gateway branch
         * did not set the map, and it throws if transactions or banking is null.
         */
        public HashMap<String, String> getParam() {
            return  getTransactions().getBanking().getParams();
        }

        public void setShippingAddressDetails(HashMap<String, String> shippingAddressDetails) {
            this.shippingAddressDetails = shippingAddressDetails;
        }

        public HashMap<String, String> getShippingAddressDetails() {
            return shippingAddressDetails;
        }

        public void setProducts(List<HashMap<String, String>> products) {
            this.products = products;
        }

        public List<HashMap<String, String>> getProducts() {
            return products;
        }

        /**
         * Each product is a loose string map, so any keys the server sends are kept without a
         * typed model.
         */
        @SerializedName(value = "products") private List<HashMap<String, String>> products;

        @SerializedName(value = "shippingAddressDetails") private HashMap<String, String> shippingAddressDetails;

        public Transaction getTransactions() {
            return transactions;
        }

        public String getRazorPayKey() {
            // Returns the key the deserializer copied from the banking JSON; the same null rules
            // apply as for getParam.
            return getTransactions().getBanking().getRazorPayKey();
        }

        public String getRequestedPG() {
            return getTransactions().getBanking().requestedPG;
        }

    }

    public static final class Transaction {

        private Banking banking;
        private String voucher;
        private String nnnowcash;

        public Banking getBanking() {
            return banking;
        }

        public String getVoucher() {
            return voucher;
        }

        public String getNnnowcash() {
            return nnnowcash;
        }
    }

    public static final class Banking {

        /**
         * Public fields that BankingTypeAdapter assigns directly, without setters.
         */
        public String razorPayKey;

        /**
         * Set only for the gateway whose parameters are URL-encoded; otherwise it stays null.
         */
        public String postData;
        public String requestedPG;

        /**
         * Gateway request parameters as strings, set for the map-based gateways; hasParams is
         * false when this is null or empty.
         */
        private HashMap<String, String> params;

        public boolean hasParams() {
            return params != null && !params.isEmpty();
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public void setParams(HashMap<String, String> params) {
            this.params = params;
        }

        public void setPostData(String postData) {
            this.postData = postData;
        }

        public String getPostData() {
            return postData;
        }

        public String getRazorPayKey() {
            return razorPayKey;
        }

        public void setRazorPayKey(String razorPayKey) {
            this.razorPayKey = razorPayKey;
        }

        /**
         * Typed request parameters, set only on the branch that parses requestParameters into
         * PaymentGateWayArguments. The adapter never fills both this and params.
         */
        private PaymentGateWayArguments requestParameters;


        public String amount;
        public String createdDateTime;
        public String paymentTypeCode;
        public String requestURL;
        public String status;
        public String transactionId;
        public JsonObject jsonObject;

        public String getAmount() {
            return amount;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getPaymentTypeCode() {
            return paymentTypeCode;
        }

        public String getRequestURL() {
            return requestURL;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public PaymentGateWayArguments getRequestParameters() {
            return requestParameters;
        }

        public void setRequestParameters(PaymentGateWayArguments requestParameters) {
            this.requestParameters = requestParameters;
        }

        public String getRequestedPG() {
            return requestedPG;
        }
    }


    public static class WalletInfo {

        public String pgPName;
        public String pgPValue;

    }

    public static class WalletParams {

        public String key;
        public WalletInfo info;
    }

}
