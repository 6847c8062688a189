/*
 * Holds the content of a story card: an image, a colored title and subtitle, a background color,
 * two call-to-action labels with their colors, a visibility value for each part and a list of
 * redirection targets. It is carried as a Parcelable whose field order is set by writeToParcel and
 * mirrored by the protected constructor. getRedirectionType maps a list position to a target and
 * falls back to the first one.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;

public class StoryTransform extends IMasterVOTransform {

	CmsImage image;

	/**
	 * ColoredText values are parceled with writeParcelable, so their own class decides how they
	 * are stored.
	 */
	ColoredText title;
	ColoredText subtitle;

	String backgroundColor;
	String cta;
	String cta2;
	String ctaColor;
	String cta2Color;

	/**
	 * The int visibility values are stored and returned unchanged; nothing here checks their
	 * range.
	 */
	int tilteVisibility;
	int subTitleVisibility;
	int ctaVisibility;
	int cta2Visibility;
	int descriptionContainerVisibility;
	int videoButtonVisibility;
	int subtitleTopSpaceVisibility;
	int ctaTopSpaceVisibility;

	/**
	 * Starts empty so getRedirectionType works before any setter is called; reading from a parcel
	 * replaces it with the rebuilt list.
	 */
	ArrayList<RedirectionType> redirectionType = new ArrayList<>();

	public static final Parcelable.Creator<StoryTransform> CREATOR = new Parcelable.Creator<StoryTransform>() {
		@Override
		public StoryTransform createFromParcel(Parcel in) {
			return new StoryTransform(in);
		}

		@Override
		public StoryTransform[] newArray(int size) {
			return new StoryTransform[size];
		}
	};

	@Override
	public RedirectionType getRedirectionType(int position) {
		if (position < redirectionType.size()) {
			return redirectionType.get(position);
		} else if (redirectionType.size() > 0) {
			return redirectionType.get(0);
		}
		return null;
	}

	public StoryTransform(String templateId, String customId) {
		super(templateId, customId);
	}

	/**
	 * Reads fields in writeToParcel's order. The redirection list sits between
	 * videoButtonVisibility and the two top-space values, so any new field must be placed at the
	 * same point on both sides.
	 */
	protected StoryTransform(Parcel in) {
		super(in);
		// readValue returns Object, so the cast is needed; an image written as null with
		// writeValue comes back as null.
		image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
		title = in.readParcelable(ColoredText.class.getClassLoader());
		subtitle = in.readParcelable(ColoredText.class.getClassLoader());
		backgroundColor = in.readString();
		cta = in.readString();
		cta2 = in.readString();
		ctaColor = in.readString();
		cta2Color = in.readString();
		tilteVisibility = in.readInt();
		subTitleVisibility = in.readInt();
		ctaVisibility = in.readInt();
		cta2Visibility = in.readInt();
		descriptionContainerVisibility = in.readInt();
		videoButtonVisibility = in.readInt();
		redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility = in.readInt();
        ctaTopSpaceVisibility = in.readInt();
	}

	@Override
	public int getViewType() {
		return 293;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(image);
		dest.writeParcelable(title, flags);
		dest.writeParcelable(subtitle, flags);
		dest.writeString(backgroundColor);
		dest.writeString(cta);
		dest.writeString(cta2);
		dest.writeString(ctaColor);
		dest.writeString(cta2Color);
		dest.writeInt(tilteVisibility);
		dest.writeInt(subTitleVisibility);
		dest.writeInt(ctaVisibility);
		dest.writeInt(cta2Visibility);
		dest.writeInt(descriptionContainerVisibility);
		dest.writeInt(videoButtonVisibility);
		// This list is written before the two top-space ints, matching the read side; moving
		// either call alone would misread every value after it.
		dest.writeTypedList(redirectionType);
        dest.writeInt(subtitleTopSpaceVisibility);
        dest.writeInt(ctaTopSpaceVisibility);
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override public int describeContents() {
		return 0;
	}

	public CmsImage getImage() {
		return image;
	}

	public void setImage(CmsImage image) {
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

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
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

	public int getDescriptionContainerVisibility() {
		return descriptionContainerVisibility;
	}

	public void setDescriptionContainerVisibility(int descriptionContainerVisibility) {
		this.descriptionContainerVisibility = descriptionContainerVisibility;
	}

	public String getCta() {
		return cta;
	}

	public void setCta(String cta) {
		this.cta = cta;
	}

	public int getVideoButtonVisibility() {
		return videoButtonVisibility;
	}

	public void setVideoButtonVisibility(int videoButtonVisibility) {
		this.videoButtonVisibility = videoButtonVisibility;
	}

	public ArrayList<RedirectionType> getRedirectionType() {
		return redirectionType;
	}

	public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
		this.redirectionType = redirectionType;
	}

	public String getCtaColor() {
		return ctaColor;
	}

	public void setCtaColor(String ctaColor) {
		this.ctaColor = ctaColor;
	}

	public String getCta2() {
		return cta2;
	}

	public void setCta2(String cta2) {
		this.cta2 = cta2;
	}

	public String getCta2Color() {
		return cta2Color;
	}

	public int getCta2Visibility() {
		return cta2Visibility;
	}

	public void setCta2Visibility(int cta2Visibility) {
		this.cta2Visibility = cta2Visibility;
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
}
