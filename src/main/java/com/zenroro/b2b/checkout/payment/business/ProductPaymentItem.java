/*
 * A shipping-method entry that also carries a quantity, set once at construction. Its parcel
 * layout is the parent ShippingRequestBody.ShippingMethod data followed by qty. Both the Parcel
 * constructor and writeToParcel handle the parent part first, then the quantity.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

public class ProductPaymentItem extends ShippingRequestBody.ShippingMethod {

    public static final Creator<ProductPaymentItem> CREATOR = new Creator<ProductPaymentItem>() {
        @Override
        public ProductPaymentItem createFromParcel(Parcel source) {
            return new ProductPaymentItem(source);
        }

        @Override
        public ProductPaymentItem[] newArray(int size) {
            return new ProductPaymentItem[size];
        }
    };
    private final int qty;

    public ProductPaymentItem(String code, String shippingName, String storeId, int qty) {
        super(code, shippingName);
        // storeId is an inherited field, and it is set here after the parent constructor has taken
        // the code and shipping name.
        this.storeId = storeId;
        this.qty = qty;
    }

    protected ProductPaymentItem(Parcel in) {
        // The parent reads its own fields first, and qty is read last, mirroring writeToParcel.
        super(in);
        this.qty = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.qty);
    }
}
