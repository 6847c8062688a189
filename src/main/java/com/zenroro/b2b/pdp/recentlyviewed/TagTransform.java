/*
 * Carries a product tile's tag text with its colour and URL, and survives parcelling. Only the
 * text is fixed at construction; colour and URL can be changed with their setters.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/** The tag shown on a product tile: its text, the text colour and an optional icon. */
public class TagTransform implements Parcelable {

    private final String tag;
    /**
     * Black unless setColor changes it, so a tag made from text alone still has a colour to draw
     * with.
     */
    private int color = Color.BLACK;
    /**
     * Null until setUrl is called. The null string is written and read back as null.
     */
    private String url;

    public TagTransform(String tag) {
        this.tag = tag;
    }

    /**
     * The reads mirror writeToParcel: tag, colour, then URL.
     */
    protected TagTransform(Parcel in) {
        tag = in.readString();
        color = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(color);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagTransform> CREATOR = new Creator<TagTransform>() {
        @Override
        public TagTransform createFromParcel(Parcel in) {
            return new TagTransform(in);
        }

        @Override
        public TagTransform[] newArray(int size) {
            return new TagTransform[size];
        }
    };

    public String getTag() {
        return tag;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
