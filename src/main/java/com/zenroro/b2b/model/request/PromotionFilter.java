/*
 * Models a filter tree in which each node has a value and an optional map from a key to lists of
 * child filters, which can nest to any depth. Parceling writes the value, then the key count, then
 * each key with its child list, and the Parcel constructor rebuilds the children through the same
 * CREATOR, so the whole tree travels recursively. clone, equals and toString also walk the tree
 * recursively.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.EventLogger;

public class PromotionFilter implements Parcelable, Cloneable, Comparable<PromotionFilter> {
    public static final Parcelable.Creator<PromotionFilter> CREATOR = new Parcelable.Creator<PromotionFilter>() {

        public PromotionFilter createFromParcel(Parcel parcel) {
            return new PromotionFilter(parcel);
        }

        public PromotionFilter[] newArray(int size) {
            return new PromotionFilter[size];
        }
    };
    /**
     * Stays null for leaf nodes; equals treats a null map and an empty map as different.
     */
    HashMap<String, List<PromotionFilter>> filters = null;
    String value;

    public PromotionFilter() {
    }

    public PromotionFilter(String value) {
        this.value = value;
    }

    public PromotionFilter(String value, HashMap<String, List<PromotionFilter>> filters) {
        this.value = value;
        this.filters = filters;
    }

    protected PromotionFilter(Parcel parcel) {
        value = parcel.readString();
        int count = parcel.readInt();
        // A count of 0 leaves filters null, so a node written with an empty map comes back with
        // null.
        if (count > 0) {
            EventLogger.logDebug("PromotionFilterPaecel", "filter not empty");
            int i = 0;
            while (i < count) {
                String str = parcel.readString();
                List<PromotionFilter> list = new ArrayList<>();
                // Each child is rebuilt by this same CREATOR, which recurses into any nested maps.
                parcel.readTypedList(list, CREATOR);
                if (filters == null)
                    filters = new HashMap<>();
                filters.put(str, list);
                i++;
            }
        }
    }

    /**
     * Makes a deep copy with a new map and new lists at every level, cloning each child in turn;
     * the value strings themselves are shared.
     */
    public PromotionFilter clone() {
        PromotionFilter promotionFilter = new PromotionFilter();
        promotionFilter.setValue(value);
        if (filters != null) {
            HashMap<String, List<PromotionFilter>> hashMap = new HashMap<>();
            for (String str : filters.keySet()) {
                List<PromotionFilter> list = new ArrayList<>();
                for (PromotionFilter child : filters.get(str))
                    list.add(child.clone());
                hashMap.put(str, list);
            }
            promotionFilter.setFilters(hashMap);
        }
        return promotionFilter;
    }

    /**
     * Returns 0 for equal trees and otherwise orders by the value string alone, so two nodes with
     * the same value but different children also give 0.
     */
    public int compareTo(PromotionFilter other) {
        if (equals(other))
            return 0;
        return value.compareTo(other.getValue());
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        if (!((PromotionFilter) o).getValue().equals(value))
            return false;
        if (filters == null) {
            if (((PromotionFilter) o).getFilters() == null)
                return true;
            return false;
        }
        if (((PromotionFilter) o).getFilters() == null)
            return false;
        if (!filters.keySet().equals(((PromotionFilter) o).getFilters().keySet()))
            return false;
        // Child lists with more than one entry are sorted in place on both sides, so the
        // comparison ignores order but reorders the lists of both this object and the other one.
        for (String str : filters.keySet()) {
            if (filters.get(str) != null && (filters.get(str)).size() > 1)
                Collections.sort(filters.get(str));
            if (((PromotionFilter) o).getFilters().get(str) != null && (((PromotionFilter) o).getFilters().get(str)).size() > 1)
                Collections.sort(((PromotionFilter) o).getFilters().get(str));
            // List equality calls equals on each pair of children, so the check recurses down the
            // tree.
            if (!(filters.get(str)).equals(((PromotionFilter) o).getFilters().get(str)))
                return false;
        }
        return true;
    }

    public HashMap<String, List<PromotionFilter>> getFilters() {
        return filters;
    }

    public String getValue() {
        return value;
    }

    public void setFilters(HashMap<String, List<PromotionFilter>> filters) {
        this.filters = filters;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Appends each non-null child list in brackets without its key, e.g. value "Brand" with
     * children Nike and Puma gives "Brand[[Nike, Puma]]"; with several keys, the order follows
     * HashMap iteration.
     */
    public String toString() {
        String value = this.value;
        if (filters != null && filters.size() > 0) {
            for (String key : this.filters.keySet()) {
                if (filters.get(key) != null)
                    value = value + "[" + filters.get(key) + "]";
            }
        }
        return value;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
        if (filters != null) {
            parcel.writeInt(filters.size());
            for (String str : filters.keySet()) {
                parcel.writeString(str);
                parcel.writeTypedList(filters.get(str));
            }
        } else {
            parcel.writeInt(0);
        }
    }
}
