/*
 * Promo row that extends Product.PromoDetails with display state: divider and T&C visibility, a
 * count text, a selection flag and an eligible-product visibility. Parceling writes the parent's
 * fields first, then countText, dividerVisible, selected as 1 or 0, and the visibility. The parcel
 * constructor reads them in that order. tncVisibility is not parceled, so a restored object starts
 * at GONE.
 */
package com.zenroro.b2b.plp.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.shipping.Product;

public class OfferVOTransform extends Product.PromoDetails {
    public static final Parcelable.Creator<OfferVOTransform> CREATOR = new Parcelable.Creator<OfferVOTransform>() {
        @Override
        public OfferVOTransform createFromParcel(Parcel source) {
            return new OfferVOTransform(source);
        }

        @Override
        public OfferVOTransform[] newArray(int size) {
            return new OfferVOTransform[size];
        }
    };
    /**
     * Defaults are View.VISIBLE for the divider and View.GONE for the T&C section.
     */
    public int dividerVisible = View.VISIBLE;
    public int tncVisibility = View.GONE;
    private String countText;
    private int showEligibleProductVisibility;
    private boolean selected = false;

    public OfferVOTransform() {
    }

    public OfferVOTransform(Parcel parcel) {
        // Must come first because writeToParcel writes the parent's fields before this class's
        // own.
        super(parcel);
        countText = parcel.readString();
        dividerVisible = parcel.readInt();
        selected = parcel.readInt() == 1;
        showEligibleProductVisibility = parcel.readInt();
    }


    public String getCountText() {
        return countText;
    }

    public int getShowEligibleProductVisibility() {
        return showEligibleProductVisibility;
    }


    /**
     * True only when the inherited tnc string is non-null and non-empty; synchronized on this
     * instance.
     */
    public synchronized boolean hasTnC() {
        return tnc != null && !tnc.isEmpty();
    }


    public boolean isSelected() {
        return selected;
    }


    public void setCountText(String countText) {
        this.countText = countText;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setShowEligibleProductVisibility(int showEligibleProductVisibility) {
        this.showEligibleProductVisibility = showEligibleProductVisibility;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(countText);
        dest.writeInt(dividerVisible);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(showEligibleProductVisibility);
    }
}
