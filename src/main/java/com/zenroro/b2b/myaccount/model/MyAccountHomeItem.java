/*
 * Pairs a title with an int icon resource, parcelable so it can travel in a Bundle. writeToParcel
 * writes the title and then the int, and the parcel constructor reads them back in that order.
 * Only the constructors set the fields.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAccountHomeItem implements Parcelable {

    String title;
    int iconRes;

    protected MyAccountHomeItem(Parcel in) {
        title = in.readString();
        // Must follow the title read, mirroring writeToParcel.
        iconRes = in.readInt();
    }

    public static final Creator<MyAccountHomeItem> CREATOR = new Creator<MyAccountHomeItem>() {
        @Override
        public MyAccountHomeItem createFromParcel(Parcel in) {
            return new MyAccountHomeItem(in);
        }

        @Override
        public MyAccountHomeItem[] newArray(int size) {
            return new MyAccountHomeItem[size];
        }
    };

    public MyAccountHomeItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(iconRes);
    }
}
