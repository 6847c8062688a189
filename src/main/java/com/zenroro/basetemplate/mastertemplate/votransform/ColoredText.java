/*
 * A parcelable text-and-colour pair, listed under view type BASE_TITLE_TEXT, with no story index,
 * type, identity or redirection of its own. CREATOR rebuilds it through the parcel constructor,
 * which reads exactly what writeToParcel writes.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class ColoredText extends BaseMasterItemTransform {

    String text;
    String color;

    public ColoredText(String text, String color) {
        // The base story fields stay null, since a ColoredText is a piece of a tile and not a
        // story itself.
        super(null, null, null);
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int getViewType() {
        return BASE_TITLE_TEXT;
    }

    protected ColoredText(Parcel in) {
        super(in);
        // Reads in write order: the base fields, then text, then color. Reordering either side
        // misreads the parcel.
        text = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
    }

    @Override
    public RedirectionType getRedirectionType(int requiredIndex) {
        // Returns null for every index.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColoredText> CREATOR = new Creator<ColoredText>() {
        @Override
        public ColoredText createFromParcel(Parcel in) {
            return new ColoredText(in);
        }

        @Override
        public ColoredText[] newArray(int size) {
            return new ColoredText[size];
        }
    };
}
