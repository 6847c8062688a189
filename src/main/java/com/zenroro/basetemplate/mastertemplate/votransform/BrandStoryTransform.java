/*
 * Holds the data for a brand-story block and carries it across an Android Parcel: an image, a
 * description, a video link, a play-icon visibility value and a list of click targets. The parcel
 * constructor reads these fields in exactly the order writeToParcel writes them, after the base
 * class has handled its own part, so the two methods must be changed together. getRedirectionType
 * maps a clicked position to an entry of the redirection list.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class BrandStoryTransform extends BaseMasterItemTransform {

    CmsImage image;
    String description;
    String youtubeLink;
    /**
     * Kept as a plain int and parcelled with writeInt/readInt, in the fourth slot after the base
     * part.
     */
    int playIconVisibility;
    ArrayList<RedirectionType> redirectionType;

    @Override
    public int getViewType() {
        return 296;
    }

    public BrandStoryTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    protected BrandStoryTransform(Parcel in) {
        super(in);
        // Read with readValue because writeToParcel uses writeValue, which also carries a null
        // image through.
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
        description = in.readString();
        youtubeLink = in.readString();
        playIconVisibility = in.readInt();
        // Rebuilds the list with RedirectionType.CREATOR, the counterpart of writeTypedList below,
        // so a list written as null reads back as null.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeValue(image);
        dest.writeString(description);
        dest.writeString(youtubeLink);
        dest.writeInt(playIconVisibility);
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

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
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

    /**
     * Returns null when no list is set or the index is at or past its end; for example, with two
     * entries, position 1 gives the second entry and position 2 gives null.
     */
    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        if (redirectionType != null && incomingClickedPosition < redirectionType.size())
            return redirectionType.get(incomingClickedPosition);
        return null;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionTypes) {
        redirectionType = redirectionTypes;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect later click lookups.
     */
    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }
}
