/*
 * Describes a section block with a background color, a type string, left-to-right and full-width
 * flags, and a nested MasterVOTransform that holds the section's child items. The string
 * constructor starts that child list empty. The nested object is not written to the Parcel, so an
 * instance rebuilt from a Parcel has it null until setMasterVOTransform is called.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SectionTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<SectionTransform> CREATOR = new Parcelable.Creator<SectionTransform>() {
        @Override
        public SectionTransform createFromParcel(Parcel in) {
            return new SectionTransform(in);
        }

        @Override
        public SectionTransform[] newArray(int size) {
            return new SectionTransform[size];
        }
    };
    String backgroundColor;
    String type;
    boolean ltr;
    boolean fullWidth;
    /**
     * Returned by getBackgroundColor whenever the stored color is null or empty.
     */
    private static String defaultColor = "#00000000";

    public MasterVOTransform masterVOTransform;

    public SectionTransform(String backgroundColor, String type) {
        // The base receives the color and type as its first two values and an empty third string.
        super(backgroundColor, type, "");
        this.backgroundColor = backgroundColor;
        this.type = type;
        masterVOTransform = new MasterVOTransform();
        masterVOTransform.setList(new ArrayList<>());
    }

    public SectionTransform(Parcel in) {
        super(in);
        backgroundColor = in.readString();
        type = in.readString();
        // Flags travel as ints; only 1 reads back as true, and writeToParcel writes 1 or 0 to
        // match.
        ltr = in.readInt() == 1 ? true : false;
        fullWidth = in.readInt() == 1 ? true : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: a color of null or "" yields the default, while "#FF0000" comes back unchanged; the
     * field itself keeps the raw value.
     */
    public String getBackgroundColor() {
        if (backgroundColor == null || backgroundColor.isEmpty()) {
            return defaultColor;
        }
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MasterVOTransform getMasterVOTransform() {
        return masterVOTransform;
    }

    public void setMasterVOTransform(MasterVOTransform masterVOTransform) {
        this.masterVOTransform = masterVOTransform;
    }

    public boolean isLtr() {
        return ltr;
    }

    public void setLtr(boolean ltr) {
        this.ltr = ltr;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    @Override
    public int getViewType() {
        return 312;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(backgroundColor);
        dest.writeString(type);
        dest.writeInt(ltr == true ? 1 : 0);
        dest.writeInt(fullWidth == true ? 1 : 0);
    }
}
