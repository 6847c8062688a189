/*
 * Carries the order id, item id, address, payment method and cancel flag into the returns screen
 * as a Parcelable. The public constructor derives the two payment flags once from the payment
 * method text. The parcel constructor restores those flags as they were stored instead of
 * recomputing them. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.zenroro.b2b.returns;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.orders.newdetails.AddressDetails;

public class ReturnArguments implements Parcelable {

    public static final Creator<ReturnArguments> CREATOR = new Creator<ReturnArguments>() {
        @Override
        public ReturnArguments createFromParcel(Parcel in) {
            return new ReturnArguments(in);
        }

        @Override
        public ReturnArguments[] newArray(int size) {
            return new ReturnArguments[size];
        }
    };
    private static final String CASH_ON_DELIVERY = "Cash on Delivery";
    private static final String PAID_AT_STORE = "Paid at Store";
    AddressDetails address;
    boolean cancel;
    String orderId;
    String itemId;
    String paymentMethod;
    String paymentMethodDisplayName;
    boolean cod;
    boolean payAtStore;

    public ReturnArguments(String orderId, String itemId, AddressDetails address, String paymentMethod, String paymentMethodDisplayName, boolean isCancel) {
        this.orderId = orderId;
        this.address = address;
        this.paymentMethod = paymentMethod;
        this.paymentMethodDisplayName = paymentMethodDisplayName;
        this.itemId = itemId;
        cancel = isCancel;
        // The match ignores case, and "Paid at Store" also counts as COD. For example, "paid at
        // store" sets both cod and payAtStore to true, "Cash on Delivery" sets only cod, and null
        // or any other method leaves both false.
        cod = paymentMethod != null && (paymentMethod.equalsIgnoreCase(CASH_ON_DELIVERY) || paymentMethod.equalsIgnoreCase(PAID_AT_STORE));
        payAtStore = paymentMethod != null && paymentMethod.equalsIgnoreCase(PAID_AT_STORE);
    }

    /**
     * Reads in exactly the order writeToParcel writes: orderId, address, paymentMethod, display
     * name, cod, cancel, itemId, payAtStore. Reordering either side shifts every later value.
     */
    protected ReturnArguments(Parcel in) {
        orderId = in.readString();
        address = in.readParcelable(AddressDetails.class.getClassLoader());
        paymentMethod = in.readString();
        paymentMethodDisplayName = in.readString();
        cod = in.readByte() != 0;
        cancel = in.readByte() != 0;
        itemId = in.readString();
        payAtStore = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AddressDetails getAddress() {
        return address;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodDisplayName() {
        return paymentMethodDisplayName;
    }

    public boolean isCOD() {
        return cod;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isPayAtStore() {
        return payAtStore;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeParcelable(address, flags);
        dest.writeString(paymentMethod);
        dest.writeString(paymentMethodDisplayName);
        // Booleans travel as single bytes, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (cod ? 1 : 0));
        dest.writeByte((byte) (cancel ? 1 : 0));
        dest.writeString(itemId);
        dest.writeByte((byte) (payAtStore ? 1 : 0));
    }
}
