/*
 * Carries what a product listing needs: a title, a URL, a StylesListRequest and two flags. It is
 * passed between screens as a Parcelable, and the constructors cover request-only, search-query
 * and deep-link cases.
 */
package com.zenroro.b2b.plp;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;

public class ProductListingArgument implements Parcelable {

    /**
     * These fields are package-private, so PLPActivity reads url directly. The single-argument
     * constructor leaves title and url null.
     */
    String title;
    String url;
    boolean hasDeepLinkParams = false;
    private boolean logSearchEvent;

    StylesListRequest stylesListRequest;

    public ProductListingArgument(String title, String url, StylesListRequest stylesListRequest) {
        this.title = title;
        this.url = url;
        this.stylesListRequest = stylesListRequest;
    }

    public ProductListingArgument(String title, String url, String searchQuery) {
        this.title = title;
        this.url = url;
        ArrayList<String> filters = new ArrayList<>(1);
        filters.add(searchQuery);
        // Wraps the query in a one-element filter list inside a new request built with 20 and 1.
        this.stylesListRequest = new StylesListRequest(20, 1, filters);
    }

    public ProductListingArgument(StylesListRequest stylesListRequest) {
        this.stylesListRequest = stylesListRequest;
    }

    protected ProductListingArgument(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, with logSearchEvent as
        // an int and hasDeepLinkParams as a byte. Changing one side without the other corrupts
        // every later field.
        logSearchEvent = in.readInt() == 1;
        title = in.readString();
        url = in.readString();
        hasDeepLinkParams = in.readByte() != 0;
        stylesListRequest = in.readParcelable(StylesListRequest.class.getClassLoader());
    }

    public ProductListingArgument(String title, String url, boolean hasDeepLinkParams, StylesListRequest stylesListRequest) {
        this.title = title;
        this.url = url;
        this.hasDeepLinkParams = hasDeepLinkParams;
        this.stylesListRequest = stylesListRequest;
    }

    public ProductListingArgument(String title, String url, StylesListRequest stylesListRequest, boolean logSearchEvent) {
        // Chains to the three-argument constructor and adds only logSearchEvent, so
        // hasDeepLinkParams stays false.
        this(title, url, stylesListRequest);
        this.logSearchEvent = logSearchEvent;
    }

    public StylesListRequest getStylesListRequest() {
        return stylesListRequest;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasDeepLinkParams() {
        return hasDeepLinkParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: logSearchEvent true is written as 1, which the reading constructor turns back
        // into true through the == 1 check.
        dest.writeInt(logSearchEvent ? 1 : 0);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeByte((byte) (hasDeepLinkParams ? 1 : 0));
        dest.writeParcelable(stylesListRequest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductListingArgument> CREATOR = new Creator<ProductListingArgument>() {
        @Override
        public ProductListingArgument createFromParcel(Parcel in) {
            return new ProductListingArgument(in);
        }

        @Override
        public ProductListingArgument[] newArray(int size) {
            return new ProductListingArgument[size];
        }
    };

    public void setHasDeepLinkParams(boolean hasDeepLinkParams) {
        this.hasDeepLinkParams = hasDeepLinkParams;
    }

    public void setStylesListRequest(StylesListRequest stylesListRequest) {
        this.stylesListRequest = stylesListRequest;
    }

    public boolean isLogSearchEvent() {
        return logSearchEvent;
    }
}
