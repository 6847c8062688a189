/*
 * Carries one brand's loyalty figures (name, tier, logo URL, border color and three point amounts)
 * as a mutable bean that can be passed between Android components as a Parcel. The protected
 * Parcel constructor and writeToParcel form a pair: writeToParcel emits the fields in a fixed
 * order and the constructor reads them back in that same order. CREATOR is the entry point the
 * platform uses to rebuild instances.
 */
package com.zenroro.b2b.lorlatia.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandsLoyaltyItem implements Parcelable {
    private String brand, loyaltyTier, logoURL;
    private double loyaltyValue, totalPoints, earnedPoints;
    private int borderColor;

    public int getBorderColor() {
        return borderColor;
    }

    public String getBrand() {
        return brand;
    }

    public double getEarnedPoints() {
        return earnedPoints;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public String getLoyaltyTier() {
        return loyaltyTier;
    }

    public double getLoyaltyValue() {
        return loyaltyValue;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    /**
     * Reads in exactly the order writeToParcel writes: brand, loyaltyValue, totalPoints,
     * loyaltyTier, borderColor, earnedPoints, logoURL. A new field must go at the same position in
     * both methods, or every later value is read from the wrong bytes.
     */
    protected BrandsLoyaltyItem(Parcel in) {
        brand = in.readString();
        loyaltyValue = in.readDouble();
        totalPoints = in.readDouble();
        loyaltyTier = in.readString();
        borderColor = in.readInt();
        earnedPoints = in.readDouble();
        logoURL = in.readString();
    }

    public static final Creator<BrandsLoyaltyItem> CREATOR = new Creator<BrandsLoyaltyItem>() {
        @Override
        public BrandsLoyaltyItem createFromParcel(Parcel in) {
            return new BrandsLoyaltyItem(in);
        }

        @Override
        public BrandsLoyaltyItem[] newArray(int size) {
            return new BrandsLoyaltyItem[size];
        }
    };

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEarnedPoints(double earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setLoyaltyTier(String loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public void setLoyaltyValue(double loyaltyValue) {
        this.loyaltyValue = loyaltyValue;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeDouble(loyaltyValue);
        dest.writeDouble(totalPoints);
        dest.writeString(loyaltyTier);
        dest.writeInt(borderColor);
        dest.writeDouble(earnedPoints);
        dest.writeString(logoURL);

    }
}
