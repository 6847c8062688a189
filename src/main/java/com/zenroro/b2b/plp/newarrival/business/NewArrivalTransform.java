/*
 * Maps the new-arrivals response into an ordered list of sections of product view objects.
 * buildSections reads both payload lists. addSection skips any list that is null or empty and
 * otherwise converts its items through the inherited addStyleProducts. The mapProduct override
 * adds an image choice on top of the parent's mapping.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.plp.business.PlpProductMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewArrivalTransform extends PlpProductMapper {

    @Override
    public ProductVOTransform mapProduct(ProductVOTransform destination, ProductBase source) {
        // The parent mapping runs first, so the image chosen below is written last.
        super.mapProduct(destination, source);

        // Items reaching this mapper must be StyleItem; any other ProductBase fails with
        // ClassCastException.
        StyleItem baseProduct = (StyleItem) source;

        HashMap<String, String> imagesMap = baseProduct.getImagesMap();
        // With a null or empty map the primary image stays as the parent mapping left it.
        if (imagesMap != null && !imagesMap.isEmpty()) {
            final String preferredImage = getPreferredImage(imagesMap);
            destination.setPrimaryImage(preferredImage);
        }
        return destination;
    }

    /**
     * Picks medium, then large, then thumbnail. A map holding only large and thumbnail yields the
     * large value. If none of the three keys exists, HashMap.get returns null.
     */
    public String getPreferredImage(HashMap<String, String> images) {
        String bestImage = "medium";
        if (!images.containsKey(bestImage)) {
            bestImage = "large";
            if (!images.containsKey(bestImage)) {
                bestImage = "thumbnail";
            }
        }
        return images.get(bestImage);
    }

    public static final class NewArrivalSection {

        private int position;
        private String title;
        private List<ProductVOTransform> items;
        private int type;

        public NewArrivalSection(int type, int position, String title, List<ProductVOTransform> items) {
            this.position = position;
            this.title = title;
            this.items = items;
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductVOTransform> getItems() {
            return items;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Expects a non-null response whose payload is present. New arrivals are added before the sale
     * list, so when both lists are non-empty the result holds two sections in that order. When
     * both are empty the list is empty and the interactor raises its error.
     */
    public List<NewArrivalSection> buildSections(NewArrivalResponse data) {

        List<StyleItem> newArrival = data.getData().getNewArrivals();
        List<StyleItem> sale = data.getData().getOnSale();

        List<NewArrivalSection> sections = new ArrayList<>(0);

        addSection(sections, newArrival, "NEW ARRIVALS", 1);
        addSection(sections, sale, "ON SALE", 2);

        return sections;
    }

    private void addSection(List<NewArrivalSection> sections, List<StyleItem> items, String title, int type) {
        if (items != null && !items.isEmpty()) {
            List<ProductVOTransform> products = new ArrayList<>(items.size());
            addStyleProducts(items, products);
            sections.add(new NewArrivalSection(2, type, title, products));
        }
    }

}
