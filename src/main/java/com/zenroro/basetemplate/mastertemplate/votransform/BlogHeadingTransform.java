/*
 * Carries the heading of a blog entry: a coloured date, a coloured blogger name, a blogger image,
 * and int visibility values for the date and the name. It uses view type 322. It adds these fields
 * to the base parcel layout in a fixed order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class BlogHeadingTransform extends BaseMasterItemTransform{

    ColoredText date;
    ColoredText bloggerName;
    MasterImage bloggerImage;
    /**
     * The visibility values are plain ints. They are stored and passed on as given, with no range
     * check.
     */
    int dateVisibility;
    int bloggerNameVisibility;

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
     * This constructor leaves width null, so getWidthAsInt on this item returns 12.
     */
    public BlogHeadingTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * Sets width directly through the four-argument base constructor.
     */
    public BlogHeadingTransform(String storyIndex, String storyType, String width, String identity) {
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
        return BASE_BLOG_HEADING_VIEW;
    }

    protected BlogHeadingTransform(Parcel in) {
        // Reads in the same order writeToParcel writes: base fields, date, bloggerName,
        // bloggerImage, then the two visibility ints.
        super(in);
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerImage = in.readParcelable(MasterImage.class.getClassLoader());
        dateVisibility = in.readInt();
        bloggerNameVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName,flags);
        dest.writeParcelable(bloggerImage, flags);
        dest.writeInt(dateVisibility);
        dest.writeInt(bloggerNameVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlogHeadingTransform> CREATOR = new Creator<BlogHeadingTransform>() {
        @Override
        public BlogHeadingTransform createFromParcel(Parcel in) {
            return new BlogHeadingTransform(in);
        }

        @Override
        public BlogHeadingTransform[] newArray(int size) {
            return new BlogHeadingTransform[size];
        }
    };
}
