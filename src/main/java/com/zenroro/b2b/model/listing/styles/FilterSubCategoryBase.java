/*
 * Base for the entries inside a filter category, so that a mixed list can be parcelled and rebuilt
 * as the right subclasses. writeToParcel is final: it writes the int from getType as a tag, then
 * the subclass's writeTo. The CREATOR reads that tag and hands the rest of the parcel to the
 * matching subclass's createTo.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenroro.b2b.filter.FilterNewArrivalsVO;

import app.search.Searchable;

public abstract class FilterSubCategoryBase implements Searchable, Parcelable {

    public static final int NORMAL = 0;
    public static final int PROMOTION = 1;
    public static final int NEWARRIVAL = 2;

    public static final Creator<FilterSubCategoryBase> CREATOR = new Creator<FilterSubCategoryBase>() {
        @Override
        public FilterSubCategoryBase createFromParcel(Parcel parcel) {
            switch (parcel.readInt()) {
                case PROMOTION:
                    return PromotionFilterSubCategory.createTo(parcel);
                case NEWARRIVAL:
                    return FilterNewArrivalsVO.createTo(parcel);
                case NORMAL:
                // NORMAL, or any unknown tag, falls back to FilterItem.
                default:
                    return FilterItem.createTo(parcel);
            }
        }

        @Override
        public FilterSubCategoryBase[] newArray(int size) {
            return new FilterSubCategoryBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return NORMAL;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getType());
        writeTo(parcel);
    }

    public abstract void writeTo(Parcel parcel);

    @Override
    public abstract String getSearchableValue();

    @Override
    public int compareTo(@NonNull Searchable another) {
        // Ordering is String.compareTo on the searchable values, so it is case-sensitive: "Zed"
        // sorts before "apple".
        return getSearchableValue().compareTo(another.getSearchableValue());
    }
}
