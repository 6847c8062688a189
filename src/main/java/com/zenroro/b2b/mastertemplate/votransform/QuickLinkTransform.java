/*
 * Holds a title and a list of redirection targets for a quick link block, carried as a Parcelable
 * with the title written before the list. getRedirectionType maps a position to a target and falls
 * back to the first one.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class QuickLinkTransform extends IMasterVOTransform{

	ArrayList<RedirectionType> redirectionType = new ArrayList<>();

	String title;

	public static final Parcelable.Creator<QuickLinkTransform> CREATOR = new Parcelable.Creator<QuickLinkTransform>() {
		@Override
		public QuickLinkTransform createFromParcel(Parcel in) {
			return new QuickLinkTransform(in);
		}

		@Override
		public QuickLinkTransform[] newArray(int size) {
			return new QuickLinkTransform[size];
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

	public QuickLinkTransform(String templateId, String customId) {
		super(templateId, customId);
	}

	/**
	 * Reads the title, then the typed list, which is the same order writeToParcel uses.
	 */
	public QuickLinkTransform(Parcel in) {
		super(in);
		title = in.readString();
		redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
	}

	@Override public int getViewType() {
		return 306;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeTypedList(redirectionType);
	}

	@Override public int describeContents() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<RedirectionType> getRedirectionType() {
		return redirectionType;
	}

	public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
		this.redirectionType = redirectionType;
	}

}
