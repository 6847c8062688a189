/*
 * Holds the search box text so it can be parcelled across view re-creation; the one string is read
 * back from the slot it was written to, and a null query comes back as null.
 */
package com.zenroro.b2b.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchViewState implements Parcelable {

    String searchQuery;

    protected SearchViewState(Parcel in) {
        searchQuery = in.readString();
    }

    /**
     * Leaves searchQuery null until the view stores text.
     */
    public SearchViewState() {

    }

    public static final Creator<SearchViewState> CREATOR = new Creator<SearchViewState>() {
        @Override
        public SearchViewState createFromParcel(Parcel in) {
            return new SearchViewState(in);
        }

        @Override
        public SearchViewState[] newArray(int size) {
            return new SearchViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(searchQuery);
    }
}
