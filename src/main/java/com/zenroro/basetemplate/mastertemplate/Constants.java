/*
 * Holds the shared string keys, event names, page and CMS type names, and numeric sizes used by
 * the master-template presenter and adapter.
 */
package com.zenroro.basetemplate.mastertemplate;

public class Constants {
    /**
     * Same literal that BaseBrandPresenter writes directly when it bundles the product listing
     * argument.
     */
    public static final String PRODUCT_LISTING_ARGS = "PRODUCT_LISTING_ARGS";
    public static final String ARGUMENTS = "ARGUMENTS";
    public static final String VALUE = "value";
    public static final String TYPE = "TYPE";
    public static final String URL_REDIRECTION_EVENT = "URL_REDIRECTION_EVENT";
    public static final int  BLOGGER_IMAGE_SIZE = 60;
    public static final int PADDING_CONFIG_ONE = 24;
    public static final int PADDING_CONFIG_TWO = 40;

    /**
     * Page size for product listing requests, which always start at page 1.
     */
    public static final int PAGINATION_PAGE_SIZE = 20;

    /**
     * The CMS_TYPE values are all lower case because redirect lower-cases the incoming type before
     * matching them.
     */
    public static class PageTypes {
        public static final String TYPE_COLLECTION = "Collection";
        public static final String TYPE_BRAND = "Brand";
        public static final String TYPE_STYLE = "Style";
        /**
         * Lower-case form of TYPE_STYLE, used as a case in redirect after lower-casing.
         */
        public static final String TYPE_STYLE1 = "style";

        public static final String CMS_TYPE_PRODUCT = "product";
        public static final String CMS_TYPE_LINK = "link";
        public static final String CMS_TYPE_EXTERNAL_URL = "externalurl";
        public static final String CMS_TYPE_BRAND = "brand";
        public static final String CMS_TYPE_COLLECTION = "collection";
        public static final String CMS_TYPE_EXTERNAL_BLOG = "externalblog";
        public static final String CMS_TYPE_SOCIAL = "social";
        public static final String CMS_TYPE_VIDEO = "video";
        public static final String CMS_TYPE_NNNOW_URL = "nnnowurl";
        public static final String CMS_TYPE_YOUTUBE = "youtubeurl";
        public static final String CMS_TYPE_INLINE_VIDEO ="inline_video";
        public static final String CMS_TYPE_INTERNAL_BLOG ="internalblog";

        public static final String CATEGORY_MASTER_TEMPLATE="collectionMasterTemplate";
        public static final String BRAND_MASTER_TEMPLATE="brandMasterTemplate";
        public static final String BRAND_MASTER_TEMPLATE_TWO = "BrandMasterTemplate2";
        public static final String BRAND_MASTER_TEMPLATE_THREE = "BrandMasterTemplate3";

        public static final String PRODUCT_LIST_BANNER = "ProductListBanner";

        /**
         * Each blog page value ends in a slash.
         */
        public static final String blogPage1 = "BlogPageI/";
        public static final String blogPage2 = "BlogPageII/";
        public static final String blogPage3 = "BlogPageIII/";

    }

    /**
     * String names for the kinds of product carousel.
     */
    public static class ProductCarouselTypes {
        public static final String NEW_ARRIVALS = "newArrivals";
        public static final String ON_SALE = "onSale";
        public static final String COLLECTION = "collection";
    }


}
