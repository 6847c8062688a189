/*
 * Parcelable launch argument for the order screen, saying whether to open the order list or one
 * order's details. The int constructor takes a type, the String constructor sets an order id and
 * forces the details type, and the Parcel pair writes and reads type then orderId in that order.
 */
package com.zenroro.b2b.myorder;

import android.os.Parcel;
import android.os.Parcelable;

public class MyOrderArgument implements Parcelable {
    public static final int ORDER_LIST = 39;
    public static final int ORDER_DETAILS = 40;

    public static final Creator<MyOrderArgument> CREATOR = new Creator<MyOrderArgument>() {
        @Override
        public MyOrderArgument createFromParcel(Parcel in) {
            return new MyOrderArgument(in);
        }

        @Override
        public MyOrderArgument[] newArray(int size) {
            return new MyOrderArgument[size];
        }
    };
    private final int type;
    private String orderId;

    /**
     * orderId stays null here, even if type is ORDER_DETAILS.
     */
    public MyOrderArgument(int type) {
        this.type = type;
    }

    public MyOrderArgument(String orderId) {
        this.orderId = orderId;
        this.type = ORDER_DETAILS;
    }

    protected MyOrderArgument(Parcel in) {
        // Any stored value other than 40 reads back as ORDER_LIST; for example, a written 5
        // becomes 39.
        this.type = in.readInt() == ORDER_DETAILS ? ORDER_DETAILS : ORDER_LIST;
        this.orderId = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write in the same order as the Parcel constructor reads: type, then orderId.
        dest.writeInt(type);
        dest.writeString(orderId);
    }
}
