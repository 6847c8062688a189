/*
 * Carries a story block: an image, coloured title and subtitle texts, two call-to-action texts,
 * colour strings, int visibility values for the parts of the block and its spacers, and a list of
 * click targets. An Android Parcel moves it between components. The parcel constructor reads
 * seventeen fields after super(in), in the same order writeToParcel writes them, with the
 * redirection list placed between the video-button value and the two spacer values.
 * getRedirectionType resolves a clicked position against that list.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class MasterStoryTransform extends BaseMasterItemTransform {

    MasterImage image;
    ColoredText title;
    ColoredText subtitle;
    /**
     * The call-to-action texts are held in baseCta and baseCta2 but exposed through getCta/setCta
     * and getCta2/setCta2.
     */
    ColoredText baseCta;
    ColoredText baseCta2;
    String backgroundColor;
    String ctaColor;
    String cta2Color;
    int tilteVisibility;
    int subTitleVisibility;

    int ctaVisibility;

    int cta2Visibility;
    int descriptionContainerVisibility;

    int videoButtonVisibility;
    /**
     * Starts as an empty list, so the size checks in getRedirectionType work before any setter
     * runs.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<RedirectionType>();

    int subtitleTopSpaceVisibility;
    int ctaTopSpaceVisibility;


    @Override
    public int getViewType() {
        return 293;
    }

    public MasterStoryTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    public MasterStoryTransform(String position, String baseTemplateId, String layoutId, String bas) {
        // Forwards bas to the four-argument base constructor; what it means is defined there.
        super(position, baseTemplateId, layoutId, bas);
    }

    protected MasterStoryTransform(Parcel in) {
        super(in);
        // The reads must follow writeToParcel slot for slot: five parcelables, three colour
        // strings, six ints, the redirection list, then two more ints. Swapping two reads shifts
        // every later value.
        image = in.readParcelable(MasterImage.class.getClassLoader());
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta2 = in.readParcelable(ColoredText.class.getClassLoader());
        backgroundColor = in.readString();
        ctaColor = in.readString();
        cta2Color = in.readString();
        tilteVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        ctaVisibility = in.readInt();
        cta2Visibility = in.readInt();
        descriptionContainerVisibility = in.readInt();
        videoButtonVisibility = in.readInt();
        // The list sits between the video-button value and the spacer values, so any field added
        // here needs the same place in writeToParcel.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility = in.readInt();
        ctaTopSpaceVisibility = in.readInt();


    }

    public static final Parcelable.Creator<MasterStoryTransform> CREATOR = new Parcelable.Creator<MasterStoryTransform>() {
        @Override
        public MasterStoryTransform createFromParcel(Parcel in) {
            return new MasterStoryTransform(in);
        }

        @Override
        public MasterStoryTransform[] newArray(int size) {
            return new MasterStoryTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcelables are written with the caller's flags and read back in the constructor using
        // the class loader of their own type.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(baseCta, flags);
        dest.writeParcelable(baseCta2, flags);
        dest.writeString(backgroundColor);
        dest.writeString(ctaColor);
        dest.writeString(cta2Color);
        dest.writeInt(tilteVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(ctaVisibility);
        dest.writeInt(cta2Visibility);
        dest.writeInt(descriptionContainerVisibility);
        dest.writeInt(videoButtonVisibility);
        dest.writeTypedList(redirectionType);
        dest.writeInt(subtitleTopSpaceVisibility);
        dest.writeInt(ctaTopSpaceVisibility);
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public ColoredText getCta() {
        return baseCta;
    }

    public void setCta(ColoredText cta) {
        this.baseCta = cta;
    }

    public ColoredText getCta2() {
        return baseCta2;
    }

    public void setCta2(ColoredText cta2) {
        this.baseCta2 = cta2;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public void setCtaColor(String ctaColor) {
        this.ctaColor = ctaColor;
    }

    public String getCta2Color() {
        return cta2Color;
    }

    public int getTilteVisibility() {
        return tilteVisibility;
    }

    public void setTilteVisibility(int tilteVisibility) {
        this.tilteVisibility = tilteVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public int getCtaVisibility() {
        return ctaVisibility;
    }

    public void setCtaVisibility(int ctaVisibility) {
        this.ctaVisibility = ctaVisibility;
    }

    public int getCta2Visibility() {
        return cta2Visibility;
    }

    public void setCta2Visibility(int cta2Visibility) {
        this.cta2Visibility = cta2Visibility;
    }

    public int getDescriptionContainerVisibility() {
        return descriptionContainerVisibility;
    }

    public void setDescriptionContainerVisibility(int descriptionContainerVisibility) {
        this.descriptionContainerVisibility = descriptionContainerVisibility;
    }

    public int getVideoButtonVisibility() {
        return videoButtonVisibility;
    }

    public void setVideoButtonVisibility(int videoButtonVisibility) {
        this.videoButtonVisibility = videoButtonVisibility;
    }

    public int getSubtitleTopSpaceVisibility() {
        return subtitleTopSpaceVisibility;
    }

    public void setSubtitleTopSpaceVisibility(int subtitleTopSpaceVisibility) {
        this.subtitleTopSpaceVisibility = subtitleTopSpaceVisibility;
    }

    public int getCtaTopSpaceVisibility() {
        return ctaTopSpaceVisibility;
    }

    public void setCtaTopSpaceVisibility(int ctaTopSpaceVisibility) {
        this.ctaTopSpaceVisibility = ctaTopSpaceVisibility;
    }

    /**
     * Example: with two entries, position 1 gives the second entry and position 5 gives the first;
     * with an empty list, any position at or beyond 0 gives null.
     */
    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        // out-of-range positions fall back to the first redirection, if any
        return incomingClickedPosition < redirectionType.size() ? redirectionType.get(incomingClickedPosition) :
                redirectionType.size() > 0 ? redirectionType.get(0) : null;
    }

    /**
     * Returns the live list, not a copy, so edits made by the caller change what clicks resolve
     * to.
     */
    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }
}
