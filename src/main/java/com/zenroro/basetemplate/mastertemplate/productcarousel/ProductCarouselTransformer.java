/*
 * Maps each StyleItem of a carousel response to a ProductVOTransform through PlpProductMapper and
 * appends it to the list it is given. The objects produced by the previous call are kept in cached
 * and passed back to the mapper one by one; once they run out, new ones are made.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.plp.business.PlpProductMapper;

import java.util.ArrayList;
import java.util.List;

public class ProductCarouselTransformer extends AbstractTransformer<List<ProductVOTransform>, RecentlyViewedResponse, ProductCarouselComponentRequest> {
    final PlpProductMapper transformer = new PlpProductMapper();
    private List<ProductVOTransform> cached = new ArrayList<>();
    private ProductVOTransform getTransform(List<ProductVOTransform> products) {
        // Removes and returns the first cached object. For example, with 2 cached objects and 3
        // items, the third item gets a new ProductVOTransform.
        return products != null && !products.isEmpty() ? products.remove(0) : new ProductVOTransform();

    }
    @Override
    public void transform(List<ProductVOTransform> productVOTransforms, RecentlyViewedResponse productResponse, ProductCarouselComponentRequest request) {

        // Assumes a non-null data list; the loader's isEmpty check runs before any transform.
        for (StyleItem styleProduct : productResponse.getData())
            productVOTransforms.add(transformer.mapProduct(getTransform(cached), styleProduct));
        if (productVOTransforms != null) {
            // Replaces cached with a copy of this call's output, so the next call hands these same
            // objects to the mapper.
            cached = new ArrayList<>();
            cached.addAll(productVOTransforms);
        }
    }
}
