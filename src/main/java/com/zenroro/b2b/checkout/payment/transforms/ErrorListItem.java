/*
 * A list row carrying a view type and a message, parcelable so it can be saved with the rest of
 * the payment list.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class ErrorListItem implements Parcelable, IViewType {
    public static final Creator<ErrorListItem> CREATOR = new Creator<ErrorListItem>() {
        @Override
        public ErrorListItem createFromParcel(Parcel in) {
            return new ErrorListItem(in);
        }

        @Override
        public ErrorListItem[] newArray(int size) {
            return new ErrorListItem[size];
        }
    };
    int type;
    private String message;

    public ErrorListItem() {

    }

    /**
     * Only the type travels through the parcel, so a restored item has a null message until
     * setMessage is called again.
     */
    protected ErrorListItem(Parcel in) {
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int getViewType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single int that the parcel constructor reads; any field added here must also
        // be read there, in the same order.
        dest.writeInt(type);
    }
}
