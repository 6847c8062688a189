/*
 * Row item holding one line of FAQ text, with view type 3. FaqMainListItem adds one per line of a
 * sub-entry, and the line goes through a Parcel as a single string.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqSubListItem implements IFaqBaseTransform {
    String title;

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public FaqSubListItem(String title) {
        this.title = title;
    }

    /**
     * Writes only the title, which the Parcel constructor reads back. Any added field must be
     * written and read in the same order in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected FaqSubListItem(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<FaqSubListItem> CREATOR = new Creator<FaqSubListItem>() {
        @Override
        public FaqSubListItem createFromParcel(Parcel source) {
            return new FaqSubListItem(source);
        }

        @Override
        public FaqSubListItem[] newArray(int size) {
            return new FaqSubListItem[size];
        }
    };
}
