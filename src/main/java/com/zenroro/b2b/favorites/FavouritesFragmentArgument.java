/*
 * Parcelable bundle of what one favourites list page needs: its items, a type number, and the
 * title and description for the empty state. Only items can change after construction.
 */
package com.zenroro.b2b.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesFragmentArgument implements Parcelable {
    private FavouritesVOTransform items;
    private int type;

    public String getEmptyViewDescription() {
        return emptyViewDescription;
    }

    public String getEmptyViewTitle() {
        return emptyViewTitle;
    }

    private final String emptyViewTitle;
    private final String emptyViewDescription;

    /**
     * The parameter order differs from the field and parcel order: title is third here and
     * description fourth.
     */
    public FavouritesFragmentArgument(int type, FavouritesVOTransform items, String emptyViewTitle, String emptyViewDescription) {
        this.type = type;
        this.emptyViewDescription = emptyViewDescription;
        this.items = items;
        this.emptyViewTitle = emptyViewTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FavouritesVOTransform getItems() {
        return items;
    }

    public void setItems(FavouritesVOTransform items) {
        this.items = items;
    }

    /**
     * Fields are written as items, type, title, description. The Parcel constructor must read them
     * in exactly this order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.items, flags);
        dest.writeInt(this.type);
        dest.writeString(emptyViewTitle);
        dest.writeString(emptyViewDescription);
    }

    protected FavouritesFragmentArgument(Parcel in) {
        // The item class loader lets the nested favourites data be rebuilt. A null written here
        // comes back as null.
        this.items = in.readParcelable(FavouritesVOTransform.class.getClassLoader());
        this.type = in.readInt();
        this.emptyViewTitle = in.readString();
        this.emptyViewDescription = in.readString();
    }

    public static final Creator<FavouritesFragmentArgument> CREATOR = new Creator<FavouritesFragmentArgument>() {
        @Override
        public FavouritesFragmentArgument createFromParcel(Parcel source) {
            return new FavouritesFragmentArgument(source);
        }

        @Override
        public FavouritesFragmentArgument[] newArray(int size) {
            return new FavouritesFragmentArgument[size];
        }
    };

    public int getType() {
        return type;
    }
}
