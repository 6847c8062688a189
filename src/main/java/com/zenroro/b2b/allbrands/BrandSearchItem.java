/*
 * Pairs a parent brand with the legal brand names filed under it, and sorts by parent brand name
 * ignoring case. A null parentBrand makes compareTo throw.
 */
package com.zenroro.b2b.allbrands;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class BrandSearchItem implements Comparable<BrandSearchItem> {

    private String parentBrand;
    private ArrayList<String> legalBrands;

    public String getParentBrand() {
        return parentBrand;
    }

    public ArrayList<String> getLegalBrands() {
        return legalBrands;
    }

    @Override
    public int compareTo(@NonNull BrandSearchItem another) {
        return parentBrand.compareToIgnoreCase(another.parentBrand);
    }
}
