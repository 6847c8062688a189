/*
 * Holds one promotion's content (description, discount, display name, end date, id, name,
 * promotion id and terms text) and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must be changed together. Setters
 * let callers fill or adjust the fields after unparcelling.
 */
package com.zenroro.b2b.checkout.promotions.newpromo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentModel implements Parcelable {
    String description;
    double discount;
    String displayName;
    String endDate;
    String id;
    String name;
    String promotionId;
    String tnc;

    /**
     * Reads fields in exactly the order writeToParcel wrote them, not declaration order: id comes
     * last, after tnc. Moving any line here without the matching write shifts every later value
     * into the wrong field.
     */
    protected ContentModel(Parcel in) {
        description = in.readString();
        discount = in.readDouble();
        displayName = in.readString();
        endDate = in.readString();
        name = in.readString();
        promotionId = in.readString();
        tnc = in.readString();
        id = in.readString();
    }

    public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
        @Override
        public ContentModel createFromParcel(Parcel in) {
            return new ContentModel(in);
        }

        @Override
        public ContentModel[] newArray(int size) {
            return new ContentModel[size];
        }
    };

    public double getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTnc() {
        return tnc;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Takes an int and widens it into the double field, so 15 is stored as 15.0.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }
    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, and the Parcel constructor must read the same
        // sequence.
        dest.writeString(description);
        dest.writeDouble(discount);
        dest.writeString(displayName);
        dest.writeString(endDate);
        dest.writeString(name);
        dest.writeString(promotionId);
        dest.writeString(tnc);
        dest.writeString(id);
    }
}
