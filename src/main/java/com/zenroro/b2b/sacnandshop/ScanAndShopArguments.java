/*
 * Parcelable settings for one scan-and-shop session: three titles and two flags, one turning on
 * the Sproxil step and one named for the help icon. The activity reads it from its intent, and the
 * presenter passes it on to the scanner and manual entry fragments.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanAndShopArguments implements Parcelable {


    private  String tittle, scanTitle, manualEntryTitle;
    private  boolean helpIconDisable;
    private  boolean sproxilEnable;

    public ScanAndShopArguments(Parcel parcel) {
        tittle = parcel.readString();
        scanTitle = parcel.readString();
        manualEntryTitle = parcel.readString();
        // The flags are read sproxilEnable first, then helpIconDisable, matching writeToParcel
        // rather than the field declaration order; any byte other than 1 reads as false.
        sproxilEnable = parcel.readByte() == 1;
        helpIconDisable = parcel.readByte() == 1;
    }

    public ScanAndShopArguments(String tittle, String scanTitle, String manualEntryTitle, boolean sproxilEnable , boolean helpIconDisable) {
        this.tittle = tittle;
        this.scanTitle = scanTitle;
        this.manualEntryTitle = manualEntryTitle;
        this.sproxilEnable = sproxilEnable;
        this.helpIconDisable = helpIconDisable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tittle);
        dest.writeString(scanTitle);
        dest.writeString(manualEntryTitle);
        // Each boolean goes out as one byte, for example sproxilEnable true writes 1, which the
        // parcel constructor turns back into true.
        dest.writeByte((byte) (sproxilEnable ? 1:0));
        dest.writeByte((byte) (helpIconDisable ? 1 : 0));
    }



    public static final Parcelable.Creator<ScanAndShopArguments> CREATOR = new Parcelable.Creator<ScanAndShopArguments>() {
        public ScanAndShopArguments createFromParcel(Parcel in) {
            return new ScanAndShopArguments(in);
        }

        public ScanAndShopArguments[] newArray(int size) {
            return new ScanAndShopArguments[size];
        }
    };

    public String getManualEntryTitle() {
        return manualEntryTitle;
    }

    public String getScanTitle() {
        return scanTitle;
    }

    public String getTittle() {
        return tittle;
    }

    public boolean isHelpIconDisable() {
        return helpIconDisable;
    }

    public boolean isSproxilEnable() {
        return sproxilEnable;
    }
}
