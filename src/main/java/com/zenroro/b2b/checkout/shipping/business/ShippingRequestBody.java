/*
 * The body of the shipping step's request. The products list comes from BagRequestBodyAbstract,
 * typed by I, and is sent with a shipping method per SKU and the address id. A Product takes one
 * of two shapes: a SKU with a quantity, or a SKU with style id, product id and favourite flag. The
 * fields not given keep their defaults. ShippingMethod also travels through Parcels, reading its
 * three strings in the order it writes them.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;

import java.util.List;

public class ShippingRequestBody<I extends List<ShippingRequestBody.Product>> extends BagRequestBodyAbstract<I> {

    private List<ShippingMethod> shippingMethods;
    /**
     * Has a setter but no getter here.
     */
    private String addressId;

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public I getProducts() {
        return super.getProducts();
    }

    public static class Product {
        private String skuId;
        private int qty;
        private String styleId;
        private String productId;
        /**
         * False unless the second constructor or setFavourite sets it.
         */
        private boolean isFavourite;

        /**
         * Style and product ids stay null with this constructor; with the other one, qty stays 0.
         */
        public Product(String skuId, int qty) {
            this.skuId = skuId;
            this.qty = qty;
        }

        public Product(String skuId, String styleId, String productId, boolean isFavourite) {
            this.skuId = skuId;
            this.styleId = styleId;
            this.productId = productId;
            this.isFavourite = isFavourite;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isFavourite() {
            return isFavourite;
        }

        public void setFavourite(boolean favourite) {
            isFavourite = favourite;
        }
    }

    public static class ShippingMethod implements Parcelable {

        public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
            @Override
            public ShippingMethod createFromParcel(Parcel source) {
                return new ShippingMethod(source);
            }

            @Override
            public ShippingMethod[] newArray(int size) {
                return new ShippingMethod[size];
            }
        };
        protected String skuId;
        protected String shippingMethod;
        /**
         * Not set by the public constructor; it stays null unless setStoreId is called.
         */
        protected String storeId;

        public ShippingMethod(String skuId, String shippingMethod) {
            this.skuId = skuId;
            this.shippingMethod = shippingMethod;
        }

        /**
         * Reads skuId, shippingMethod and storeId in the order writeToParcel writes them.
         */
        protected ShippingMethod(Parcel in) {
            skuId = in.readString();
            shippingMethod = in.readString();
            storeId = in.readString();
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getShippingMethod() {
            return shippingMethod;
        }

        public void setShippingMethod(String shippingMethod) {
            this.shippingMethod = shippingMethod;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null storeId is written as a null string and read back as null.
            dest.writeString(skuId);
            dest.writeString(shippingMethod);
            dest.writeString(storeId);
        }
    }
}
