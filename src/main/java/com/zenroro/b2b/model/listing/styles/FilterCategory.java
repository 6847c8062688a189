/*
 * Models one filter category: its display data, a selection flag and a list of sub-category
 * entries, with support for parcelling and copying. getPositionForValue maps a value string back
 * to an index in that list. For the Price type it compares against each entry's min, and for every
 * other type against the entry's value. clone returns a new category with its own list object that
 * holds the same entries.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory implements Parcelable, Cloneable{
    String filterType;
    String displayName;
    String displayType;
    int displayOrder;
    public boolean selected = false;
    /**
     * Entries may belong to different FilterSubCategoryBase subclasses; the base CREATOR rebuilds
     * the right subclass from a type tag when the list is parcelled.
     */
    List<FilterSubCategoryBase> list;

    public FilterCategory() {
    }

    protected FilterCategory(Parcel in) {
        // The order here must match writeToParcel, which writes selected first.
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterSubCategoryBase.CREATOR);
    }

    public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
        @Override
        public FilterCategory createFromParcel(Parcel in) {
            return new FilterCategory(in);
        }

        @Override
        public FilterCategory[] newArray(int size) {
            return new FilterCategory[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFilterType() {
        return filterType;
    }

    public List<FilterSubCategoryBase> getList() {
        return list;
    }

    /**
     *
     * @param value
     * @return -1 if not found
     */
    public int getPositionForValue(String value){
        // A null or empty list, or a null or empty value, gives -1 before filterType is read.
        if(list == null || list.size() == 0 || value == null || value.isEmpty())
        return -1;
        int size = list.size();
        // For Price, each entry is cast to FilterItem and its min is turned into text with
        // String.valueOf before a case-insensitive match. The value must therefore be written the
        // way String.valueOf prints that min.
        if(filterType.equals("Price")){
            for(int i=0;i<size;i++){
                if(String.valueOf(((FilterItem) list.get(i)).getMin()).equalsIgnoreCase(value)) return i;
            }
        } else {
            for(int i=0;i<size;i++){
                // Entries of any other subclass are skipped. The first match wins, so duplicates
                // return the lower index.
                if(list.get(i) instanceof FilterItem) {
                    if (((FilterItem) list.get(i)).getValue().equalsIgnoreCase(value))
                        return i;
                } else if(list.get(i) instanceof PromotionFilterSubCategory){
                    if (((PromotionFilterSubCategory) list.get(i)).getValue().equalsIgnoreCase(value))
                        return i;
                }
            }
        }

        return -1;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setList(List<FilterSubCategoryBase> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public FilterCategory clone() {
        FilterCategory clone = new FilterCategory();
        clone.setSelected(selected);
        clone.setFilterType(filterType);
        clone.setDisplayName(displayName);
        clone.setDisplayType(displayType);
        clone.setDisplayOrder(displayOrder);
        // The clone gets a new ArrayList even when list is null, so callers can add to it. The
        // entries themselves are shared with the original, not copied.
        clone.setList(new ArrayList<>());
        if (list != null) clone.getList().addAll(list);
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(filterType);
        parcel.writeString(displayName);
        parcel.writeString(displayType);
        parcel.writeInt(displayOrder);
        parcel.writeTypedList(list);
    }
}
