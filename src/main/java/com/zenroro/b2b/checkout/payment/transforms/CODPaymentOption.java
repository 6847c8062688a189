/*
 * A cash-on-delivery row whose Boolean value is kept equal to the inherited selected flag, and
 * which parcels that flag as one extra int after the base fields.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;

public class CODPaymentOption extends PaymentListTransformAbstract<Boolean> {
    public static final Creator<CODPaymentOption> CREATOR = new Creator<CODPaymentOption>() {
        @Override
        public CODPaymentOption createFromParcel(Parcel in) {
            return new CODPaymentOption(in);
        }

        @Override
        public CODPaymentOption[] newArray(int size) {
            return new CODPaymentOption[size];
        }
    };

    public CODPaymentOption() {

    }

    protected CODPaymentOption(Parcel in) {
        super(in);
        // This int is the last one writeToParcel writes, so it must be read after super(in); 1
        // gives true and any other value false.
        setValue(in.readInt() == 1);
    }

    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
        // Unboxing a null Boolean here throws NullPointerException.
        this.selected = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
    }
}
