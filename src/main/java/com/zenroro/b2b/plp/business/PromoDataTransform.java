/*
 * Parcelable data item for a promotion or coupon row, holding text fields and two visibility
 * integers. Its type field doubles as the IViewType view type. The Parcel order is
 * couponDescription, couponDiscount, displayName, endDate, name, tnc, type, ctaType, id,
 * ctaVisibility, addProductCtaVisibility. The protected constructor must read in exactly that
 * order, or every later field shifts.
 */
package com.zenroro.b2b.plp.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class PromoDataTransform implements IViewType, Parcelable {


    /**
     * Defaults to 0, the value of View.VISIBLE, until set.
     */
    int addProductCtaVisibility;
    String couponDescription;
    /**
     * Also defaults to 0, the value of View.VISIBLE.
     */
    int ctaVisibility;
    String couponDiscount;
    String name;
    String endDate;
    String displayName;
    String tnc;
    /**
     * Returned by both getType and getViewType, so setType also changes the view type.
     */
    int type;
    String ctaType;
    String id;

    public PromoDataTransform() {
    }

    /**
     * Used by CREATOR; each read mirrors a write in writeToParcel, strings and ints alike, in the
     * same position.
     */
    protected PromoDataTransform(Parcel in) {
        couponDescription = in.readString();
        couponDiscount = in.readString();
        displayName = in.readString();
        endDate = in.readString();
        name = in.readString();
        tnc = in.readString();
        type = in.readInt();
        ctaType = in.readString();
        id = in.readString();
        ctaVisibility = in.readInt();
        addProductCtaVisibility = in.readInt();
    }

    public int getAddProductCtaVisibility() {
        return addProductCtaVisibility;
    }

    public void setAddProductCtaVisibility(int addProductCtaVisibility) {
        this.addProductCtaVisibility = addProductCtaVisibility;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in sync with the protected constructor when adding or removing fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponDescription);
        dest.writeString(couponDiscount);
        dest.writeString(displayName);
        dest.writeString(endDate);
        dest.writeString(name);
        dest.writeString(tnc);
        dest.writeInt(type);
        dest.writeString(ctaType);
        dest.writeString(id);
        dest.writeInt(ctaVisibility);
        dest.writeInt(addProductCtaVisibility);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same value as getType, used to select the row kind.
     */
    @Override
    public int getViewType() {
        return type;
    }

    public String getCtaType() {

        return ctaType;

    }

    public void setCtaType(String ctaType) {
        this.ctaType = ctaType;
    }

    public String getId() {

        return id;

    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCtaVisibility() {
        return ctaVisibility;
    }

    public void setCtaVisibility(int ctaVisibility) {
        this.ctaVisibility = ctaVisibility;
    }

    /**
     * Rebuilds instances through the protected parcel constructor.
     */
    public static final Creator<PromoDataTransform> CREATOR = new Creator<PromoDataTransform>() {
        @Override
        public PromoDataTransform createFromParcel(Parcel in) {
            return new PromoDataTransform(in);
        }

        @Override
        public PromoDataTransform[] newArray(int size) {
            return new PromoDataTransform[size];
        }
    };


}
