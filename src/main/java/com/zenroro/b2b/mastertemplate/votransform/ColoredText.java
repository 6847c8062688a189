/*
 * A title tile of the brand master template holding a text and its colour, reported as the
 * TITLE_TEXT view type. It travels through Android parcels by writing the base-class state first
 * and then text and colour, which the Parcel constructor reads back in that same order.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

/** A text of the brand master template with the colour it is shown in; as a tile, a title. */
public class ColoredText extends IMasterVOTransform {

    String text;
    String color;

    public ColoredText(String text, String color) {
        super(null, null);
        this.text = text;
        this.color = color;
    }

    public ColoredText(Parcel in) {
        // Base state is read first, then text and colour, the exact order writeToParcel writes
        // them.
        super(in);
        text = in.readString();
        color = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int getViewType() {
        return TITLE_TEXT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
    }

    public static final Parcelable.Creator<ColoredText> CREATOR = new Parcelable.Creator<ColoredText>() {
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
