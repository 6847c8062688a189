/*
 * Favourites payload split into product, blog and brand lists. Each list starts empty, so callers
 * can iterate without null checks unless deserialization replaces a list with null.
 * ProductFavourite specialises ProductBase with a string-keyed image map and adds a SKU id, a
 * stock flag, size-mapping fields and a SKU list.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

import com.zenroro.b2b.model.listing.styles.ProductBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobFavourites {

    public List<ProductFavourite> products = new ArrayList<>();
    public List<Blog> blogs = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();

    /**
     * Serializable base holding a favourite id, a URL and an image, exposed through getters with
     * no setters.
     */
    public abstract static class FavouriteAbstract implements Serializable {
        private String favouriteId;
        private String url;

        private Image image;

        public String getFavouriteId() {
            return favouriteId;
        }

        public Image getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final class ProductFavourite extends ProductBase<HashMap<String, String>> {

        private String skuId;
        private String favouriteId;
        private boolean inStock;
        public boolean sizeMappingEnabled;
        public String tenantSizeLabel;

        private List<com.zenroro.b2b.model.style.Sku> skus;

        public List<com.zenroro.b2b.model.style.Sku> getSkus() {
            return skus;
        }

        public String getSkuId() {
            return skuId;
        }

        public boolean isInStock() {
            return inStock;
        }

        public String getFavouriteId() {
            return favouriteId;
        }

        /**
         * Reads the inherited images map directly under the url key rather than through getImages.
         * A null or empty map gives an empty string, and a missing key gives null.
         */
        @Override
        public String getImagePath() {
            if (images == null || images.isEmpty()) {
                return "";
            }
            return images.get("url");
        }

        /**
         * Same lookup as getImagePath, but under the altImagePath key.
         */
        @Override
        public String getAltImagePath() {
            if (images == null || images.isEmpty()) {
                return "";
            }
            return images.get("altImagePath");
        }

        @Override
        public HashMap<String, String> getImages() {
            return null;
        }
    }
}
