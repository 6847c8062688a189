/*
 * Packs one search-screen entry so it can cross an Android Parcel. An entry is either a filter
 * category with its items, built from a FilterCategory, or a recent search, built from a
 * FilterAdapter. The viewType field records which constructor made it (SearchView.TYPE_FILTER or
 * TYPE_RECENT). writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zenroro.b2b.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

import java.util.ArrayList;
import java.util.List;

import app.history.FilterAdapter;

public class SearchVO implements Parcelable {

    public boolean selected = false;
    String filterType;
    String displayName;
    String displayType;
    String recentRequest;
    int displayOrder;
    List<FilterItem> list;
    int viewType;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every value that follows.
     */
    protected SearchVO(Parcel in) {
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        recentRequest = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterItem.CREATOR);
        viewType = in.readInt();
    }

    public SearchVO(FilterCategory category) {
        selected = category.selected;
        filterType = category.getFilterType();
        displayName = category.getDisplayName();
        displayType = category.getDisplayType();
        displayOrder = category.getDisplayOrder();
        list = new ArrayList<>();
        // Every sub-category is cast to FilterItem, so a category holding any other
        // FilterSubCategoryBase subtype throws ClassCastException here.
        for (FilterSubCategoryBase filterSubCategoryBase : category.getList()) {
            list.add((FilterItem) filterSubCategoryBase);
        }
        viewType = SearchView.TYPE_FILTER;
    }

    /**
     * Recent entries keep the query as displayName and the request in recentRequest. filterType,
     * displayType and list stay null, displayOrder stays 0 and selected stays false.
     */
    public SearchVO(FilterAdapter filterAdapter) {
        this.displayName = filterAdapter.getSearchQuery();
        this.recentRequest = filterAdapter.getSearchRequest();
        viewType = SearchView.TYPE_RECENT;
    }

    public static final Creator<SearchVO> CREATOR = new Creator<SearchVO>() {
        @Override
        public SearchVO createFromParcel(Parcel in) {
            return new SearchVO(in);
        }

        @Override
        public SearchVO[] newArray(int size) {
            return new SearchVO[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFilterType() {
        return filterType;
    }

    public List<FilterItem> getList() {
        return list;
    }

    public String getRecentRequest() {
        return recentRequest;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filterType);
        dest.writeString(displayName);
        dest.writeString(displayType);
        dest.writeString(recentRequest);
        dest.writeInt(displayOrder);
        // A null list, as on recent entries, is written as a marker that createTypedArrayList
        // reads back as null.
        dest.writeTypedList(list);
        dest.writeInt(viewType);
    }
}
