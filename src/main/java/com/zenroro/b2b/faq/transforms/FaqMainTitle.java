/*
 * Row item carrying a single heading string, with view type 0, that goes through a Parcel as just
 * that string.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqMainTitle implements IFaqBaseTransform {
    String title;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public FaqMainTitle(String title) {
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

    protected FaqMainTitle(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<FaqMainTitle> CREATOR = new Creator<FaqMainTitle>() {
        @Override
        public FaqMainTitle createFromParcel(Parcel source) {
            return new FaqMainTitle(source);
        }

        @Override
        public FaqMainTitle[] newArray(int size) {
            return new FaqMainTitle[size];
        }
    };
}
