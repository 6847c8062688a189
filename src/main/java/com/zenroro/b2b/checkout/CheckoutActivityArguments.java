package com.zenroro.b2b.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;

/**
 * What {@link CheckoutActivity} is opened with: the step it starts at (1 the bag, 2 the shipping step, as the
 * product page's "buy now" and the checkout links open it) and, for the shipping step, the delivery method chosen.
 */
public class CheckoutActivityArguments implements Parcelable {

    public static final Creator<CheckoutActivityArguments> CREATOR = new Creator<CheckoutActivityArguments>() {
        @Override
        public CheckoutActivityArguments createFromParcel(Parcel in) {
            return new CheckoutActivityArguments(in);
        }

        @Override
        public CheckoutActivityArguments[] newArray(int size) {
            return new CheckoutActivityArguments[size];
        }
    };

    /**
     * The start step is fixed once built, and only the shipping arguments can be set later.
     * CheckoutActivity reads those only when the flag is the shipping step.
     */
    private final int checkoutFlag;
    private ShippingFragmentArguments shippingFragmentArguments;

    public CheckoutActivityArguments(int checkoutFlag) {
        this.checkoutFlag = checkoutFlag;
    }

    /**
     * Reads in the order writeToParcel writes: the flag, then the shipping arguments, which may be
     * null. The two methods must change together.
     */
    protected CheckoutActivityArguments(Parcel in) {
        checkoutFlag = in.readInt();
        shippingFragmentArguments = in.readParcelable(ShippingFragmentArguments.class.getClassLoader());
    }

    public int getCheckoutFlag() {
        return checkoutFlag;
    }

    public ShippingFragmentArguments getShippingFragmentArguments() {
        return shippingFragmentArguments;
    }

    public void setShippingFragmentArguments(ShippingFragmentArguments shippingFragmentArguments) {
        this.shippingFragmentArguments = shippingFragmentArguments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkoutFlag);
        dest.writeParcelable(shippingFragmentArguments, flags);
    }
}
