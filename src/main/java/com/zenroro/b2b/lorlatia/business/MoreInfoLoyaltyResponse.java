/*
 * Wraps a status flag, a Data set of program rules and a public brandName for one brand's loyalty
 * details, and implements Parcelable.
 */
package com.zenroro.b2b.lorlatia.business;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreInfoLoyaltyResponse implements Parcelable {
    private boolean status;
    private Data data;
    public String brandName;

    public MoreInfoLoyaltyResponse() {
    }

    /**
     * Reads the one byte that writeToParcel writes, and any nonzero value means true. Only status
     * is carried through a parcel, so data and brandName stay null on the rebuilt object.
     */
    public MoreInfoLoyaltyResponse(Parcel in) {
        status = in.readByte() != 0;
    }

    public static final Creator<MoreInfoLoyaltyResponse> CREATOR = new Creator<MoreInfoLoyaltyResponse>() {
        @Override
        public MoreInfoLoyaltyResponse createFromParcel(Parcel in) {
            return new MoreInfoLoyaltyResponse(in);
        }

        @Override
        public MoreInfoLoyaltyResponse[] newArray(int size) {
            return new MoreInfoLoyaltyResponse[size];
        }
    };

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (status ? 1 : 0));
    }
}
