/*
 * Keeps the inherited selected flag in step with the value: a non-null bank or wallet marks the
 * option selected, and null clears it. The value is written after the base class's fields and read
 * back through setValue, so a restored option gets its flag back as well.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.os.Parcel;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

/**
 * A payment option chosen through a list of {@link CommonTransform}s (net banking, other wallets): its value is
 * the bank or wallet picked.
 */
public class CommonPaymentOption extends PaymentListTransformAbstract<CommonTransform> {

    public static final Creator<CommonPaymentOption> CREATOR = new Creator<CommonPaymentOption>() {
        @Override
        public CommonPaymentOption createFromParcel(Parcel in) {
            return new CommonPaymentOption(in);
        }

        @Override
        public CommonPaymentOption[] newArray(int size) {
            return new CommonPaymentOption[size];
        }
    };

    public CommonPaymentOption() {
    }

    protected CommonPaymentOption(Parcel in) {
        super(in);
        setValue((CommonTransform) in.readParcelable(CommonTransform.class.getClassLoader()));
    }

    @Override
    public void setValue(CommonTransform value) {
        super.setValue(value);
        // selected is inherited from the base class; it is true exactly when a value is set.
        selected = value != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
    }
}
