/*
 * Sub-category entry for a promotion, holding a count, a display name, a value, a selection flag
 * and its own nested filter categories. It tags itself PROMOTION so the base CREATOR routes
 * parcels back here. Its value is the one used for searching, ordering and position lookup within
 * a category. clone builds a copy whose nested categories are cloned one by one.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PromotionFilterSubCategory extends FilterSubCategoryBase {

    int count;
    String displayName;
    String value;
    boolean isSelected;

    List<FilterCategory> filters;

    public PromotionFilterSubCategory() {
    }

    /**
     * Reads fields in the order writeTo writes them: count, displayName, filters, isSelected,
     * value. The type tag is not read here, because the base CREATOR consumes it before calling
     * createTo.
     */
    protected PromotionFilterSubCategory(Parcel in) {
        count = in.readInt();
        displayName = in.readString();
        filters = in.createTypedArrayList(FilterCategory.CREATOR);
        isSelected = in.readByte() != 0;
        value = in.readString();
    }

    /**
     * Entry point used by FilterSubCategoryBase.CREATOR once the PROMOTION tag has been read.
     */
    static FilterSubCategoryBase createTo(Parcel parcel) {
        return new PromotionFilterSubCategory(parcel);
    }

    public static final Creator<PromotionFilterSubCategory> CREATOR = new Creator<PromotionFilterSubCategory>() {
        @Override
        public PromotionFilterSubCategory createFromParcel(Parcel in) {
            return new PromotionFilterSubCategory(in);
        }

        @Override
        public PromotionFilterSubCategory[] newArray(int size) {
            return new PromotionFilterSubCategory[size];
        }
    };

    public int getCount() {
        return count;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<FilterCategory> getFilters() {
        return filters;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFilters(List<FilterCategory> filters) {
        this.filters = filters;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return PROMOTION;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeInt(count);
        parcel.writeString(displayName);
        parcel.writeTypedList(filters);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(value);
    }

    @Override
    public String getSearchableValue() {
        return getValue();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        PromotionFilterSubCategory copy = new PromotionFilterSubCategory();
        copy.setDisplayName(displayName);
        copy.setSelected(isSelected);
        copy.setCount(count);
        copy.setValue(value);
        List<FilterCategory> cloned = new ArrayList<>();
        // Each nested category goes through FilterCategory.clone, which gives it a new list but
        // shares the sub-category entries, so the copy is deep only one level down.
        for (FilterCategory filter : filters) {
            cloned.add(filter.clone());
        }
        copy.setFilters(cloned);
        return copy;
    }

    @Override
    public int describeContents() {
        return getType();
    }
}
