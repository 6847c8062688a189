/*
 * Parcelable description of which master screen BrandActivity shows. The constructor that is
 * called fixes the type. A brand id, list and size give BRAND_MASTER; an id and url give
 * CATEGORY_MASTER; the no-arg and boolean constructors give HOME_MASTER, and the boolean one can
 * ask for the delight menu to open. Because type is final, a screen's kind never changes after
 * construction. Fields a constructor does not set stay null.
 */
package com.zenroro.b2b.mastertemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandParams implements Parcelable {

    public static final int HOME_MASTER = 1;
    public static final int BRAND_MASTER = 2;
    public static final int CATEGORY_MASTER = 3;
    /**
     * The only mutable flag besides id and request; BrandActivity clears it after auto-opening the
     * delight menu.
     */
    boolean openDelight;

    final int type;
    String id;
    BrandMasterRequest request;
    String url;
    String brandTemplateType;

    /**
     * The brand list and size are wrapped into a BrandMasterRequest, which BrandActivity reads the
     * first brand from.
     */
    public BrandParams(String id, ArrayList<String> request, int size, String brandTemplateType) {
        this.id = id;
        this.request = new BrandMasterRequest(request, size);
        this.brandTemplateType = brandTemplateType;
        type = BRAND_MASTER;
    }

    public BrandParams(String id, String url) {
        this.id = id;
        this.url = url;
        type = CATEGORY_MASTER;
    }

    public BrandParams() {
        type = HOME_MASTER;
    }

    public BrandParams(boolean openDelight) {
        this.openDelight = openDelight;
        type = HOME_MASTER;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public BrandMasterRequest getRequest() {
        return request;
    }

    public boolean isOpenDelight() {
        return openDelight;
    }

    public void setOpenDelight(boolean openDelight) {
        this.openDelight = openDelight;
    }

    public String getBrandTemplateType() {
        return brandTemplateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequest(BrandMasterRequest request) {
        this.request = request;
    }

    /**
     * Reads type, id, url, brandTemplateType, request and the flag byte in exactly writeToParcel's
     * order. A mismatch would shift every later field.
     */
    protected BrandParams(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        brandTemplateType = in.readString();
        // The nested request is restored with BrandMasterRequest's class loader, so its CREATOR
        // can be found.
        request = in.readParcelable(BrandMasterRequest.class.getClassLoader());
        openDelight = in.readByte() != 0; //openDelight == true if byte != 0
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(brandTemplateType);
        dest.writeParcelable(request, flags);
        dest.writeByte((byte) (openDelight ? 1 : 0)); //if openDelight == true, byte == 1
    }

    public static final Creator<BrandParams> CREATOR = new Creator<BrandParams>() {
        @Override
        public BrandParams createFromParcel(Parcel in) {
            return new BrandParams(in);
        }

        @Override
        public BrandParams[] newArray(int size) {
            return new BrandParams[size];
        }
    };
}
