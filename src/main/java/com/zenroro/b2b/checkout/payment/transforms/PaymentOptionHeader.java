/*
 * A header row in the payment-options list holding a view type and a title, where getViewType and
 * getType return the same int. Both fields cross a Parcel, type first and then title, and the
 * parcel constructor reads them back in that order.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class PaymentOptionHeader implements Parcelable, IViewType {
    int type;
    String title;

    /**
     * The order must match writeToParcel; swapping the reads would make the title's bytes be read
     * as the int.
     */
    protected PaymentOptionHeader(Parcel in) {
        type = in.readInt();
        title = in.readString();
    }

    public static final Creator<PaymentOptionHeader> CREATOR = new Creator<PaymentOptionHeader>() {
        @Override
        public PaymentOptionHeader createFromParcel(Parcel in) {
            return new PaymentOptionHeader(in);
        }

        @Override
        public PaymentOptionHeader[] newArray(int size) {
            return new PaymentOptionHeader[size];
        }
    };

    public PaymentOptionHeader() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
    }

    @Override
    public int getViewType() {
        return type;
    }
}
