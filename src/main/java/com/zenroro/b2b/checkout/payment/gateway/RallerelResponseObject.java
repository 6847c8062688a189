/*
 * Serves as the callback passed to the checkout SDK. It implements PaymentResponseHandler by
 * logging only, and it is Parcelable so it can travel as an Intent extra. Because it holds no
 * state, nothing is written to the parcel, and createFromParcel simply builds a new instance.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import handler.PaymentResponseHandler;

public class RallerelResponseObject implements PaymentResponseHandler, Parcelable {

    @Override
    public void handlePaymentResponse(String paymentId, String status, Activity activity) {
       Log.d("TAG", "handlePaymentResponse: ");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<RallerelResponseObject> CREATOR = new Parcelable.Creator<RallerelResponseObject>() {
        @Override
        public RallerelResponseObject createFromParcel(Parcel source) {
            return new RallerelResponseObject();
        }

        @Override
        public RallerelResponseObject[] newArray(int size) {
            return new RallerelResponseObject[size];
        }
    };

}
