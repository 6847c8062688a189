/*
 * Wraps a product payload whose images arrive as a string map and reads the image paths out of
 * that map. Both path getters return an empty string when the map is null or empty. A present map
 * without the key still yields null, because HashMap.get returns null for an absent key.
 */
package com.zenroro.b2b.sacnandshop.productloader.lite;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.ProductBase;

import java.util.HashMap;

public class ProductLiteResponse extends BaseResponseModel<ProductLiteResponse.ProductLite> {
    public final static class ProductLite extends ProductBase<HashMap<String, String>> {
        private String favouriteId;
        @Override
        public String getAltImagePath() {
            if (images != null && !images.isEmpty()) {
                return images.get("altImagePath");
            }
            return "";
        }

        public String getFavouriteId() {
            return favouriteId;
        }

        @Override
        public String getImagePath() {
            if (images != null && !images.isEmpty()) {
                 return images.get("url");
            }
            return "";
        }

        @Override
        public HashMap<String, String> getImages() {
            return images;
        }
    }
}
