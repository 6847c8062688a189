/*
 * Holds a shopping bag's contents: an Overview of amounts, the product list, favourite entries and
 * an item count. getPosition and getStyleIdForSkuId both scan products in list order, match on
 * skuId and stop at the first hit.
 */
package com.zenroro.b2b.model.mybag;

import java.util.List;

public class MyBag {
    public Overview overview;
    /**
     * Starts at 0 and is not derived from products in this class, so it can differ from
     * products.size().
     */
    public int bagTotalItemCount = 0;
    public List<Product> products;
    public List<Favourite> favouriteProducts;
    public boolean wishListStatus;


    /**
     * Returns the index of the first product whose skuId equals the argument, or -1 when products
     * is null, empty or has no match. Each product needs a non-null skuId, because equals is
     * called on it.
     */
    public int getPosition(String skuId) {
        if (products != null && products.size() > 0) {
            for (int position = 0; position < products.size(); position++) {
                if (products.get(position).skuId.equals(skuId)) {
                    return position;
                }
            }
        }
        return -1;
    }

    /**
     * Same scan as getPosition, but returns what the matching product's getId gives, or null when
     * nothing matches.
     */
    public String getStyleIdForSkuId(String skuId) {
        if (products != null && products.size() > 0) {
            for (int position = 0; position < products.size(); position++) {
                if (products.get(position).skuId.equals(skuId)) {
                    return products.get(position).getId();
                }
            }
        }
        return null;
    }

    public boolean isWishListStatus() {
        return wishListStatus;
    }

    public int getBagTotalItemCount() {
        return bagTotalItemCount;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Favourite> getFavouriteProducts() {
        return favouriteProducts;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Inner (non-static) class, so each instance is bound to an enclosing MyBag; its dates are
     * kept as the raw strings received.
     */
    public class Favourite {
        public String skuId;
        public String id;
        public String createdDate;
        public String styleId;
        public String lastModifiedDate;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getStyleId() {
            return styleId;
        }
    }
}
