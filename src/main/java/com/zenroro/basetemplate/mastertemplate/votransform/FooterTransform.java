/*
 * Describes a footer with two fixed links, a privacy page and a terms page, each with a title and
 * a path. The constructor turns the two paths into redirection entries in that order, so index 0
 * of the list is the privacy link and index 1 is the terms link. All fields, plus an int position,
 * are parcelled in one fixed order that the parcel constructor reads back.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

import app.core.AppConstants;

public class FooterTransform extends BaseMasterItemTransform {

    String privacyTitle = "Privacy Policy";
    String privacyURL = "/privacypolicy";
    String tAndCTitle = "Terms & Conditions";
    /**
     * Path taken from AppConstants.termsPathByBrand under a fixed key each time an instance is
     * built.
     */
    String tAndCURL = AppConstants.termsPathByBrand.get("nnnow");

    ArrayList<RedirectionType> redirectionType = new ArrayList<RedirectionType>();
    /**
     * Int position returned by the getPosition/setPosition overrides, held apart from the String
     * position passed to the base constructor.
     */
    int position;

    @Override
    public int getViewType() {
        return 305;
    }

    public FooterTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }

    protected FooterTransform(Parcel in) {
        super(in);
        redirectionType = new ArrayList<RedirectionType>();
        privacyTitle = in.readString();
        privacyURL = in.readString();
        tAndCTitle = in.readString();
        tAndCURL = in.readString();
        position = in.readInt();
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(privacyTitle);
        dest.writeString(privacyURL);
        dest.writeString(tAndCTitle);
        dest.writeString(tAndCURL);
        dest.writeInt(position);
        dest.writeTypedList(redirectionType);
    }

    public static final Parcelable.Creator<FooterTransform> CREATOR = new Parcelable.Creator<FooterTransform>() {
        @Override
        public FooterTransform createFromParcel(Parcel in) {
            return new FooterTransform(in);
        }

        @Override
        public FooterTransform[] newArray(int size) {
            return new FooterTransform[size];
        }
    };

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public String gettAndCTitle() {
        return tAndCTitle;
    }

    public String gettAndCURL() {
        return tAndCURL;
    }

    /**
     * Indexes straight into the list with no range check: 0 gives the privacy entry, 1 gives the
     * terms entry, and any other index throws IndexOutOfBoundsException.
     */
    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        return redirectionType.get(incomingClickedPosition);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

}
