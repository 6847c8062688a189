/*
 * One selectable filter option with its count, label, value, colour code and min/max range.
 * writeTo flattens it into a Parcel and the Parcel constructor rebuilds it in the same field
 * order. Search matches against the display name.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;

public class FilterItem extends FilterSubCategoryBase {

    int count;
    String displayName;
    String value;
    String colorCode;
    int min;
    int max;
    boolean isSelected;

    public FilterItem() {
    }

    /**
     * Reads fields in exactly the order writeTo writes them; any non-zero selected byte reads as
     * true.
     */
    protected FilterItem(Parcel in) {
        count = in.readInt();
        displayName = in.readString();
        value = in.readString();
        colorCode = in.readString();
        min = in.readInt();
        max = in.readInt();
        isSelected = in.readByte() != 0;
    }

    /**
     * Static factory that rebuilds a FilterItem from a parcel and returns it as the base type.
     */
    public static FilterSubCategoryBase createTo(Parcel parcel) {
        return new FilterItem(parcel);
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            // Delegates to the base class's creator and casts its result to FilterItem.
            return (FilterItem) FilterSubCategoryBase.CREATOR.createFromParcel(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    public int getCount() {
        return count;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getValue() {
        return value;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeInt(count);
        parcel.writeString(displayName);
        parcel.writeString(value);
        parcel.writeString(colorCode);
        parcel.writeInt(min);
        parcel.writeInt(max);
        // The flag is stored as byte 1 or 0, which the constructor maps back to a boolean.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public String getSearchableValue() {
        return getDisplayName();
    }
}
