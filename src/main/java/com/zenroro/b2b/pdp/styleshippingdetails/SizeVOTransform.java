/*
 * Parcelable view model for one size choice: it wraps a Sku and a selection flag, and takes its
 * availability and size label from the sku. The parcel holds the sku followed by the flag written
 * as 1 or 0, read back in that same order.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.style.Sku;

public class SizeVOTransform implements Parcelable {

    public static final Creator<SizeVOTransform> CREATOR = new Creator<SizeVOTransform>() {
        @Override
        public SizeVOTransform createFromParcel(Parcel source) {
            return new SizeVOTransform(source);
        }

        @Override
        public SizeVOTransform[] newArray(int size) {
            return new SizeVOTransform[size];
        }
    };
    private Sku sku;
    private boolean isSelected;

    public SizeVOTransform(Sku sku) {
        this.sku = sku;
    }

    public SizeVOTransform(Parcel in) {
        this.sku  = in.readParcelable(Sku.class.getClassLoader());
        // Only 1 restores the selected state; any other int reads as unselected.
        this.isSelected = in.readInt() == 1;
    }

    /**
     * Availability is the sku's in-stock flag, which SizeAdapter uses to disable the button for
     * out-of-stock sizes.
     */
    public boolean isAvailable() {
        return sku.getInStock();
    }

    public String getSize() {
      return  sku.getSize();
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sku, flags);
        dest.writeInt(this.isSelected ? 1 : 0);
    }
}
