/*
 * A sort option code with a selected flag, parcelled as a string followed by a byte, with equality
 * defined over both fields.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

public class SortItem implements Parcelable {

    String code;
    boolean selected;

    protected SortItem(Parcel in) {
        code = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SortItem> CREATOR = new Creator<SortItem>() {
        @Override
        public SortItem createFromParcel(Parcel in) {
            return new SortItem(in);
        }

        @Override
        public SortItem[] newArray(int size) {
            return new SortItem[size];
        }
    };

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SortItem(String code, boolean selected) {
        this.code = code;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Two items are equal only when both code and selected match: ("price", true) equals ("price",
     * true) but not ("price", false). A null argument or a null code raises NullPointerException
     * inside the try, and the method returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            SortItem last = (SortItem) o;
            if (code.equals(last.getCode()) && selected == last.isSelected()) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }
}
