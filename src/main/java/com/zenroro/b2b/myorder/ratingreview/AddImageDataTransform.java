/*
 * A list item that stands for the add-image cell in ReviewImageAdapter. That adapter's createView
 * builds a SelectedImageViewHolder only for view type 1 and the add button for every other value,
 * so a type of 1 would send this item to the wrong holder. Only type is parcelled.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class AddImageDataTransform implements IViewType, Parcelable {

    int type;

    public AddImageDataTransform() {
    }

    public AddImageDataTransform(int type) {
        this.type = type;
    }

    protected AddImageDataTransform(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<AddImageDataTransform> CREATOR = new Creator<AddImageDataTransform>() {
        @Override
        public AddImageDataTransform createFromParcel(Parcel in) {
            return new AddImageDataTransform(in);
        }

        @Override
        public AddImageDataTransform[] newArray(int size) {
            return new AddImageDataTransform[size];
        }
    };

    /**
     * Returns type unchanged; the adapter uses it to choose the holder.
     */
    @Override
    public int getViewType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
    }
}
