/*
 * Holds one page of a styles listing: the styles themselves, the paging counts, the request the
 * page answered, and the available filters and sort options. All of it moves through a Parcel,
 * with nested Parcelables for styles, request and filters and a typed list for sorts. StylesList,
 * nested here, wraps the list of style items so it can be parcelled as one object.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;
import java.util.List;

public class Listing implements Parcelable {

    StylesList styles;
    /**
     * These paging counters are stored as received. Nothing in this class checks that they agree
     * with each other or with the size of styleList.
     */
    int pageNumber;
    int numberOfElements;
    int pageSize;
    int totalElements;
    int totalPages;
    StylesListRequest decodedRequest;
    Filter filters;
    List<SortItem> sorts;

    public Listing() {
    }

    /**
     * The read order must equal writeToParcel: styles; then pageNumber, numberOfElements,
     * pageSize, totalElements and totalPages; then decodedRequest, filters and sorts. The five
     * counts are all ints, so swapping two of them still parses but silently exchanges their
     * values.
     */
    protected Listing(Parcel in) {
        styles = in.readParcelable(StylesList.class.getClassLoader());
        pageNumber = in.readInt();
        numberOfElements = in.readInt();
        pageSize = in.readInt();
        totalElements = in.readInt();
        totalPages = in.readInt();
        decodedRequest = in.readParcelable(StylesListRequest.class.getClassLoader());
        filters = in.readParcelable(Filter.class.getClassLoader());
        // createTypedArrayList returns null when the list was written as null, and otherwise
        // returns a new ArrayList.
        sorts = in.createTypedArrayList(SortItem.CREATOR);
    }

    public static final Creator<Listing> CREATOR = new Creator<Listing>() {
        @Override
        public Listing createFromParcel(Parcel in) {
            return new Listing(in);
        }

        @Override
        public Listing[] newArray(int size) {
            return new Listing[size];
        }
    };

    public StylesListRequest getDecodedRequest() {
        return decodedRequest;
    }

    public Filter getFilters() {
        return filters;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SortItem> getSorts() {
        return sorts;
    }

    public StylesList getStyles() {
        return styles;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setDecodedRequest(StylesListRequest decodedRequest) {
        this.decodedRequest = decodedRequest;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Accepts only an ArrayList, although the field and the getter use List.
     */
    public void setSorts(ArrayList<SortItem> sorts) {
        this.sorts = sorts;
    }

    public void setStyles(StylesList styles) {
        this.styles = styles;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nested Parcelables are written with the caller's flags i, passed on unchanged.
        parcel.writeParcelable(styles, i);
        parcel.writeInt(pageNumber);
        parcel.writeInt(numberOfElements);
        parcel.writeInt(pageSize);
        parcel.writeInt(totalElements);
        parcel.writeInt(totalPages);
        parcel.writeParcelable(decodedRequest, i);
        parcel.writeParcelable(filters, i);
        parcel.writeTypedList(sorts);
    }

    /**
     * Wraps the style items so they travel as one Parcelable inside Listing; its parcel form is
     * just the typed list.
     */
    public static class StylesList implements Parcelable {

        List<StyleItem> styleList;

        public static final Creator<StylesList> CREATOR = new Creator<StylesList>() {
            @Override
            public StylesList createFromParcel(Parcel in) {
                return new StylesList(in);
            }

            @Override
            public StylesList[] newArray(int size) {
                return new StylesList[size];
            }
        };

        public StylesList() {
        }

        protected StylesList(Parcel in) {
            styleList = in.createTypedArrayList(StyleItem.CREATOR);
        }

        public List<StyleItem> getStyleList() {
            return styleList;
        }

        public void setStyleList(List<StyleItem> styleList) {
            this.styleList = styleList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(styleList);
        }
    }
}
