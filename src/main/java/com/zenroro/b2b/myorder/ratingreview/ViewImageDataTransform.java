/*
 * Wraps a review Image with two flags, uploaded and temp, and an int type that is also reported as
 * the list view type. It can be written to a Parcel, which carries the two flags and the type.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.style.Image;

public class ViewImageDataTransform implements IViewType,Parcelable {

    Image image;
    boolean uploaded=false;
    boolean temp=false;
    /**
     * Also returned by getViewType, so setting it changes how a list treats this item.
     */
    int type;

    public ViewImageDataTransform() {
    }

    public Image getImage() {
        return image;
    }

    /**
     * Needs image to be set first; with no image this throws NullPointerException.
     */
    public String getImageID() {
        return image.imageId;
    }

    public void setImage(Image image) {
        this.image = image;
    }
    public Boolean getTemp() {
        return temp;
    }
   public boolean isTemp() {
        return temp;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the primitive overload
     * below takes a plain boolean. setUploaded(Boolean) behaves the same way.
     */
    public void setTemp(Boolean temp) {
        this.temp = temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getUploaded() {
        return uploaded;
    }
    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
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
        // Booleans go out as single bytes, 1 or 0, followed by the type. The Parcel constructor
        // reads them back in this same order, so any change must be made in both places.
        dest.writeByte(this.uploaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.temp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected ViewImageDataTransform(Parcel in) {
        // Any nonzero byte reads back as true.
        this.uploaded = in.readByte() != 0;
        this.temp = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Creator<ViewImageDataTransform> CREATOR = new Creator<ViewImageDataTransform>() {
        @Override
        public ViewImageDataTransform createFromParcel(Parcel source) {
            return new ViewImageDataTransform(source);
        }

        @Override
        public ViewImageDataTransform[] newArray(int size) {
            return new ViewImageDataTransform[size];
        }
    };
}
