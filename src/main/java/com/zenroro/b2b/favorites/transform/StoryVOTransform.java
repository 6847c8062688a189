/*
 * Favourite story view object with an id, image, title and description; as a favourite item it
 * reports view type 2 and the tag "STORIES". The parcel constructor reads the four strings in the
 * same order writeToParcel writes them: id, image, title, description. Changing one order without
 * the other would put values into the wrong fields. FavouritesTransformInteractor fills every
 * field from a blog entry.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryVOTransform implements FavouriteItem, Parcelable {
    /**
     * Set to the blog URL by FavouritesTransformInteractor, so it is also the key used for
     * favourite checks.
     */
    private String storyID;
    /**
     * Either an image URL or the interactor's fixed fallback string, never null once filled by the
     * interactor.
     */
    private String storyImage;
    private String storyTitle;
    private String storyDescription;

    public StoryVOTransform(){}

    protected StoryVOTransform(Parcel in) {
        this.storyID = in.readString();
        this.storyImage = in.readString();
        this.storyTitle = in.readString();
        this.storyDescription = in.readString();
    }

    /**
     * FavouritesVOTransform passes this creator to createTypedArrayList to rebuild its story list.
     */
    public static final Creator<StoryVOTransform> CREATOR = new Creator<StoryVOTransform>() {
        @Override
        public StoryVOTransform createFromParcel(Parcel in) {
            return new StoryVOTransform(in);
        }

        @Override
        public StoryVOTransform[] newArray(int size) {
            return new StoryVOTransform[size];
        }
    };

    public void setId(String storyID) {
        this.storyID = storyID;
    }

    public void setStoryImage(String storyImage) {
        this.storyImage = storyImage;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setStoryDescription(String storyDescription) {
        this.storyDescription = storyDescription;
    }

    public String getStoryDescription() {
        return storyDescription;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryImage() {
        return storyImage;
    }

    @Override
    public String getID() {
        return storyID;
    }

    @Override
    public int getViewType() {
        // Stories use 2, brands 1 and products 0, so each kind gets its own view type.
        return 2;
    }

    @Override
    public String getFavouriteType() {
        return "STORIES";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storyID);
        dest.writeString(this.storyImage);
        dest.writeString(this.storyTitle);
        dest.writeString(this.storyDescription);
    }
}
