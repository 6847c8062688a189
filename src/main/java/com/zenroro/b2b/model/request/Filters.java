/*
 * Holds a listing filter selection: new-arrival and sale flags, a list of article types, and a map
 * from filter key to selected values. The value lists are raw and may hold Strings,
 * PriceRangeString or PromotionFilter objects. The parcel format tags each list by the type of its
 * first element, so the Parcel constructor can rebuild it with the matching creator. clone returns
 * new map and list containers, cloning PromotionFilter values and sharing all other values. equals
 * compares the flags, the article types and the sorted value lists.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Filters implements Parcelable {
    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel in) {
            return new Filters(in);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };
    private boolean newArrivals = false;
    private boolean onSale = false;
    private List<String> articleType = new ArrayList<>();
    /**
     * Every element of a list is written to the parcel as the type of that list's first element.
     */
    private HashMap<String, List> filterBy = new HashMap<>();

    public Filters() {

    }

    /**
     * Reads the layout writeToParcel produces: two flag bytes, the article type list, an entry
     * count, then for each entry a key, an int tag and the values.
     */
    protected Filters(Parcel in) {
        newArrivals = in.readByte() != 0;
        onSale = in.readByte() != 0;
        articleType = in.createStringArrayList();
        int s = in.readInt();
        for (int i = 0; i < s; i++) {
            String key = in.readString();
            int type = in.readInt();
            List values = null;
            // Tag 0 is a String list, 1 a PriceRangeString list and 3 a PromotionFilter list. Tag
            // 2, written for a null or empty list, falls to default and yields an empty list, so a
            // null list comes back empty. Java still matches case 3 exactly even though default is
            // listed before it.
            switch (type) {
                case 0:
                    values = in.createStringArrayList();
                    break;
                case 1:
                    values = in.createTypedArrayList(PriceRangeString.CREATOR);
                    break;
                default:
                    values = new ArrayList();
                    break;
                case 3:
                    values = in.createTypedArrayList(PromotionFilter.CREATOR);
            }
            filterBy.put(key, values);
        }
    }

    /**
     * Takes the map by reference and leaves articleType as its initial empty list.
     */
    public Filters(boolean newArrivals, boolean onSale, HashMap<String, List> filterBy) {
        this.newArrivals = newArrivals;
        this.onSale = onSale;
        this.filterBy = filterBy;
    }

    @Override
    public Filters clone() {
        // Builds a new map and skips keys whose list is null, so the clone drops those keys.
        HashMap<String, List> fb = new HashMap<>();
        if (filterBy != null) {
            for (String key : filterBy.keySet()) {
                if (filterBy.get(key) != null) {
                    List temp = new ArrayList();
                    for (Object v : filterBy.get(key)) {
                        // PromotionFilter values are cloned; Strings and any other values are
                        // shared with the original.
                        if (v instanceof PromotionFilter) {
                            temp.add(((PromotionFilter) v).clone());
                        } else {
                            temp.add(v);
                        }
                    }
                    fb.put(key, temp);
                }
            }
        }
        // articleType must be non-null here, because addAll throws on a null argument.
        List<String> aT = new ArrayList<>();
        aT.addAll(articleType);
        Filters filter = new Filters(newArrivals, onSale, fb);
        filter.setArticleType(aT);
        return filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filters filters = (Filters) o;

        boolean isEqual = true;

        // Flags and article types are compared first, and that result is then combined with the
        // per-key list checks below.
        isEqual = (articleType != null ? articleType.equals(filters.articleType) : filters.articleType == null) && newArrivals == filters.getNewArrivals() && onSale == filters.getOnSale();

        // An absent map and an empty map count as equal to each other.
        if (filterBy == null || filterBy.size() == 0) {
            if (filters.filterBy != null && filters.filterBy.size() != 0)
                return false;
        } else {
            // Key sets must match exactly; this reads filters.filterBy directly, so the other map
            // must be non-null whenever this one has entries.
            if (!filterBy.keySet().equals(filters.filterBy.keySet()))
                return false;
            for (String key : filterBy.keySet()) {
                // If the other object's list for a key is null or empty, the result is false, even
                // when this object's list is also empty.
                if (filters.getFilterBy() == null || filters.filterBy.get(key) == null || !(filters.filterBy.get(key).size() > 0)) {
                    isEqual = false;
                } else {
                    // Both lists are sorted in place before comparing, so selection order does not
                    // matter, for example ["b","a"] equals ["a","b"]. The stored lists stay
                    // reordered afterwards, and their elements must be mutually Comparable or the
                    // sort throws.
                    Collections.sort(filters.filterBy.get(key));
                    Collections.sort(filterBy.get(key));
                    isEqual = isEqual && filters.filterBy.get(key).equals(filterBy.get(key));
                }
            }
        }

        return isEqual;
    }

    public List<String> getArticleType() {
        return articleType;
    }

    public HashMap<String, List> getFilterBy() {
        return filterBy;
    }

    public Boolean getNewArrivals() {
        return newArrivals;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    /**
     * Uses only filterBy, so objects that differ only in flags or article types share a hash;
     * equals still tells them apart.
     */
    @Override
    public int hashCode() {
        return filterBy != null ? filterBy.hashCode() : 0;
    }

    /**
     * Returns true at the first key with a non-empty list, then checks article types, newArrivals
     * and onSale in turn. For example, a map holding only empty lists, no article types and both
     * flags false gives false.
     */
    public boolean isAnyFilterSelected() {
        if (filterBy != null && filterBy.size() != 0) {
            for (String key : filterBy.keySet()) {
                if (filterBy.get(key) != null && filterBy.get(key).size() > 0) {
                    return true;
                }
            }
        }
        if (articleType != null && articleType.size() > 0)
            return true;

        if (newArrivals)
            return true;

        return onSale;
    }

    public void setArticleType(List<String> articleType) {
        this.articleType = articleType;
    }

    public void setFilterBy(HashMap<String, List> filterBy) {
        this.filterBy = filterBy;
    }

    public void setNewArrivals(Boolean newArrivals) {
        this.newArrivals = newArrivals;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (newArrivals ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeStringList(articleType);
        dest.writeInt(filterBy.size());
        for (String key : filterBy.keySet()) {
            dest.writeString(key);
            if (filterBy.get(key) != null && filterBy.get(key).size() > 0) {
                // The first element picks the tag: String gives 0, PromotionFilter gives 3, and
                // anything else gives 1 and is written as a typed list, so it must be Parcelable.
                // The reader expects PriceRangeString for tag 1.
                if (filterBy.get(key).get(0) instanceof String) {
                    dest.writeInt(0);
                    dest.writeStringList(filterBy.get(key));
                } else {
                    dest.writeInt(filterBy.get(key).get(0) instanceof PromotionFilter ? 3 : 1);
                    dest.writeTypedList(filterBy.get(key));
                }
            } else {
                // A null or empty list gets tag 2 with no payload and is read back as an empty
                // list.
                dest.writeInt(2);
            }
        }
    }
}
