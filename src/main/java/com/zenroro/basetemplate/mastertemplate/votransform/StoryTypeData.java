/*
 * Extends a redirection with collection, new-arrival and on-sale strings, and reads a collection
 * id out of the inherited pcmData. The three extra strings follow the base data in the Parcel, in
 * the same order on write and on read.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class StoryTypeData extends RedirectionType {

    String collection;
    String newArrivals;
    String onSale;

    protected StoryTypeData(Parcel in) {
        super(in);
        collection = in.readString();
        newArrivals = in.readString();
        onSale = in.readString();
    }

    public StoryTypeData(String redirection, String value) {
        super(redirection, value);
    }

    public StoryTypeData(String redirection, String value, String extra) {
        super(redirection, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // pcmData is expected as "Collection||<id>"
    @Override
    public String getCollectionId(){
        // Splits on a literal double bar and needs at least two parts. "Collection||42" gives
        // "42", and "collection||42" also matches because case is ignored. "Brand||7" gives null,
        // and so does "Collection||", because split drops the trailing empty part.
        if(pcmData!=null && pcmData.split("\\|\\|").length>1){
            String[] terms = pcmData.split("\\|\\|");
            if(terms[0].equalsIgnoreCase("Collection"))
            return terms[1];
        }
        return null;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getNewArrivals() {
        return newArrivals;
    }

    public void setNewArrivals(String newArrivals) {
        this.newArrivals = newArrivals;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public static final Parcelable.Creator<StoryTypeData> CREATOR = new Parcelable.Creator<StoryTypeData>() {
        @Override
        public StoryTypeData createFromParcel(Parcel in) {
            return new StoryTypeData(in);
        }

        @Override
        public StoryTypeData[] newArray(int size) {
            return new StoryTypeData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base first so the Parcel constructor, which calls super(in) before reading,
        // finds the fields in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(collection);
        dest.writeString(newArrivals);
        dest.writeString(onSale);
    }
}
