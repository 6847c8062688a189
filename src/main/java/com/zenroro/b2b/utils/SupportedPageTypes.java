/*
 * Lists the content type strings allowed for brand stories and checks a type name against them
 * without regard to case.
 */
package com.zenroro.b2b.utils;

public class SupportedPageTypes {
    public enum BrandSupportedTypes {
        CMS_TYPE_EXTERNAL_URL("externalurl"),
        CMS_TYPE_INTERNAL_BLOG("internalblog"),
        CMS_TYPE_BRAND("brand"),
        CMS_TYPE_VIDEO("video"),
        CMS_TYPE_COLLECTION("collection"),
        CMS_TYPE_PRODUCT("product"),
        CMS_TYPE_EXTERNAL_BLOG("externalblog"),
        CMS_TYPE_SOCIAL("social"),
        CMS_TYPE_NNOW_URL("nnnowurl");

        private String action;
        BrandSupportedTypes(String action) {
            this.action = action;
        }
        public String getValue() {
            return action;
        }
        /**
         * Returns true when typeName equals any of the nine constants' strings, ignoring case; for
         * example "Video" matches "video". A null typeName throws NullPointerException.
         */
        public static boolean isSupportedBrandPrimaryStories(String typeName) {
            return typeName.equalsIgnoreCase(CMS_TYPE_EXTERNAL_URL.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_INTERNAL_BLOG.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_BRAND.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_VIDEO.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_COLLECTION.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_PRODUCT.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_EXTERNAL_BLOG.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_NNOW_URL.getValue()) ||
                    typeName.equalsIgnoreCase(CMS_TYPE_SOCIAL.getValue());
        }
    }
}
