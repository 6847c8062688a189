/*
 * Carries the URL to resolve and how the redirection dialog should behave, and is passed between
 * components as a Parcelable. The constructors set the URL and title and may set the two flags;
 * brandId is set only through its setter. The parcel constructor and writeToParcel must read and
 * write the same fields in the same order.
 */
package com.zenroro.b2b.redirection;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlRedirectionArguments implements Parcelable {

    /**
     * Defaults to false, so a failed redirect does not fall back to the brand home.
     */
    boolean launchHomeOnFail = false;

    /**
     * Defaults to true, so the progress bar stays visible unless the four-argument constructor
     * turns it off.
     */
    boolean showLoader = true;
    String url, title, brandId;

    /**
     * Reads in the exact order writeToParcel writes: url, title, the two flag bytes, then brandId.
     * Reordering either side shifts every later field.
     */
    protected UrlRedirectionArguments(Parcel in) {
        url = in.readString();
        title = in.readString();
        launchHomeOnFail = in.readByte() == 1;
        showLoader = in.readByte() == 1;
        brandId = in.readString();
    }

    public UrlRedirectionArguments(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public UrlRedirectionArguments(String url, String title, boolean launchHomeOnFail) {
        this.url = url;
        this.title = title;
        this.launchHomeOnFail = launchHomeOnFail;
    }

    public UrlRedirectionArguments(String url, String title, boolean launchHomeOnFail, boolean showLoader) {
        this.url = url;
        this.title = title;
        this.launchHomeOnFail = launchHomeOnFail;
        this.showLoader = showLoader;
    }


    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTitle() {
        return title;
    }


    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        // Each boolean is written as one byte, 1 for true and 0 for false, matching the == 1 test
        // on reading.
        dest.writeByte((byte) (this.launchHomeOnFail ? 1 : 0));
        dest.writeByte((byte) (this.showLoader ? 1 : 0));
        dest.writeString(this.brandId);
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator<UrlRedirectionArguments> CREATOR = new Creator<UrlRedirectionArguments>() {
        @Override
        public UrlRedirectionArguments createFromParcel(Parcel source) {
            return new UrlRedirectionArguments(source);
        }

        @Override
        public UrlRedirectionArguments[] newArray(int size) {
            return new UrlRedirectionArguments[size];
        }
    };
}
