/*
 * Carries one listing style whose images are a string-to-string map, and moves it between Android
 * components through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing both
 * together. The in-stock flag has three states (true, false, null) and travels as an int;
 * isInStock reports the unknown state as in stock.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class StyleItem extends ProductBase<HashMap<String, String>> implements Parcelable {
    /**
     * The initializer sets true before the constructor body runs, and the Parcel constructor then
     * overwrites it with whatever was written.
     */
    Boolean inStock=true;

    protected StyleItem(Parcel in) {
        discountInPercentage = in.readDouble();
        id = in.readString();
        topPick = in.readByte() != 0;
        int tempInStock = in.readInt();
        // -1 restores null; any other value gives false for 0 and true for anything else,
        // mirroring the encoding in writeToParcel.
        inStock = tempInStock == -1 ? null : tempInStock != 0;
        actualPrice = in.readDouble();
        sellingPrice = in.readDouble();
        name = in.readString();
        brand = in.readString();
        url = in.readString();
        imagePath = in.readString();
        altImagePath = in.readString();
        images = in.readHashMap(String.class.getClassLoader());
    }

    public static final Creator<StyleItem> CREATOR = new Creator<StyleItem>() {
        @Override
        public StyleItem createFromParcel(Parcel in) {
            return new StyleItem(in);
        }

        @Override
        public StyleItem[] newArray(int size) {
            return new StyleItem[size];
        }
    };

    @Override
    public HashMap<String, String> getImages() {
        return (HashMap<String, String>) images;
    }

    public HashMap<String, String> getImagesMap() {
        return ((HashMap<String, String>) images);
    }
    /**
     * Null means the stock state is unknown and counts as in stock, so only an explicit false
     * makes this return false.
     */
    public boolean isInStock() {
        if(inStock==null){
            return true;
        }
        return inStock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(discountInPercentage);
        dest.writeString(id);
        dest.writeByte((byte) (topPick ? 1 : 0));
        // Encodes null as -1, true as 1 and false as 0, so the reader can rebuild all three
        // states.
        dest.writeInt(inStock == null ? -1 : (inStock ? 1 : 0));
        dest.writeDouble(actualPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(url);
        dest.writeString(imagePath);
        dest.writeString(altImagePath);
        dest.writeMap((Map) images);
    }
}
