/*
 * Packs the chosen ShippingRequestBody.ShippingMethod into a Parcelable so it can be passed as an
 * argument and rebuilt from a Parcel through CREATOR.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

public class ShippingFragmentArguments implements Parcelable {
    public static final Parcelable.Creator<ShippingFragmentArguments> CREATOR = new Parcelable.Creator<ShippingFragmentArguments>() {
        @Override
        public ShippingFragmentArguments createFromParcel(Parcel in) {
            return new ShippingFragmentArguments(in);
        }

        @Override
        public ShippingFragmentArguments[] newArray(int size) {
            return new ShippingFragmentArguments[size];
        }
    };
    private ShippingRequestBody.ShippingMethod method;

    public ShippingFragmentArguments(ShippingRequestBody.ShippingMethod method) {
        this.method = method;
    }

    protected ShippingFragmentArguments(Parcel in) {
        // Uses ShippingMethod's own class loader so the nested Parcelable class can be found when
        // the parcel is read back.
        method = in.readParcelable(ShippingRequestBody.ShippingMethod.class.getClassLoader());
    }

    public ShippingRequestBody.ShippingMethod getMethod() {
        return method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the method as a nested Parcelable and passes the caller's flags through; a null
        // method is written as null and read back as null.
        dest.writeParcelable(method, flags);
    }

}
