package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;

import com.zenroro.b2b.faq.IFaqBaseTransform;

/**
 * Blank spacer row between FAQ sections and after the whole list. It carries no state.
 */
public class FaqEmptySpace implements IFaqBaseTransform {
    public FaqEmptySpace() {

    }

    /**
     * View types are distinct across the FAQ rows: 0 main title, 1 subtitle, 2 group, 3 line, 4
     * spacer.
     */
    @Override
    public int getViewType() {
        return 4;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected FaqEmptySpace(Parcel in) {

    }

    public static final Creator<FaqEmptySpace> CREATOR = new Creator<FaqEmptySpace>() {
        @Override
        public FaqEmptySpace createFromParcel(Parcel in) {
            return new FaqEmptySpace(in);
        }

        @Override
        public FaqEmptySpace[] newArray(int size) {
            return new FaqEmptySpace[size];
        }
    };

}
