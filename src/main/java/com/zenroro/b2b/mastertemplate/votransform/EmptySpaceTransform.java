/*
 * Marks an empty spacer tile that carries no data beyond the base index, type and position. It
 * reports EMPTY_SPACE, returns no redirection for any index, and its parcel form is exactly the
 * base class's.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class EmptySpaceTransform extends IMasterVOTransform {


    public EmptySpaceTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    @Override
    public RedirectionType getRedirectionType(int index) {
        return null;
    }

    @Override
    public int getViewType() {
        return EMPTY_SPACE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR. It reads only what the base class writes, which matches writeToParcel.
     */
    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
