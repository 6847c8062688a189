/*
 * Describes one coupon as shown at checkout: its id, names, the brands it covers, whether it is
 * applied, and an invalid code, reason and message for when it cannot be used. As a Parcelable,
 * writeToParcel and the Parcel constructor must keep one shared field order. The no-argument
 * constructor and the setters let code build an instance directly instead.
 */
package com.zenroro.b2b.checkout.promotions.newpromo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponDetails implements Parcelable {
    String id;
    List<String> brands;
    String name;
            String displayName;
            boolean applied;
            String invalidCode;
            String invalidReason;
            String invalidReasonMessage;
            String description;

    /**
     * Mirrors writeToParcel: the boolean comes back from a single byte, where any non-zero value
     * means applied, and the brand list is read last.
     */
    protected CouponDetails(Parcel in) {
        id = in.readString();
        name = in.readString();
        displayName = in.readString();
        applied = in.readByte() != 0;
        invalidCode = in.readString();
        invalidReason = in.readString();
        invalidReasonMessage = in.readString();
        description = in.readString();
        // If a null list was written, createStringArrayList gives back null here rather than an
        // empty list.
        brands = in.createStringArrayList();
    }

    /**
     * Leaves every field at its default (null, or false for applied) for callers that fill it
     * through setters.
     */
    public CouponDetails() {

    }

    public static final Creator<CouponDetails> CREATOR = new Creator<CouponDetails>() {
        @Override
        public CouponDetails createFromParcel(Parcel in) {
            return new CouponDetails(in);
        }

        @Override
        public CouponDetails[] newArray(int size) {
            return new CouponDetails[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public String getDescription() {
        return description;
    }

    public String getInvalidCode() {
        return invalidCode;
    }

    public String getInavlidReasonMessage(){
        return invalidReasonMessage;
    }

    public boolean isApplied() {
        return applied;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<String> getBrands() {
        return brands;
    }

    public String getId() {
        return id;
    }

    public void setInavlidReasonMessage(String invalidReasonMessage) {
        this.invalidReasonMessage = invalidReasonMessage;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvalidCode(String invalidCode) {
        this.invalidCode = invalidCode;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(displayName);
        // Booleans are written as one byte, 1 for applied and 0 otherwise, matching the non-zero
        // check on read.
        dest.writeByte((byte) (applied ? 1 : 0));
        dest.writeString(invalidCode);
        dest.writeString(invalidReason);
        dest.writeString(invalidReasonMessage);
        dest.writeString(description);
        dest.writeStringList(brands);
    }
}
