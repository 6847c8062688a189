/*
 * Describes a spacer block with a height and a background colour string, and it never resolves a
 * click. The height-only constructor passes null for the position, the template id and the layout
 * id. Both fields are parcelled after the base part, in the same order they are read back.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class PaddingTransform extends BaseMasterItemTransform {

    int height;
    String backgroundColor;

    /**
     * Builds a spacer from a height alone; backgroundColor stays null until setBackgroundColor is
     * called.
     */
    public PaddingTransform(int height) {
        super(null, null, null);
        this.height = height;
    }

    @Override
    public int getViewType() {
        return 324;
    }

    public PaddingTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    protected PaddingTransform(Parcel in) {
        super(in);
        // Height is read before the colour, matching the write order in writeToParcel.
        height = in.readInt();
        backgroundColor = in.readString();
    }

    public static final Parcelable.Creator<PaddingTransform> CREATOR = new Parcelable.Creator<PaddingTransform>() {
        @Override
        public PaddingTransform createFromParcel(Parcel in) {
            return new PaddingTransform(in);
        }

        @Override
        public PaddingTransform[] newArray(int size) {
            return new PaddingTransform[size];
        }
    };

    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(height);
        dest.writeString(backgroundColor);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
