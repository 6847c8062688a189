/*
 * Row item holding a numbered FAQ subtitle such as "1. Orders", with view type 1. It goes through
 * a Parcel as that one string.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqSubTitle implements IFaqBaseTransform {
    String title;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public FaqSubTitle(String title) {
        this.title = title;
    }

    /**
     * Writes only the title, which the Parcel constructor reads back. Any added field must keep
     * the same order in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected FaqSubTitle(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<FaqSubTitle> CREATOR = new Creator<FaqSubTitle>() {
        @Override
        public FaqSubTitle createFromParcel(Parcel source) {
            return new FaqSubTitle(source);
        }

        @Override
        public FaqSubTitle[] newArray(int size) {
            return new FaqSubTitle[size];
        }
    };
}
