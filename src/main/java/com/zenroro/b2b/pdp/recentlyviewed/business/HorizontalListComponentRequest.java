/*
 * Describes what a horizontal product list should show: similar products for one SKU, similar
 * products for one style, or a recently viewed list that may be limited to given style ids. Each
 * constructor fills one source and leaves the others null, and the is… checks read which one is
 * set, so the request's kind is fixed when it is built. Only the style id list can change later,
 * through its setter.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import java.util.List;

public class HorizontalListComponentRequest {

    private final SKURequest skuRequest;
    private final StyleRequest styleRequest;
    private final String styleId;
    /**
     * Not final, unlike the other fields, so a recently viewed request can gain style ids after
     * construction. It stays null unless the list constructor or the setter supplied it.
     */
    private List<String> styleIds;

    public HorizontalListComponentRequest(SKURequest skuRequest){
        this.skuRequest = skuRequest;
        styleRequest = null;
        styleId = null;
    }

    public HorizontalListComponentRequest(StyleRequest styleRequest){
        this.skuRequest = null;
        this.styleRequest = styleRequest;
        styleId = null;
    }

    /**
     * A request made from a single style id counts as recently viewed, because neither nested
     * request is set.
     */
    public HorizontalListComponentRequest(String styleId){
        this.styleId = styleId;
        skuRequest = null;
        styleRequest = null;
    }

    public HorizontalListComponentRequest(List<String> styleIds) {
        this.styleIds = styleIds;
        this.styleId = null;
        this.skuRequest = null;
        this.styleRequest = null;
    }

    public SKURequest getSkuRequest() {
        return skuRequest;
    }

    public String getStyleId() {
        return styleId;
    }

    public List<String> getStyleIds() {
        return styleIds;
    }

    public StyleRequest getStyleRequest() {
        return styleRequest;
    }

    /**
     * A null list and an empty list both count as having no ids, so the interactor falls back to
     * the signed-in list or the stored list.
     */
    public boolean hasStyleIds() {
        return styleIds != null && !styleIds.isEmpty();
    }

    /**
     * True for the style id constructor and the style id list constructor, and false whenever a
     * SKU or style request was given.
     */
    public boolean isRecentlyViewed(){
        return skuRequest == null && styleRequest == null;
    }

    public boolean isSKU() {
        return skuRequest != null;
    }

    public boolean isStyleRequest() {
        return styleRequest != null;
    }

    public void setStyleIds(List<String> styleIds) {
        this.styleIds = styleIds;
    }

    /**
     * Page number and page size travel with the id to the similar products call, and no range is
     * checked here.
     */
    public static class SKURequest {
        private final String skuId;
        private final int pageNumber;
        private final int pageSize;

        public SKURequest(String skuId, int pageNumber, int pageSize){
            this.skuId = skuId;
            this.pageNumber = pageNumber;
            this.pageSize = pageSize;
        }
    }

    public static class StyleRequest{

        private final String styleId;
        private final int pageNumber;
        private final int pageSize;

        public StyleRequest(String styleId, int pageNumber, int pageSize){
            this.styleId = styleId;
            this.pageNumber = pageNumber;
            this.pageSize = pageSize;
        }

        public String getStyleId() {
            return styleId;
        }
    }
}
