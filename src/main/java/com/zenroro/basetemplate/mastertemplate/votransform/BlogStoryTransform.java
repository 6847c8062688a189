/*
 * Extends MasterStoryTransform with the fields of a blog entry. These are a date, a blogger name,
 * a blogger image, several int visibility values, a description gravity, an optional
 * AutoVideoPlay, and a flag for whether the image is to be cached. It reports view type 321. In
 * both the parcel constructor and writeToParcel, MasterStoryTransform's own data comes first, and
 * this class then appends its eleven fields in one fixed order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlogStoryTransform extends MasterStoryTransform {

    ColoredText date;
    ColoredText bloggerName;
    MasterImage bloggerImage;
    /**
     * These visibility values are plain ints. They are stored and parcelled as given, with no
     * range check.
     */
    int dateVisibility;
    int bloggerNameVisibility;
    int dividerVisibility;
    int bloggerImageVisiblity;
    int shareButtonVisibility;
    int descriptionGravity;
    /**
     * May be null. writeParcelable writes a null marker, and readParcelable then returns null for
     * it.
     */
    AutoVideoPlay autoVideoPlay;
    boolean imageToCache;

    /**
     * Marker annotation with source retention and no members, applied to setDescriptionGravity's
     * parameter. It does no runtime check, so any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextGravity {
    }

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }

    public int getBloggerImageVisiblity() {
        return bloggerImageVisiblity;
    }

    public void setBloggerImageVisiblity(int bloggerImageVisiblity) {
        this.bloggerImageVisiblity = bloggerImageVisiblity;
    }

    public int getShareButtonVisibility() {
        return shareButtonVisibility;
    }

    public void setShareButtonVisibility(int shareButtonVisibility) {
        this.shareButtonVisibility = shareButtonVisibility;
    }

    public int getDateVisibility() {
        return dateVisibility;
    }

    public void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public int getBloggerNameVisibility() {
        return bloggerNameVisibility;
    }

    public void setBloggerNameVisibility(int bloggerNameVisibility) {
        this.bloggerNameVisibility = bloggerNameVisibility;
    }

    /**
     * Width is not passed here. It stays as whatever MasterStoryTransform sets through this
     * constructor.
     */
    public BlogStoryTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public BlogStoryTransform(String storyIndex, String storyType, String width, String identity) {
        super(storyIndex, storyType, width, identity);
    }

    public ColoredText getDate() {
        return date;
    }

    public void setDate(ColoredText date) {
        this.date = date;
    }

    public ColoredText getBloggerName() {
        return bloggerName;
    }

    public void setBloggerName(ColoredText bloggerName) {
        this.bloggerName = bloggerName;
    }

    public MasterImage getBloggerImage() {
        return bloggerImage;
    }

    public void setBloggerImage(MasterImage bloggerImage) {
        this.bloggerImage = bloggerImage;
    }

    @Override
    public int getViewType() {
        return BASE_BLOG_STORY_VIEW;
    }

    protected BlogStoryTransform(Parcel in) {
        // After the superclass data, the fields are read in this order: date, bloggerName,
        // bloggerImage, five visibility ints, descriptionGravity, autoVideoPlay, and imageToCache
        // as one byte.
        super(in);
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerImage = in.readParcelable(MasterImage.class.getClassLoader());
        dateVisibility = in.readInt();
        bloggerNameVisibility = in.readInt();
        dividerVisibility = in.readInt();
        bloggerImageVisiblity = in.readInt();
        shareButtonVisibility = in.readInt();
        descriptionGravity = in.readInt();
        autoVideoPlay = in.readParcelable(AutoVideoPlay.class.getClassLoader());
        imageToCache = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName, flags);
        dest.writeParcelable(bloggerImage, flags);
        dest.writeInt(dateVisibility);
        dest.writeInt(bloggerNameVisibility);
        dest.writeInt(dividerVisibility);
        dest.writeInt(bloggerImageVisiblity);
        dest.writeInt(shareButtonVisibility);
        dest.writeInt(descriptionGravity);
        dest.writeParcelable(autoVideoPlay, flags);
        dest.writeByte((byte) (imageToCache ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlogStoryTransform> CREATOR = new Creator<BlogStoryTransform>() {
        @Override
        public BlogStoryTransform createFromParcel(Parcel in) {
            return new BlogStoryTransform(in);
        }

        @Override
        public BlogStoryTransform[] newArray(int size) {
            return new BlogStoryTransform[size];
        }
    };

    public int getDescriptionGravity() {
        return descriptionGravity;
    }

    public void setDescriptionGravity(@TextGravity int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
    }

    public AutoVideoPlay getAutoVideoPlay() {
        return autoVideoPlay;
    }

    public void setAutoVideoPlay(AutoVideoPlay autoVideoPlay) {
        this.autoVideoPlay = autoVideoPlay;
    }

    public boolean isImageToCache() {
        return imageToCache;
    }

    /**
     * Stored as one byte in the parcel, and read back as true for any non-zero byte.
     */
    public void setImageToCache(boolean imageToCache) {
        this.imageToCache = imageToCache;
    }
}
