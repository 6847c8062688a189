package com.zenroro.b2b.redirection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a url leads, as the redirection resolved it: the page type, the url to open, the id of the page's item and
 * the extras its screen needs. Kept across a restart of the redirection dialog.
 */
public class UrlRedirectionResult implements Parcelable {

    final String id;
    final String url;
    /**
     * There is no getter for it; within this package it is read as a field.
     */
    final int pageType;
    final Bundle extras;

    public UrlRedirectionResult(String id, String url, int pageType, Bundle extras) {
        this.id = id;
        this.url = url;
        this.pageType = pageType;
        this.extras = extras;
    }

    /**
     * Same order as writeToParcel: id, url, page type, extras.
     */
    protected UrlRedirectionResult(Parcel in) {
        id = in.readString();
        url = in.readString();
        pageType = in.readInt();
        // Read with this class's loader, which readBundle sets on the bundle, so Parcelable values
        // inside the extras can be rebuilt when they are read.
        extras = in.readBundle(getClass().getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeInt(pageType);
        dest.writeBundle(extras);
    }

    public static final Creator<UrlRedirectionResult> CREATOR = new Creator<UrlRedirectionResult>() {
        @Override
        public UrlRedirectionResult createFromParcel(Parcel in) {
            return new UrlRedirectionResult(in);
        }

        @Override
        public UrlRedirectionResult[] newArray(int size) {
            return new UrlRedirectionResult[size];
        }
    };
}
