/*
 * Describes one carousel: a colored title and subtitle, a list of CmsImages, and a list of
 * redirection targets looked up by index; it reports CAROUSAL_VIEW. Parceling adds these four
 * values after the base fields. ColoredText must be Parcelable for writeParcelable and
 * readParcelable, and the images travel as a generic list that is read back with CmsImage's class
 * loader.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;
import java.util.List;

public class CarousalTransform extends IMasterVOTransform {

    private ColoredText title;
    private ColoredText subtitle;
    /**
     * Starts as an empty list, so index lookups never hit null unless a caller sets null through
     * setRedirectionType. The field is also public and can be replaced directly.
     */
    public ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    private List<CmsImage> images;


    public CarousalTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public List<CmsImage> getImages() {
        return images;
    }

    public void setImages(List<CmsImage> images) {
        this.images = images;
    }

    /**
     * Has no bounds check: an index outside 0..size-1 throws IndexOutOfBoundsException, unlike
     * BrandStoryTransform, which returns null.
     */
    @Override
    public RedirectionType getRedirectionType(int index) {
        return redirectionType.get(index);
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public CarousalTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        // readArrayList returns a raw list, which is assigned unchecked to List<CmsImage>. Its
        // elements are whatever writeList stored.
        images = in.readArrayList(CmsImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // same order as the Parcel constructor reads
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeTypedList(redirectionType);
        dest.writeList(images);
    }

    public static final Parcelable.Creator<CarousalTransform> CREATOR = new Parcelable.Creator<CarousalTransform>() {
        @Override
        public CarousalTransform createFromParcel(Parcel in) {
            return new CarousalTransform(in);
        }

        @Override
        public CarousalTransform[] newArray(int size) {
            return new CarousalTransform[size];
        }
    };


}
