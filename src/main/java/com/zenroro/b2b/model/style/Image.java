/*
 * Holds one image at three sizes plus an id, and is parcelable so it can be passed between
 * screens. The path constructor points all three sizes at the same path and stamps currentTimeID
 * from System.nanoTime(); getZoom returns the large size. The parcel carries thumbnail, medium,
 * large, imageId and currentTimeID, in that order.
 */
package com.zenroro.b2b.model.style;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    private String thumbnail;
    private String medium;
    private String large;
    public String imageId;
    /**
     * transient keeps this field out of Java and Gson serialization, so it is 0 in an image parsed
     * from JSON; writeToParcel still writes it, so it survives a Parcel round trip.
     */
    public transient long currentTimeID;

    public Image(String path) {
        this.thumbnail = path;
        this.medium = path;
        this.large = path;
        // nanoTime is a relative timer, not wall-clock time, so this value only orders or tells
        // apart images made in the same process, for example two images built from the same path.
        this.currentTimeID = System.nanoTime();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    protected Image(Parcel in) {
        thumbnail = in.readString();
        medium = in.readString();
        large = in.readString();
        imageId = in.readString();
        currentTimeID = in.readLong();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMedium() {
        return medium;
    }

    public String getLarge() {
        return large;
    }

    /**
     * The image that the zoomable gallery shows: the largest one.
     */
    public String getZoom() {
        return large;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnail);
        dest.writeString(medium);
        dest.writeString(large);
        dest.writeString(imageId);
        dest.writeLong(currentTimeID);
    }
}
