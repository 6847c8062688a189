/*
 * Bundles a loyalty program's rules, held as four strings (expiry, points conversion, burn cap,
 * tier downgrade), with its list of TierLoyalty tiers, and makes the whole set parcelable. The
 * strings are written and read in one fixed order, followed by the tier list, and each TierLoyalty
 * serializes itself through its own writeToParcel and CREATOR.
 */
package com.zenroro.b2b.lorlatia.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Data implements Parcelable {
    private String expiry_criteria;
    private String points_conversion;
    private String burn_cap;
    private String tier_downgrade_criteria;
    private ArrayList<TierLoyalty> tiers;

    protected Data(Parcel in) {
        expiry_criteria = in.readString();
        points_conversion = in.readString();
        burn_cap = in.readString();
        tier_downgrade_criteria = in.readString();
        // The tier list is read with TierLoyalty.CREATOR to match writeTypedList in writeToParcel;
        // on both sides it must stay last and use the same element type.
        tiers = in.createTypedArrayList(TierLoyalty.CREATOR);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getBurnCap() {
        return burn_cap;
    }

    public String getExpiryCriteria() {
        return expiry_criteria;
    }

    public String getPointsConversion() {
        return points_conversion;
    }

    public String getTierDowngradeCriteria() {
        return tier_downgrade_criteria;
    }

    public ArrayList<TierLoyalty> getTiers() {
        return tiers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expiry_criteria);
        dest.writeString(points_conversion);
        dest.writeString(burn_cap);
        dest.writeString(tier_downgrade_criteria);
        dest.writeTypedList(tiers);
    }
}
