/*
 * A parcelable text tile of view type BASE_GENERIC_TEXT_VIEW. It is created with its story index,
 * type and identity, then filled through setters with the text and its foreground and background
 * colours. It has no redirection for any position. The parcel constructor and writeToParcel keep
 * one order: base fields, text, foreground colour, background colour.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class GenericTextTransform extends BaseMasterItemTransform {

    /**
     * Parcel readers rebuild instances through this creator, because the parcel constructor is
     * protected.
     */
    public static final Parcelable.Creator<GenericTextTransform> CREATOR = new Parcelable.Creator<GenericTextTransform>() {
        @Override
        public GenericTextTransform createFromParcel(Parcel in) {
            return new GenericTextTransform(in);
        }

        @Override
        public GenericTextTransform[] newArray(int size) {
            return new GenericTextTransform[size];
        }
    };
    String text;
    String foregroundColor;
    String backgroundColor;

    /**
     * Text and both colours start null until the setters fill them. Parcel writes and reads null
     * strings, so a tile parceled before that comes back with nulls.
     */
    public GenericTextTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * Must mirror writeToParcel field for field, or the colours swap or shift into the wrong
     * fields.
     */
    protected GenericTextTransform(Parcel in) {
        super(in);
        text = in.readString();
        foregroundColor = in.readString();
        backgroundColor = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public RedirectionType getRedirectionType(int viewPosition) {
        // Returns null for every position.
        return null;
    }

    @Override
    public int getViewType() {
        return BASE_GENERIC_TEXT_VIEW;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, matching super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(foregroundColor);
        dest.writeString(backgroundColor);
    }
}
