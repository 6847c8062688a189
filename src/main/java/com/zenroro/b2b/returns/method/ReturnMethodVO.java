/*
 * Holds one return method's display text, the ids behind it (address id, pincode, fulfilment
 * centre id) and visibility flags for the address, change and select-address parts, which
 * ReturnMethodAdapter reads. It is Parcelable, so a list of methods can survive in a Bundle. It is
 * Cloneable, so a screen can work on a copy.
 */
package com.zenroro.b2b.returns.method;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A way to return an item (a return mode of the order: reverse pickup from an address, or shipping it to a
 * fulfilment centre), as the return method screen shows it: its title and description, the address it goes with,
 * and whether the user chose it.
 */
public class ReturnMethodVO implements Parcelable, Cloneable {

    /**
     * Static CREATOR used by Parcel to rebuild instances from the parcel constructor.
     */
    public static final Creator<ReturnMethodVO> CREATOR = new Creator<ReturnMethodVO>() {
        @Override
        public ReturnMethodVO createFromParcel(Parcel in) {
            return new ReturnMethodVO(in);
        }

        @Override
        public ReturnMethodVO[] newArray(int size) {
            return new ReturnMethodVO[size];
        }
    };

    /**
     * Besides what the tile shows, the type, address id, pincode and fcId ride along and are
     * parcelled with the rest.
     */
    private String type;
    private String title;
    private String description;
    private String addressTitle;
    private String address;
    private String addressId;
    private String pincode;
    private String fcId;
    private boolean selected;
    /**
     * Defaults: change link hidden, address shown, select-address link hidden, until the setters
     * say otherwise.
     */
    private int changeVisibility = View.GONE;
    private int addressVisibility = View.VISIBLE;
    private int selectAddressVisibility = View.GONE;

    public ReturnMethodVO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, the selected byte, then the
     * three visibility ints. A mismatch would shift every later field.
     */
    protected ReturnMethodVO(Parcel in) {
        type = in.readString();
        title = in.readString();
        description = in.readString();
        addressTitle = in.readString();
        address = in.readString();
        addressId = in.readString();
        pincode = in.readString();
        fcId = in.readString();
        // The boolean travels as one byte: 1 for selected, 0 otherwise.
        selected = in.readByte() != 0;
        changeVisibility = in.readInt();
        addressVisibility = in.readInt();
        selectAddressVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(addressTitle);
        dest.writeString(address);
        dest.writeString(addressId);
        dest.writeString(pincode);
        dest.writeString(fcId);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(changeVisibility);
        dest.writeInt(addressVisibility);
        dest.writeInt(selectAddressVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field-for-field copy. Every field is a String or a primitive, so changing selected or a
     * visibility on the copy leaves the original unchanged.
     */
    @Override
    public ReturnMethodVO clone() {
        try {
            return (ReturnMethodVO) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() does not throw here; the catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getFcId() {
        return fcId;
    }

    public void setFcId(String fcId) {
        this.fcId = fcId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getChangeVisibility() {
        return changeVisibility;
    }

    /**
     * Takes a View visibility constant. The adapter applies it only while the address itself is
     * visible.
     */
    public void setChangeVisibility(int changeVisibility) {
        this.changeVisibility = changeVisibility;
    }

    public int getAddressVisibility() {
        return addressVisibility;
    }

    /**
     * Also controls the address title row and gates the change link.
     */
    public void setAddressVisibility(int addressVisibility) {
        this.addressVisibility = addressVisibility;
    }

    public int getSelectAddressVisibility() {
        return selectAddressVisibility;
    }

    public void setSelectAddressVisibility(int selectAddressVisibility) {
        this.selectAddressVisibility = selectAddressVisibility;
    }
}
