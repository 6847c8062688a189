/*
 * Describes an image for the tiles: its path, target height, image width and placeholder. These
 * are set through setters on a no-argument instance. BlogStoryView applies the height only when it
 * is positive and loads the path only when it is non-empty. In a parcel, the base fields are
 * followed by path, height, width and placeholder, in that order on both sides.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

/** A CMS image sized for the screen, with the colour shown while it loads. */
public class MasterImage extends BaseMasterItemTransform {

    String path;
    /**
     * Height in pixels for the image view. The default 0, or any negative value, keeps the
     * layout's own height.
     */
    int height;
    int imageWidth;
    int placeHolder;

    public MasterImage() {
        // The base story fields stay null, since an image is part of a tile and not a story of its
        // own.
        super(null, null, null);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }

    protected MasterImage(Parcel in) {
        super(in);
        path = in.readString();
        height = in.readInt();
        imageWidth = in.readInt();
        // Read order must match writeToParcel: path, height, width, placeholder, each after the
        // base fields.
        placeHolder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(path);
        dest.writeInt(height);
        dest.writeInt(imageWidth);
        dest.writeInt(placeHolder);
    }

    @Override
    public RedirectionType getRedirectionType(int requiredIndex) {
        // Returns null for every index.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MasterImage> CREATOR = new Creator<MasterImage>() {
        @Override
        public MasterImage createFromParcel(Parcel in) {
            return new MasterImage(in);
        }

        @Override
        public MasterImage[] newArray(int size) {
            return new MasterImage[size];
        }
    };
}
