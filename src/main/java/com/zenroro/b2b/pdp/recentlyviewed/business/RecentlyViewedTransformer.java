/*
 * Maps a recently-viewed or similar-products response into ProductVOTransform items for a
 * horizontal list. It skips the style currently shown and sets stock status by request type. It
 * reuses the item objects from its previous output, so state carries over between calls.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import androidx.annotation.NonNull;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedTransformer extends AbstractTransformer<List<ProductVOTransform>, RecentlyViewedResponse, HorizontalListComponentRequest> {

    final ProductTransformer transformer;
    /**
     * Output of the last transform call, whose objects are taken one by one and refilled by the
     * next call.
     */
    private List<ProductVOTransform> cached = new ArrayList<>();

    public RecentlyViewedTransformer() {
        transformer = new ProductTransformer();
    }

    @Override
    public void transform(@NonNull List<ProductVOTransform> transformedData, RecentlyViewedResponse response, HorizontalListComponentRequest request) {
        // The unchecked cast assumes every element of the response data is a StyleItem; any other
        // type fails in the loop.
        List<StyleItem> styleItems = (List<StyleItem>) (List) response.getData();
        for (StyleItem item : styleItems) {
            String styleId = request.getStyleId();
            // A null or empty style id on the request matches nothing, so no item is skipped.
            boolean isSame = (styleId != null && !styleId.isEmpty() && item.getId().equals(styleId));
            if (isSame) {
                // the product currently shown is left out of the list
            } else {
                // getTransform removes the head of cached, so objects from the last run are
                // refilled in order; once they run out, new objects are created.
                final ProductVOTransform transform = transformer.transform(getTransform(cached), item);
                // Recently-viewed items keep the stock flag from the response; similar products
                // are always marked in stock.
                if (request.isRecentlyViewed()) {
                    transform.setInStock(item.isInStock());
                } else {
                    transform.setInStock(true);
                }
                transformedData.add(transform);
            }
        }
        if (transformedData != null) {
            // A copy of this output becomes the pool for the next call; the copy keeps later
            // removals from touching transformedData.
            cached = new ArrayList<>();
            cached.addAll(transformedData);
        }
    }

    /**
     * Removes and returns the first element of the given list, so the caller's list shrinks by
     * one.
     */
    private ProductVOTransform getTransform(List<ProductVOTransform> data) {
        ProductVOTransform transform;
        if (data != null && !data.isEmpty()) {
            transform = data.remove(0);
        } else {
            transform = new ProductVOTransform();
        }
        return transform;
    }
}
