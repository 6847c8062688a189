/*
 * A list row for a loading indicator, with view type 5 by default and a progressVisibility that
 * the mapper sets to View.VISIBLE while more reviews remain.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class ProgressTransform implements IViewType, Parcelable {
    int type=5;
    /**
     * Not written to the parcel, so a restored row starts at View.GONE again.
     */
    public int progressVisibility = View.GONE;

    public ProgressTransform(int type) {
        this.type = type;
    }

    public ProgressTransform() {
    }

    /**
     * Reads only the type, the single value writeToParcel writes.
     */
    protected ProgressTransform(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<ProgressTransform> CREATOR = new Creator<ProgressTransform>() {
        @Override
        public ProgressTransform createFromParcel(Parcel in) {
            return new ProgressTransform(in);
        }

        @Override
        public ProgressTransform[] newArray(int size) {
            return new ProgressTransform[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
