/*
 * Holds a brand story tile: an image, description text, a list of redirection targets, a video
 * link and a play icon visibility value, on top of the index, type and position kept by
 * IMasterVOTransform. Setters fill it, and it reports BRAND_STORY as its view type. Parceling
 * writes the base fields first, then this class's fields in a fixed order that the Parcel
 * constructor reads back identically.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;

public class BrandStoryTransform extends IMasterVOTransform {
    CmsImage image;
    String description;
    ArrayList<RedirectionType> redirectionType;
    String youtubeLink;
    int playIconVisibility;


    public BrandStoryTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    public CmsImage getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null when no list was set or when index is at or past the list's end; for example, a
     * list of two gives null for index 2. A negative index still reaches ArrayList.get and throws.
     */
    @Override
    public RedirectionType getRedirectionType(int index) {
        if (redirectionType != null) {
            if (index < redirectionType.size()) {
                return redirectionType.get(index);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getViewType() {
        return BRAND_STORY;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }


    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }


    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }


    public int getPlayIconVisibility() {
        return playIconVisibility;
    }

    public void setPlayIconVisibility(int playIconVisibility) {
        this.playIconVisibility = playIconVisibility;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes: base fields, description, youtubeLink,
     * playIconVisibility, image, redirectionType. Any change to one side needs the same change to
     * the other.
     */
    protected BrandStoryTransform(Parcel in) {
        super(in);
        description = in.readString();
        youtubeLink = in.readString();
        playIconVisibility = in.readInt();
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(youtubeLink);
        dest.writeInt(playIconVisibility);
        // writeValue tags the value with its type, so image must be a type Parcel can write, and
        // the reader needs CmsImage's class loader to rebuild it.
        dest.writeValue(image);
        dest.writeTypedList(redirectionType);
    }

    public static final Parcelable.Creator<BrandStoryTransform> CREATOR = new Parcelable.Creator<BrandStoryTransform>() {
        @Override
        public BrandStoryTransform createFromParcel(Parcel in) {
            return new BrandStoryTransform(in);
        }

        @Override
        public BrandStoryTransform[] newArray(int size) {
            return new BrandStoryTransform[size];
        }
    };
}
