/*
 * Holds the filter options attached to a styles listing: a list of filter categories, one
 * article-type category, and two count-and-selection entries for new arrivals and items on sale.
 * It moves all of them through an Android Parcel. The parcel constructor reads the fields in the
 * same order writeToParcel writes them, so the two must change together.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Filter implements Parcelable {

    List<FilterCategory> filterBy;
    NewArrivalFilter newArrivals;
    NewArrivalFilter onSale;

    FilterCategory articleType;

    public Filter() {
    }

    /**
     * The read order is filterBy, articleType, newArrivals, onSale, matching writeToParcel.
     * Reading a Parcel out of order gives wrong objects or a failure rather than a clear error.
     */
    protected Filter(Parcel in) {
        filterBy = in.createTypedArrayList(FilterCategory.CREATOR);
        articleType = in.readParcelable(FilterCategory.class.getClassLoader());
        newArrivals = in.readParcelable(NewArrivalFilter.class.getClassLoader());
        onSale = in.readParcelable(NewArrivalFilter.class.getClassLoader());
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public FilterCategory getArticleType() {
        return articleType;
    }

    public List<FilterCategory> getFilterBy() {
        return filterBy;
    }

    public NewArrivalFilter getNewArrivals() {
        return newArrivals;
    }

    public NewArrivalFilter getOnSale() {
        return onSale;
    }

    public void setArticleType(FilterCategory articleType) {
        this.articleType = articleType;
    }

    public void setFilterBy(List<FilterCategory> filterBy) {
        this.filterBy = filterBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(filterBy);
        parcel.writeParcelable(articleType, i);
        // newArrivals and onSale have the same type, so swapping these two writes would still
        // parse but would exchange their values.
        parcel.writeParcelable(newArrivals, i);
        parcel.writeParcelable(onSale, i);
    }
}
