/*
 * Shared string and number constants: notification payload keys, deep-link types and URL schemes,
 * page and content type names, filter types, route paths and preference keys. Most are plain
 * literals. The favorites routes are built from ROUTE_FAV, and a static block fills
 * FLAVOUR_TERMS_CONDITION once when the class is loaded, so the map is complete before any lookup.
 */
package com.zenroro.b2b.utils;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    /**
     * Key for deep-link data in a notification payload, followed by one URL scheme per flavour,
     * each ending in "://" so that a path can be appended.
     */
    public static final String FCM_DEEP_LINK = "deeplink_data";
    public static final String FCM_DEEP_LINK_SCHEME_NNNOW = "nnnow://";
    public static final String FCM_DEEP_LINK_SCHEME_WILDCRAFT = "wildcraft://";
    public static final String FCM_DEEP_LINK_SCHEME_TABLEZ = "tablez://";
    public static final String FCM_DEEP_LINK_SCHEME_DEMO = "omunimobi://";

    /**
     * Payload keys and values; the three FCM_TYPE_* strings are values paired with the FCM_TYPE
     * key, not keys themselves.
     */
    public static final String TITLE = "title";
    public static final String FCM_SUBTITLE = "subtitle";
    public static final String FCM_TYPE = "type";
    public static final String FCM_TYPE_IMAGE = "image";
    public static final String FCM_TYPE_TEXT = "text";
    public static final String FCM_TYPE_INBOX = "inbox";
    /**
     * Unlike its neighbours, this is an int count rather than a payload key.
     */
    public static final int BRAND_NEW_ARRIVAL_SIZE = 4;
    public static final String NOTIFICATION_ACTION1 = "action1";
    public static final String NOTIFICATION_ACTION_ORDER = "order";
    public static final String NOTIFICATION_ACTION2 = "action2";
    public static final String NOTIFICATION_ACTION_TYPE_ADD = "add";
    public static final String NOTIFICATION_ACTION_TYPE_REMOVE = "remove";
    public static final String NOTIFICATION_ID = "id";
    public static final String MESSAGE= "MESSAGE";
    public static final String SUCCESS ="SUCCESS";
    /**
     * SimpleDateFormat pattern: day, month and four-digit year, then the time on a 24-hour clock
     * (HH runs 00 to 23, lowercase mm is minutes).
     */
    public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    public static final String DEEP_LINK_TYPE_PRODUCT = "productdetail";
    public static final String DEEP_LINK_TYPE_HOME = "home";
    /**
     * Holds the same text, "search", as AnalyticsUtils.SEARCH, so the value alone does not tell
     * which constant was used.
     */
    public static final String DEEP_LINK_TYPE_SEARCH = "search";
    public static final String DEEP_LINK_TYPE_GENERIC = "url";
    public static final String DEEP_LINK_TYPE_SCAN_SHOP = "scan_shop";
    public static final String DEEP_LINK_TYPE_SHOP_A_STORE = "shopstore";
    public static final String DEEP_LINK_TYPE_CAPTURE_INSP = "capture_inspiration";
    public static final String DEEP_LINK_TYPE_MYORDERS = "myorders";


    public static final String SCAN_TEXT = "SCAN_TEXT";
    public static final String ICON_DISABLE = "ICON_ENABLED";
    public static final String HAS_PARENT = "hasParent";
    public static final String MANNUAL_TEXT = "MANNUAL_TEXT";
    public static final String SPROXIL_ENABLE = "SPROXIL_ENABLE";
    /**
     * Same text as the extra key ShopAStoreSelectionFragment reads for legal brand names, so the
     * two only match while both keep this value.
     */
    public static final String LEGAL_BRAND_NAME_ARGS = "LEGAL_BRAND_NAME_ARGS";

    /**
     * Values keep their own capitalisation: TYPE_BRAND ("Brand") and CMS_TYPE_BRAND ("brand")
     * differ only in case, so equals() tells them apart while equalsIgnoreCase() would not.
     */
    public static class PageTypes {
        public static final String BRAND_BASE_TEMPLATE = "BaseTemplate";
        public static final String BRAND_MASTER_TEMPLATE = "brandMasterTemplate";
        public static final String BRAND_MASTER_TEMPLATE_TWO = "BrandMasterTemplate2";
        public static final String BRAND_MASTER_TEMPLATE_THREE = "BrandMasterTemplate3";
        public static final String CATEGORY_MASTER_TEMPLATE = "collectionMasterTemplate";

        public static final String TYPE_BRAND = "Brand";
        public static final String TYPE_COLLECTION = "Collection";
        public static final String TYPE_STYLE = "Style";

        /**
         * Blog page prefixes end in "/", so an identifier appended to them forms a path.
         */
        public static final String blogPage1 = "BlogPageI/";
        public static final String blogPage2 = "BlogPageII/";
        public static final String blogPage3 = "BlogPageIII/";
        public static final String PRODUCT_LIST_BANNER = "ProductListBanner";

        public static final String CMS_TYPE_PRODUCT = "product";
        public static final String CMS_TYPE_BRAND = "brand";
        public static final String CMS_TYPE_COLLECTION = "collection";
        public static final String CMS_TYPE_SOCIAL = "social";
        public static final String CMS_TYPE_VIDEO = "video";
        public static final String CMS_TYPE_LINK = "link";
        public static final String CMS_TYPE_INTERNAL_BLOG = "internalblog";
        public static final String CMS_TYPE_EXTERNAL_BLOG = "externalblog";
        public static final String CMS_TYPE_NNNOW_URL = "nnnowurl";
        public static final String CMS_TYPE_EXTERNAL_URL = "externalurl";
        public static final String CMS_TYPE_YOUTUBE = "youtubeurl";
    }

    /**
     * Filled by the static block below; looking up an absent flavour returns null, as HashMap.get
     * does for missing keys.
     */
    public static final Map<String,String> FLAVOUR_TERMS_CONDITION = new HashMap<String,String>();
    public static final String FLAVOUR_NNNOW = "nnnow";
    public static final String FLAVOUR_WILDCRAFT = "wildcraft";
    public static final String FLAVOUR_DEMO = "demo";
    public static final String FLAVOUR_TABLEZ = "tablez";
    private static final String NNNOW_TERMS_CONDITION_URL = "/termsconditions";
    private static final String TABLEZ_TERMS_CONDITION_URL = "/termsandconditions";
    /**
     * Three of the four flavour keys share the first path constant; only the fourth maps to the
     * other path.
     */
    static
    {
        FLAVOUR_TERMS_CONDITION.put(FLAVOUR_NNNOW,NNNOW_TERMS_CONDITION_URL);
        FLAVOUR_TERMS_CONDITION.put(FLAVOUR_WILDCRAFT,NNNOW_TERMS_CONDITION_URL);
        FLAVOUR_TERMS_CONDITION.put(FLAVOUR_DEMO,NNNOW_TERMS_CONDITION_URL);
        FLAVOUR_TERMS_CONDITION.put(FLAVOUR_TABLEZ, TABLEZ_TERMS_CONDITION_URL);
    }

    /**
     * Filter constants
     */
    public static final String SORT_LIST = "SORT_LIST";
    /**
     * PRICE_FILTER_TYPE and FILTER_TYPE_PRICE both hold "Price", and FILTER_TYPE_MINMAXRANGE
     * equals FILTER_DISPLAY_TYPE_PRICE, so either name of a pair compares equal to the same value.
     */
    public static final String PRICE_FILTER_TYPE = "Price";
    public static final String FILTER_TYPE_OCASSION = "Occasion";
    public static final String FILTER_TYPE_BRAND = "Brand";
    public static final String FILTER_TYPE_COLOR = "Color";
    public static final String FILTER_TYPE_MINMAXRANGE = "minMaxRange";
    public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";
    public static final String CUSTOM_FILTER_SELECTION_EVENT = "CUSTOM_FILTER_SELECTION_EVENT";
    public static final String STYLE_FILTER_LIST_EXTRA = "STYLE_FILTER_LIST_EXTRA";
    public static final String STYLE_FILTER_EXTRA = "STYLE_FILTER_EXTRA";

    public static final String FILTER_TYPE_PRICE = "Price";
    /**
     * Same text as delivery below.
     */
    public static final String FILTER_TYPE_DELIVERY = "delivery_time";
    public static final String FILTER_DISPLAY_TYPE_DEFAULT = "default";
    public static final String FILTER_DISPLAY_TYPE_COLOR = "color";
    public static final String FILTER_DISPLAY_TYPE_LEVEL = "level";
    public static final String FILTER_DISPLAY_TYPE_PRICE = "minMaxRange";
    public static final String FILTER_DISPLAY_TYPE_OMNI = "custom";
    public static final String IS_FILTER = "IS_FILTER";
    public static final String nearby = "nearby_stores";
    public static final String delivery = "delivery_time";
    public static final String PROMOTION_FILTER_TYPE = "promotion";


    public static final int API_TIMEOUT = 30;
    /**
     * Items per page: 20 for listings and 10 for the order list.
     */
    public static final int PAGINATION_PAGE_SIZE = 20;
    public static final int MYORDER_PAGE_SIZE = 10;

    public static final String CATEGORIES_GLOBAL_SOURCE = "globalSearch";
    public static final String ALL_BRANDS = "All Brands";

    /**
     * Format pattern with one %s slot, filled through String.format; the square brackets are
     * literal text.
     */
    public static final String CONTACT_US_EMAIL_SUBJECT = "NNNOW Android App [v %s] : Feedback";
    public static final String PRODUCT_LISTING_ARGS = "PRODUCT_LISTING_ARGS";
    public static final String BRAND_TEMPELATE_VERSION = "BRAND_TEMPELATE_VERSION";

    public final static String PRODUCT_VERIFY = "verify";
    /*SPECIAL PAGE ROUTES*/
    public static final String ROUTE_FAV = "/favorites";
    /**
     * Built from ROUTE_FAV, so ROUTE_STYLE_FAV is "/favorites/shortlists"; changing ROUTE_FAV
     * moves all three routes.
     */
    public static final String ROUTE_STYLE_FAV = ROUTE_FAV+"/shortlists";
    public static final String ROUTE_BRAND_FAV = ROUTE_FAV+"/brands";
    public static final String ROUTE_BLOG_FAV = ROUTE_FAV+"/stories";
    public static final String ROUTE_STORE_LOCATOR = "/store-locator";
    public static final String ROUTE_ACCOUNT = "/account";
    /**
     * Ends in "/", unlike ROUTE_MYORDER, so appending an order id gives a complete detail path.
     */
    public static final String ROUTE_ORDER_DETAIL = "/orderdetails/";
    public static final String ROUTE_BRAND_LIST = "/brandslist";
    public static final String ROUTE_MY_LOYALTY = "/lorlatia";
    public static final String ROUTE_CONTACT_US = "/contactus";
    public static final String ROUTE_CUSTOMER_CARE = "/customercare";
    public static final String ROUTE_PRODUCTS = "/products";
    public static final String ROUTE_MYORDER = "/orderdetails";
    public static final String ROUTE_MYBAG = "/mybag";
    public static final String ROUTE_APPS = "/apps";
    public static final String ROUTE_SEARCH = "/search";
    public static final String ROUTE_CHECKOUT = "/checkout";

    /**
     * primary is capitalised here, unlike the "primary" type set in AccountUtils, so the two do
     * not compare equal with equals().
     */
    public static final class MyaccountEmailTypes{
        public static final String shipping = "shippingaddress";
        public static final String primary = "Primary";
    }

    public static final String MY_ACCOUNT = "My Account";
    public static final String MY_INFO = "My Information";
    public static final String MY_ADDRESS =  "My Address";
    public static final String MY_PAYMENT_METHODS = "Payment Methods";
    public static final String PRODUCT_VERIFICATION = "Product Verification";

    public static final String ORDER_COMPLETE = "ORDER_COMPLETE";

    /**
     * Key under which the recent pin code is stored; changing its text loses values saved under
     * the old key.
     */
    public static final String PREF_KEY_RECENT_PIN = "PREF_KEY_RECENT_PIN";


}
