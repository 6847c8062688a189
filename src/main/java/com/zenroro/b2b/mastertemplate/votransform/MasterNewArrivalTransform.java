/*
 * Holds a product list tile: a colored title and description with their visibility values, a list
 * of ProductVOTransform styles, legal brand names, a collection id, and flags for new-arrival and
 * on-sale content. Setters fill it; it reports NEW_ARRIVAL and has no redirection targets.
 * Parceling adds the title, description, visibilities, brand names, collection id and flags after
 * the base fields, storing each flag as a single byte.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.List;

public class MasterNewArrivalTransform extends IMasterVOTransform {
    /**
     * Until the setters run, the ColoredText fields, both lists and collectionId are null, the
     * visibility ints are 0 and both flags are false.
     */
    ColoredText title, description;
    int titleVisibility, descriptionVisibility;
    List<ProductVOTransform> styleList;
    List<String> legalBrandNames;
    String collectionId;
    boolean newArrival;
    boolean onSale;

    /**
     * masterId becomes the base class's storyIndex.
     */
    public MasterNewArrivalTransform(String masterId, String storyType) {
        super(masterId, storyType);
    }

    public String getCollectionId() {
        return collectionId;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    @Override
    public RedirectionType getRedirectionType(int index) {
        return null;
    }

    public List<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setLegalBrandNames(List<String> legalStyleIds) {
        this.legalBrandNames = legalStyleIds;
    }

    public List<ProductVOTransform> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<ProductVOTransform> styleList) {
        this.styleList = styleList;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public void setDescription(ColoredText description) {
        this.description = description;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getDescriptionVisibility() {
        return descriptionVisibility;
    }

    public void setDescriptionVisibility(int descriptionVisibility) {
        this.descriptionVisibility = descriptionVisibility;
    }

    @Override
    public int getViewType() {
        return NEW_ARRIVAL;
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads title, description, the two visibilities, legalBrandNames, collectionId and the two
     * flag bytes in the order writeToParcel writes them. A flag byte with any non-zero value reads
     * as true.
     */
    protected MasterNewArrivalTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        description = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        descriptionVisibility = in.readInt();
        // createStringArrayList pairs with writeStringList, and a null list written there comes
        // back as null.
        legalBrandNames = in.createStringArrayList();
        collectionId = in.readString();
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(descriptionVisibility);
        dest.writeStringList(legalBrandNames);
        dest.writeString(collectionId);
        // Each flag is encoded as one byte, 1 for true and 0 for false. For example, newArrival
        // true and onSale false write 1 then 0, which the constructor reads back as true and
        // false.
        dest.writeByte((byte) (newArrival ? 1 :0 ));
        dest.writeByte((byte) (onSale ? 1 :0 ));
    }

    public static final Parcelable.Creator<MasterNewArrivalTransform> CREATOR = new Parcelable.Creator<MasterNewArrivalTransform>() {
        @Override
        public MasterNewArrivalTransform createFromParcel(Parcel in) {
            return new MasterNewArrivalTransform(in);
        }

        @Override
        public MasterNewArrivalTransform[] newArray(int size) {
            return new MasterNewArrivalTransform[size];
        }
    };
}
