/*
 * Describes a product carousel row: a colored title and subtitle, visibility ints, legal brand
 * names, pcm strings, new-arrival and on-sale flags, a redirection, story data and a nested
 * view-all item. All of it passes through a Parcel, written by writeToParcel and read back by the
 * Parcel constructor in one fixed order. A tap at a position is resolved by the nested
 * ViewAllTransform, not by the carousel's own redirectionType field.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.List;

public class ProductCarouselTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<ProductCarouselTransform> CREATOR = new Parcelable.Creator<ProductCarouselTransform>() {
        @Override
        public ProductCarouselTransform createFromParcel(Parcel in) {
            return new ProductCarouselTransform(in);
        }

        @Override
        public ProductCarouselTransform[] newArray(int size) {
            return new ProductCarouselTransform[size];
        }
    };
    /**
     * Source for getRedirectionType(int); it must be set before that method is called, because the
     * call dereferences it without a null check.
     */
    ViewAllTransform viewAllTransform;
    int titleVisibility;
    int subTitleVisibility;
    int topSpaceVisibility;
    List<String> legalBrandNames;
    String pcmData;
    boolean newArrival;
    boolean onSale;
    RedirectionType redirectionType;
    StoryTypeData storyType;
    String globalPcmData;
    ColoredText title;
    ColoredText subTitle;

    public ProductCarouselTransform(String title, String subTitle, String viewAll) {
        super(title, subTitle, viewAll);
    }

    public ProductCarouselTransform(String title, String subTitle, String viewAll, String sponsorPcmKey) {
        super(title, subTitle, viewAll, sponsorPcmKey);
    }

    /**
     * Works like the four-string form, and also keeps globalPcmData on this object so
     * getGlobalPcmData can return it.
     */
    public ProductCarouselTransform(String title, String subTitle, String viewAll, String sponsorPcmKey, String globalPcmData) {
        super(title, subTitle, viewAll, sponsorPcmKey);
        this.globalPcmData = globalPcmData;
    }

    /**
     * Field order here must mirror writeToParcel: base data, title, subTitle, the three visibility
     * ints, the brand list, pcmData, the two flags as bytes, redirection, story data,
     * globalPcmData, then viewAllTransform last.
     */
    protected ProductCarouselTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subTitle = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        topSpaceVisibility = in.readInt();
        legalBrandNames = in.createStringArrayList();
        pcmData = in.readString();
        // Booleans travel as a single byte; any non-zero byte reads back as true, and
        // writeToParcel only ever writes 1 or 0.
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
        redirectionType = in.readParcelable(RedirectionType.class.getClassLoader());
        storyType = in.readParcelable(RedirectionType.class.getClassLoader());
        this.globalPcmData = in.readString();
        viewAllTransform= in.readParcelable(ViewAllTransform.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGlobalPcmData() {
        return globalPcmData;
    }

    public List<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setLegalBrandNames(List<String> legalBrandNames) {
        this.legalBrandNames = legalBrandNames;
    }

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    /**
     * Returns the carousel's own stored redirection, which is separate from the position-based
     * lookup below that goes through viewAllTransform.
     */
    public RedirectionType getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(RedirectionType redirectionType) {
        this.redirectionType = redirectionType;
    }

    public StoryTypeData getStoryTypeData(){
        return storyType;
    }

    public void setStoryTypeData(StoryTypeData storyType){
        this.storyType = storyType;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public ViewAllTransform getViewAllTransform() {
        return viewAllTransform;
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getSubTitle() {
        return subTitle;
    }

    /**
     * Delegates to the view-all item, so ViewAllTransform interprets the position; with no
     * view-all item set, this throws NullPointerException.
     */
    @Override
    public RedirectionType getRedirectionType(int viewPosition) {
        return getViewAllTransform().getRedirectionType(viewPosition);
    }

    public void setSubTitle(ColoredText subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    /**
     * Code 325 separates carousels from the other item types, such as 313 for paragraphs and 306
     * for quick links.
     */
    @Override
    public int getViewType() {
        return 325;
    }

    /**
     * writeParcelable records each nested object's class name along with its data, so any of them
     * may be null and readParcelable still returns null in the same slot without shifting the
     * fields after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subTitle, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(topSpaceVisibility);
        dest.writeStringList(legalBrandNames);
        dest.writeString(pcmData);
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeParcelable(redirectionType, flags);
        dest.writeParcelable(storyType, flags);
        dest.writeString(globalPcmData);
        dest.writeParcelable(viewAllTransform, flags);
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setViewAllTransform(ViewAllTransform viewAllTransform) {
        this.viewAllTransform = viewAllTransform;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public int getTopSpaceVisibility() {
        return topSpaceVisibility;
    }

    public void setTopSpaceVisibility(int topSpaceVisibility) {
        this.topSpaceVisibility = topSpaceVisibility;
    }
}
