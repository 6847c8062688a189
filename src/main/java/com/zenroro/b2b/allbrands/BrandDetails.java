/*
 * Holds one brand's name and links, read back through getters only, and orders brands
 * alphabetically by name, ignoring case.
 */
package com.zenroro.b2b.allbrands;

import androidx.annotation.NonNull;

public class BrandDetails implements Comparable<BrandDetails> {

    private String brandName;
    private String url;
    private String productListingUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getUrl() {
        return url;
    }

    public String getProductListingUrl() {
        return productListingUrl;
    }

    @Override
    public int compareTo(@NonNull BrandDetails another) {
        // A null brandName on either side throws NullPointerException.
        return brandName.compareToIgnoreCase(another.brandName);
    }
}
