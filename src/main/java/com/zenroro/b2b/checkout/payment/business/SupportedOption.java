/*
 * Base type for the entries listed under a payment option, holding the requested payment gateway.
 * It parcels only requestedPG. Subclasses such as Bank call super first in both their Parcel
 * constructor and writeToParcel, then add their own fields.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedOption implements Parcelable {
    protected String requestedPG;

    protected SupportedOption(Parcel in) {
        this.requestedPG = in.readString();
    }

    /**
     * No-argument constructor, used by Bank's own no-argument constructor.
     */
    public SupportedOption() {

    }

    /**
     * Rebuilds only base instances. A subclass needs its own CREATOR to come back as its own type,
     * as Bank has.
     */
    public static final Parcelable.Creator<SupportedOption> CREATOR = new Parcelable.Creator<SupportedOption>() {
        @Override
        public SupportedOption createFromParcel(Parcel source) {
            return new SupportedOption(source);
        }

        @Override
        public SupportedOption[] newArray(int size) {
            return new SupportedOption[size];
        }
    };


    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestedPG);
    }
}
