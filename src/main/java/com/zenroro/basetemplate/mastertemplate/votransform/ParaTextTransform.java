/*
 * Holds one paragraph of text for the master template list: its html, color and align strings,
 * plus the base item data, and carries them through an Android Parcel. It reports view type 313
 * and returns no redirection, so a tap on it resolves to nothing through getRedirectionType.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class ParaTextTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<ParaTextTransform> CREATOR = new Parcelable.Creator<ParaTextTransform>() {
        @Override
        public ParaTextTransform createFromParcel(Parcel in) {
            return new ParaTextTransform(in);
        }

        @Override
        public ParaTextTransform[] newArray(int size) {
            return new ParaTextTransform[size];
        }
    };
    String html;
    String color;
    String align;

    public ParaTextTransform(String pcmData, String globalPcmData, String sponsorPcmKey) {
        super(pcmData, globalPcmData, sponsorPcmKey);
    }

    /**
     * Builds the item straight from display values; the base receives only sponsorPcmKey, and its
     * other three arguments are null.
     */
    public ParaTextTransform(String html, String color, String align, String sponsorPcmKey) {
        super(null, null, null, sponsorPcmKey);
        this.html = html;
        this.color = color;
        this.align = align;
    }

    /**
     * Reads the base data first, then html, color and align, in exactly the order writeToParcel
     * writes them; changing the order on one side alone shifts every later field.
     */
    protected ParaTextTransform(Parcel in) {
        super(in);
        html = in.readString();
        color = in.readString();
        align = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public String getHtml() {
        return html;
    }

    @Override
    public RedirectionType getRedirectionType(int viewPosition) {
        return null;
    }

    @Override
    public int getViewType() {
        return 313;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(html);
        dest.writeString(color);
        dest.writeString(align);
    }
}
