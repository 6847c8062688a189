/*
 * Holds a parcelable payment-list entry wrapping a CommonTransform, with a UPI ID string and a
 * selected flag that follows whether a value is set. The parcel holds the superclass fields first,
 * then selected as an int, then upiIDValue. The Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.zenroro.b2b.checkout.payment.upi.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class UPIPaymentOption extends PaymentListTransformAbstract<CommonTransform> {

    private String upiIDValue;

    public UPIPaymentOption() {
    }

    @Override
    public void setValue(CommonTransform value) {
        super.setValue(value);
        // A null value clears the selection and any non-null value sets it.
        selected = value != null;
    }

    public String getUpiIDValue() {
        return upiIDValue;
    }

    public void setUpiIDValue(String upiIDValue) {
        this.upiIDValue = upiIDValue;
    }

    protected UPIPaymentOption(Parcel in) {
        super(in);
        // Must mirror writeToParcel exactly: superclass data, then the int flag, then the string.
        selected = in.readInt() == 1;
        upiIDValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as 1 for true and 0 for false.
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(upiIDValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UPIPaymentOption> CREATOR = new Parcelable.Creator<UPIPaymentOption>() {
        @Override
        public UPIPaymentOption createFromParcel(Parcel in) {
            return new UPIPaymentOption(in);
        }

        @Override
        public UPIPaymentOption[] newArray(int size) {
            return new UPIPaymentOption[size];
        }
    };

}
