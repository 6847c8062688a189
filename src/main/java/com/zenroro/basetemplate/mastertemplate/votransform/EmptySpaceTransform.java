/*
 * Represents a block that carries no data of its own: only the base-class fields are parcelled, it
 * reports its own view-type code, and a click on it never resolves to a redirection.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class EmptySpaceTransform extends BaseMasterItemTransform {

    @Override
    public int getViewType() {
        return 297;
    }

    public EmptySpaceTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base part, matching the parcel constructor, which only calls super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<EmptySpaceTransform> CREATOR = new Parcelable.Creator<EmptySpaceTransform>() {
        @Override
        public EmptySpaceTransform createFromParcel(Parcel in) {
            return new EmptySpaceTransform(in);
        }

        @Override
        public EmptySpaceTransform[] newArray(int size) {
            return new EmptySpaceTransform[size];
        }
    };


    /**
     * Always null, so any click position here leads nowhere.
     */
    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        return null;
    }
}
