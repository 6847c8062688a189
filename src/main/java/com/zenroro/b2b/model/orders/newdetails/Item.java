/*
 * One ordered item: its product, prices and discount, return and cancellation eligibility,
 * delivery info, exchange details, status lists, current status and reviews. It is Parcelable:
 * writeToParcel and the Parcel constructor handle the same nine values in the same order, from
 * item id through delivery date info. The nested ExchangeDetails holds an exchangeable flag, a
 * size chart id and a list of skus.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.style.Sku;

import java.util.ArrayList;
import java.util.List;

public class Item implements Parcelable {

    private String itemId;
    private String returnId;
    private Product product;
    private double price;
    private double discountedPrice;
    private double discountInPercentage;
    private boolean eligibleForReturn;
    private boolean eligibleForCancellation;
    private String itemDeliveryDateInfo;
    private ExchangeDetails exchangeDetails;
    /**
     * Elements are untyped Object, so callers must check or cast each entry.
     */
    private List<Object> states;
    private List<Object> itemReturnStatus;
    private OrderItemStatus itemStatus;
    private boolean reviewPresent;
    private List<ReviewModel> reviews;

    /**
     * Reads must mirror writeToParcel: two strings, the product, three doubles, two flag bytes,
     * then the delivery string.
     */
    protected Item(Parcel in) {
        itemId = in.readString();
        returnId = in.readString();
        // Product's class loader lets readParcelable rebuild the nested Product; a product written
        // as null reads back as null.
        product = in.readParcelable(Product.class.getClassLoader());
        price = in.readDouble();
        discountedPrice = in.readDouble();
        discountInPercentage = in.readDouble();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        eligibleForReturn = in.readByte() != 0;
        eligibleForCancellation = in.readByte() != 0;
        itemDeliveryDateInfo = in.readString();
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getItemId() {
        return itemId;
    }

    public String getReturnId() {
        return returnId;
    }

    public Product getProduct() {
        return product;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    public boolean getEligibleForReturn() {
        return eligibleForReturn;
    }

    public boolean getEligibleForCancellation() {
        return eligibleForCancellation;
    }

    public String getItemDeliveryDateInfo() {
        return itemDeliveryDateInfo;
    }

    public ExchangeDetails getExchangeDetails() {
        return exchangeDetails;
    }

    public List<Object> getStates() {
        return states;
    }

    public List<Object> getItemReturnStatus() {
        return itemReturnStatus;
    }

    public OrderItemStatus getItemStatus() {
        return itemStatus;
    }

    public boolean isReviewPresent() {
        return reviewPresent;
    }

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(returnId);
        // writeParcelable records the Product's class name along with its fields, so the reader
        // needs no extra type tag.
        dest.writeParcelable(product, flags);
        dest.writeDouble(price);
        dest.writeDouble(discountedPrice);
        dest.writeDouble(discountInPercentage);
        dest.writeByte((byte) (eligibleForReturn ? 1 : 0));
        dest.writeByte((byte) (eligibleForCancellation ? 1 : 0));
        dest.writeString(itemDeliveryDateInfo);
    }

    public static class ExchangeDetails {

        private boolean exchangable;
        private String sizeChartId;
        /**
         * Starts empty, so getSkus returns a list even when no skus were set, unless
         * deserialization writes null.
         */
        private ArrayList<Sku> skus = new ArrayList<>();

        public boolean isExchangable() {
            return exchangable;
        }

        public String getSizeChartId() {
            return sizeChartId;
        }

        public ArrayList<Sku> getSkus() {
            return skus;
        }
    }
}
