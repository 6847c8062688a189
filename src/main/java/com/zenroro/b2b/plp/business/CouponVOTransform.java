/*
 * Offer row that adds a list of child view items and keeps its own count text, selection flag and
 * eligible-product visibility. The parent's accessors are overridden to use these fields. Only
 * those three values pass through a Parcel, written and read in the same order.
 */
package com.zenroro.b2b.plp.business;

import android.os.Parcel;

import com.zenroro.b2b.core.mvp.view.IViewType;

import java.util.ArrayList;
import java.util.List;

public class CouponVOTransform extends OfferVOTransform {


    public static final Creator<CouponVOTransform> CREATOR = new Creator<CouponVOTransform>() {
        @Override
        public CouponVOTransform createFromParcel(Parcel source) {
            return new CouponVOTransform(source);
        }

        @Override
        public CouponVOTransform[] newArray(int size) {
            return new CouponVOTransform[size];
        }
    };
    public static final int PROMOTION = 1;
    public static final int HEADER = 2;

    private String countText;
    private int showEligibleProductVisibility;
    /**
     * These private fields are separate from the same-named fields in OfferVOTransform; because of
     * the overrides, this class's copies are the ones read and written.
     */
    private boolean selected = false;

     /**
      * The no-argument constructor gives an empty list; the parcel constructor leaves it null.
      */
     List<IViewType> data;

    public CouponVOTransform() {
        data= new ArrayList<>();

    }

    /**
     * Reads countText, selected (1 means true) and the visibility in the order writeToParcel
     * writes them.
     */
    public CouponVOTransform(Parcel parcel) {
        countText = parcel.readString();
        selected = parcel.readInt() == 1;
        showEligibleProductVisibility=parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getCountText() {
        return countText;
    }

    public List<IViewType> getData() {
        return data;
    }

    @Override
    public int getShowEligibleProductVisibility() {
        return showEligibleProductVisibility;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setCountText(String countText) {
        this.countText = countText;
    }

    public void setData(List<IViewType> data) {
        this.data = data;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setShowEligibleProductVisibility(int showEligibleProductVisibility) {
        this.showEligibleProductVisibility = showEligibleProductVisibility;
    }

    /**
     * The order must match the parcel constructor; adding a field on one side only shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countText);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(showEligibleProductVisibility);
    }
}
