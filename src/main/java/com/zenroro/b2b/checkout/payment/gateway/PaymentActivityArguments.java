/*
 * Parcelable bundle of what a payment screen needs: gateway config, order and contact details,
 * result URLs, the request URL and body, tracking data and a string parameter map. Required values
 * come through the public constructor, and the rest are set later through setters. writeToParcel
 * and the Parcel constructor must keep the same field order, or values land in the wrong fields
 * after unparcelling.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.payu.india.Model.PayuConfig;

import java.util.HashMap;

public class PaymentActivityArguments implements Parcelable {

    public static final Creator<PaymentActivityArguments> CREATOR = new Creator<PaymentActivityArguments>() {
        @Override
        public PaymentActivityArguments createFromParcel(Parcel in) {
            return new PaymentActivityArguments(in);
        }

        @Override
        public PaymentActivityArguments[] newArray(int size) {
            return new PaymentActivityArguments[size];
        }
    };
    /**
     * When present, it supplies the post body and makes the payment activity choose a PayU
     * endpoint.
     */
    private final PayuConfig payuConfig;
    private final String successURL, orderID, failedURL, title;
    private final String email;
    private final String phone;
    private String requestUrl;
    private String postData;
    /**
     * Written with writeMap and read back with readHashMap.
     */
    protected HashMap<String, String> param;

    EcommerceTrackingArguments ecommerceTrackingArguments;

    /**
     * Reads the fields in exactly the order that writeToParcel writes them.
     */
    protected PaymentActivityArguments(Parcel in) {
        // The config is loaded with the class loader of PaymentGateWayArguments.
        payuConfig = in.readParcelable(PaymentGateWayArguments.class.getClassLoader());
        successURL = in.readString();
        orderID = in.readString();
        failedURL = in.readString();
        title = in.readString();
        email = in.readString();
        phone = in.readString();
        requestUrl = in.readString();
        postData = in.readString();
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
        param = in.readHashMap(HashMap.class.getClassLoader());
    }

    /**
     * The request URL, post data, tracking data and parameters stay null until they are set.
     */
    public PaymentActivityArguments(@NonNull PayuConfig payuConfig, @NonNull String orderID, @NonNull String successURL, @NonNull String failedURL, @NonNull String title, @NonNull String email, @NonNull String phone) {
        this.payuConfig = payuConfig;
        this.successURL = successURL;
        this.orderID = orderID;
        this.failedURL = failedURL;
        this.title = title;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Carries no file descriptors, so no content flags are returned.
        return 0;
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }

    public String getEmail() {
        return email;
    }

    public String getFailedURL() {
        return failedURL;
    }

    public String getOrderID() {
        return orderID;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    public PayuConfig getPayuConfig() {
        return payuConfig;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostData() {
        // The PayU data takes precedence over any value given to setPostData, which is used only
        // when there is no config.
        if (payuConfig == null) return postData;
        return payuConfig.getData();
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getSuccessURL() {
        return successURL;
    }

    public String getTitle() {
        return title;
    }

    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payuConfig, flags);
        dest.writeString(successURL);
        dest.writeString(orderID);
        dest.writeString(failedURL);
        dest.writeString(title);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(requestUrl);
        dest.writeString(postData);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
        dest.writeMap(param);

    }
}
