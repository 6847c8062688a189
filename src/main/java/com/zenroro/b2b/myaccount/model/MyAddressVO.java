/*
 * Turns a raw shipping address into the values an address row shows: id, name, mobile, a one-line
 * address text, a default suffix and an enabled state, plus two View visibility values. The mode
 * passed to the constructor decides whether the selection control or the overflow control is
 * visible. In one mode it also takes the enabled state from the address's returnable flag. The
 * visibility fields are final and fixed at construction, the rest have setters, and everything
 * round-trips through a Parcel field by field.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class MyAddressVO implements Parcelable {
    public static final Creator<MyAddressVO> CREATOR = new Creator<MyAddressVO>() {
        @Override
        public MyAddressVO createFromParcel(Parcel in) {
            return new MyAddressVO(in);
        }

        @Override
        public MyAddressVO[] newArray(int size) {
            return new MyAddressVO[size];
        }
    };
    /**
     * Holds View.VISIBLE or View.GONE. Every branch of the address constructor sets this and
     * overflowVisibility to opposite values.
     */
    private final int selectionVisibility;
    private final int overflowVisibility;
    private String addressId;
    private String name;
    private String mobile;
    private String addressString;
    private AccShippingAddress raw;
    private boolean isDefault;
    /**
     * Starts true, so only mode 49 can make it false at construction. A null address leaves it
     * true.
     */
    private boolean isEnabled = true;
    private String defaultString;

    public MyAddressVO(AccShippingAddress address, int mode) {
        // A null address leaves the text fields null and isDefault false. It gets the same layout
        // as mode 50: overflow shown, selection hidden.
        if (address != null) {
            this.isDefault = address.isDefault;
            this.addressId = address.getAddressId();
            this.raw = address;
            this.name = address.getName();
            this.mobile = address.getMobileNumber();
            addressString = getFormatedAddressString(address);
            // The suffix is " (default)" for the default address and an empty string, not null,
            // otherwise. setDefault keeps it in step with isDefault later.
            this.defaultString = isDefault ? " (default)" : "";
            switch (mode) {
                // Mode 50 hides selection, shows overflow and leaves enabled at true.
                case 50: {
                    selectionVisibility = View.GONE;
                    overflowVisibility = View.VISIBLE;
                    break;
                }
                // Mode 49 shows selection and sets enabled only when the address's isReturnable()
                // is true.
                case 49: {
                    selectionVisibility = View.VISIBLE;
                    overflowVisibility = View.GONE;
                    isEnabled = address.isReturnable();
                    break;
                }
                // Any other mode shows selection and is always enabled.
                default: {
                    selectionVisibility = View.VISIBLE;
                    overflowVisibility = View.GONE;
                    isEnabled = true;
                }
            }
        } else {
            selectionVisibility = View.GONE;
            overflowVisibility = View.VISIBLE;
        }
    }

    protected MyAddressVO(Parcel in) {
        // Reads in writeToParcel's order: two visibility ints, four strings, the raw address, two
        // flag bytes, then the suffix.
        selectionVisibility = in.readInt();
        overflowVisibility = in.readInt();
        addressId = in.readString();
        name = in.readString();
        mobile = in.readString();
        addressString = in.readString();
        raw = in.readParcelable(AccShippingAddress.class.getClassLoader());
        isDefault = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        defaultString = in.readString();
    }

    /**
     * Joins the non-empty first line, second line, city and state, each followed by ", ", then
     * appends "Pin " and the pincode when it is non-null. Example: first line "12 Main Rd", no
     * second line, city "Pune", no state, pincode 411001 gives "12 Main Rd, Pune, Pin 411001".
     */
    private String getFormatedAddressString(AccShippingAddress address) {
        String addressString = "";
        if (address.getFirstLine() != null && !address.getFirstLine().isEmpty()) {
            addressString = addressString + address.getFirstLine() + ", ";
        }
        if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
            addressString = addressString + address.getSecondLine() + ", ";
        }
        if (address.getCity() != null && !address.getCity().isEmpty()) {
            addressString = addressString + address.getCity() + ", ";
        }
        if (address.getState() != null && !address.getState().isEmpty()) {
            addressString = addressString + address.getState() + ", ";
        }
        if (address.getPincode() != null) {
            addressString = addressString + "Pin " + address.getPincode();
        }
        return addressString.endsWith(",") ? addressString.substring(0, addressString.length() - 1) : addressString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressString() {
        return addressString;
    }

    public String getDefaultString() {
        return defaultString;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOverflowVisibility() {
        return overflowVisibility;
    }

    public AccShippingAddress getRaw() {
        return raw;
    }

    public int getSelectionVisibility() {
        return selectionVisibility;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    /**
     * Sets the flag and the suffix together. Calling setDefaultString alone would let the two
     * disagree.
     */
    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
        this.defaultString = aDefault ? " (default)" : "";
    }

    public void setDefaultString(String defaultString) {
        this.defaultString = defaultString;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRaw(AccShippingAddress raw) {
        this.raw = raw;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectionVisibility);
        dest.writeInt(overflowVisibility);
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(addressString);
        dest.writeParcelable(raw, flags);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the parcel
        // constructor treats any non-zero byte as true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(defaultString);
    }
}
