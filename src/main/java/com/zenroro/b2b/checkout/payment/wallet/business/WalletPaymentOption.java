/*
 * Parcelable payment-list entry whose value is a WalletDetails, marked selected exactly when a
 * wallet value is present. The superclass fields are written to the Parcel first and the
 * WalletDetails after them, and the Parcel constructor reads them back in that same order.
 */
package com.zenroro.b2b.checkout.payment.wallet.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class WalletPaymentOption extends PaymentListTransformAbstract<WalletDetails> {

    public static final Parcelable.Creator<WalletPaymentOption> CREATOR = new Parcelable.Creator<WalletPaymentOption>() {
        @Override
        public WalletPaymentOption createFromParcel(Parcel in) {
            return new WalletPaymentOption(in);
        }

        @Override
        public WalletPaymentOption[] newArray(int size) {
            return new WalletPaymentOption[size];
        }
    };

    public WalletPaymentOption() {
    }

    protected WalletPaymentOption(Parcel in) {
        super(in);
        setValue(in.<WalletDetails>readParcelable(WalletDetails.class.getClassLoader()));
    }

    @Override
    public void setValue(WalletDetails value) {
        super.setValue(value);
        // Every setValue recomputes selected, including the one made by the Parcel constructor, so
        // a null wallet clears the selection.
        selected = value != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
    }
}
