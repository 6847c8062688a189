/*
 * Holds one piece of display text with its colour and alignment strings, for use as the title or
 * subtitle of a BaseTitleAndSubTitle. It is a BaseMasterItemTransform with no story fields of its
 * own. It can be sent through an Android Parcel by writing the base fields first and then its own
 * three strings.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class AlignedColoredText extends BaseMasterItemTransform {

    String text;
    String color;
    String align;

    public AlignedColoredText(String text, String color, String align) {
        // Calls the three-string base constructor with nulls, so storyIndex, storyType and
        // identity are null and sectionIndex is "0".
        super(null, null, null);
        this.text = text;
        this.color = color;
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getAlign() {
        return align;
    }

    @Override
    public int getViewType() {
        // Uses the same view-type code, 310, as BaseTitleAndSubTitle.
        return BASE_TITLE_AND_SUBTITLE;
    }

    protected AlignedColoredText(Parcel in) {
        // The base fields must be read first, matching the order in which writeToParcel writes
        // them.
        super(in);
        text = in.readString();
        color = in.readString();
        align = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
        dest.writeString(align);
    }


    @Override
    public RedirectionType getRedirectionType(int requiredIndex) {
        // Plain text has no redirection, so every index gives null.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlignedColoredText> CREATOR = new Creator<AlignedColoredText>() {
        @Override
        public AlignedColoredText createFromParcel(Parcel in) {
            return new AlignedColoredText(in);
        }

        @Override
        public AlignedColoredText[] newArray(int size) {
            return new AlignedColoredText[size];
        }
    };
}
