/*
 * Models the footer tile with two fixed links, privacy policy and terms and conditions, each with
 * a display title and a path. The constructor turns the two static paths into RedirectionType
 * entries, so index 0 is the privacy link and index 1 is the terms link. The class keeps its own
 * position field, overriding the base getter and setter. Its parcel form adds the titles, paths,
 * that position and the redirection list after the base fields.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

import app.core.AppConstants;

public class FooterTransform extends IMasterVOTransform {
    String privacyTitle = "Privacy Policy";
    public static String privacyURL = "/privacypolicy";

    String tAndCTitle = "Terms & Conditions";
    /**
     * Looked up once, when the class is initialized, from AppConstants.termsPathByBrand with a
     * fixed key. Constructors that run afterwards use whatever value the field holds at that time.
     */
    public static String tAndCURL = AppConstants.termsPathByBrand.get("nnnow");
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    int position;

    public FooterTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }


    public String getPrivacyTitle() {
        return privacyTitle;
    }

    @Override
    public int getViewType() {
        return FOOTER_VIEW;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A freshly constructed footer has only indexes 0 and 1; any other index throws from
     * ArrayList.get.
     */
    @Override
    public RedirectionType getRedirectionType(int index) {
        return redirectionType.get(index);
    }

    public String gettAndCTitle() {
        return tAndCTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(privacyTitle);
        parcel.writeString(privacyURL);
        parcel.writeString(tAndCTitle);
        parcel.writeString(tAndCURL);
        parcel.writeInt(position);
        parcel.writeTypedList(redirectionType);
    }

    protected FooterTransform(Parcel in) {
        super(in);
        privacyTitle = in.readString();
        privacyURL = in.readString();
        tAndCTitle = in.readString();
        tAndCURL = in.readString();
        position = in.readInt();

        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    public static final Parcelable.Creator<FooterTransform> CREATOR = new Parcelable.Creator<FooterTransform>() {
        @Override
        public FooterTransform createFromParcel(Parcel parcel) {
            return new FooterTransform(parcel);
        }

        @Override
        public FooterTransform[] newArray(int i) {
            return new FooterTransform[i];
        }
    };
}
