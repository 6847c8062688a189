/*
 * Collects the app's analytics calls behind one lazily created object. Screen views, numbered
 * events, auto-suggest search events and e-commerce events become Firebase Analytics event names
 * and parameter bundles, and a Google Analytics tracker is built on demand from a key stored by
 * setTracker. Callers reach the object through getInstance, and every logging method gets the
 * Firebase handle through getFirebaseAnalyticsInstance, which creates it once from the application
 * context and then reuses it. The screen-view methods, logEvent and logEcommerceTracking do
 * nothing unless CommonUtil.IS_PROD is true, while the auto-suggest, slow-API and other e-commerce
 * builders send whenever they are called. Most screen views and several events also write the
 * composed name to Logcat.
 */
package com.prisarel.lib.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import com.prisarel.lib.utils.CommonUtil;

/**
 * @ Class Name    : NowAnalytics
 * @ Description   : This class contains the methods to track screen events using Google Analytics and Firebase.
 *
 */

public class NowAnalytics extends Application {

    /**
     * Single shared instance handed out by getInstance; created on the first call and returned
     * unchanged by every later call.
     */
    private static NowAnalytics nowAnalytics;
    /**
     * Google Analytics tracker, built once by getDefaultTracker from the static tracker key and
     * reused afterwards.
     */
    private Tracker mTracker;
    /**
     * Firebase handle shared by every logging method; filled lazily by
     * getFirebaseAnalyticsInstance, first from the constructor.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    // Screen Names
    public static final int ANALYTICS_HOME = 1;
    /**
     * Screen ids passed to logScreenView(int, String); each maps to one case of its switch, and a
     * number with no case makes that method return after its first Logcat line.
     */
    public static final int ANALYTICS_BRAND = 2;
    public static final int ANALYTICS_PDP = 3;
    public static final int ANALYTICS_LISTING = 4;
    public static final int ANALYTICS_CAT_LANDING = 5;
    public static final int ANALYTICS_MYBAG = 6;
    public static final int ANALYTICS_ALL_BRANDS = 7;
    public static final int ANALYTICS_MENU_LISTING = 8;
    public static final int ANALYTICS_SHOP_THE_LOOK = 9;
    public static final int ANALYTICS_BLOG1 = 10;
    public static final int ANALYTICS_BLOG2 = 11;
    public static final int ANALYTICS_BLOG3 = 12;
    public static final int ANALYTICS_SEARCH = 13;
    public static final int ANALYTICS_SEARCH_LISTING = 14;
    public static final int ANALYTICS_WEBVIEW = 15;
    public static final int ANALYTICS_ORDER_DETAILS = 16;
    public static final int ANALYTICS_CONTACT_US = 17;
    public static final int ANALYTICS_MY_ORDER = 18;
    public static final int ANALYTICS_MY_ACCOUNT = 19;
    public static final int ANALYTICS_CHECKOUT_DEL = 21;
    public static final int ANALYTICS_CHECKOUT_PAY = 22;
    public static final int ANALYTICS_SS_MAIN = 23;
    public static final int ANALYTICS_SS_BRAND = 24;
    public static final int ANALYTICS_SS_MAP = 25;
    public static final int ANALYTICS_PIN_CODE = 26;
    public static final int ANALYTICS_FAV_PROD = 27;
    public static final int ANALYTICS_FAV_BRAND = 28;
    public static final int ANALYTICS_FAV_STORY = 29;
    public static final int ANALYTICS_LISTING_FILTER = 30;
    public static final int ANALYTICS_LISTING_SORT = 31;
    public static final int ANALYTICS_PDP_STORE_PICK = 32;
    public static final int ANALYTICS_ADD_ADDRESS = 33;
    public static final int ANALYTICS_EDIT_ADDRESS = 34;
    public static final int ANALYTICS_APPLY_PROMO = 35;
    public static final int ANALYTICS_DELIVERY_CHARGE = 36;
    public static final int ANALYTICS_CHOOSE_ADDRESS = 37;
    public static final int ANALYTICS_RET_REASON = 38;
    public static final int ANALYTICS_RET_METHOD = 39;
    public static final int ANALYTICS_RET_REFUND = 40;
    public static final int ANALYTICS_RET_ADD_NEFT = 41;
    public static final int ANALYTICS_RET_INITIATED = 42;
    public static final int ANALYTICS_CHECKOUT_CARD = 43;
    public static final int ANALYTICS_CHECKOUT_SAVED_CARD = 44;
    public static final int ANALYTICS_CHECKOUT_NET_BANK = 45;
    public static final int ANALYTICS_CHECKOUT_ORDER_CONFIRM = 46;
    public static final int ANALYTICS_SCAN_SHOP_CAM = 47;
    public static final int ANALYTICS_SCAN_SHOP_MANUAL = 48;
    public static final int ANALYTICS_SCAN_SHOP_INTR = 49;
    public static final int ANALYTICS_SIGNUP = 51;
    public static final int ANALYTICS_DELIGHT = 53;
    public static final int ANALYTICS_FORCE_UPDATE = 54;
    public static final int ANALYTICS_SCAN_SHOP_ERROR = 55;
    public static final int ANALYTICS_BASE_BRAND = 56;
    /**
     * NEW_LOGIN and PHONE_VERIFY_VIA_OTP lack the ANALYTICS_ prefix but are screen ids like the
     * rest, mapped to the login2__view and verify_phone__view events.
     */
    public static final int NEW_LOGIN = 57;
    public static final int PHONE_VERIFY_VIA_OTP = 58;

    // Events
    public static final int ANALYTICS_EVENT_APP_OPEN = 1;
    /**
     * Event ids for logEvent(int, ...). They reuse the numbers 1 to 10 already taken by screen
     * ids, so a value only has meaning together with the method it is passed to.
     */
    public static final int ANALYTICS_EVENT_API_TIME = 2;
    public static final int ANALYTICS_EVENT_API_FAILURE = 3;
    public static final int ANALYTICS_EVENT_IMAGE_LOAD_TIME = 4;
    public static final int ANALYTICS_EVENT_IMAGE_LOAD_FAILURE = 5;
    public static final int ANALYTICS_EVENT_API_TIMEOUT = 6;
    public static final int ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS = 7;
    public static final int ANALYTICS_EVENT_SCAN_BARCODE_FAIL = 8;
    public static final int ANALYTICS_EVENT_ECOMMERCE_CRASH = 9;
    public static final int ANALYTICS_EVENT_DELIGHT_A_B = 10;

    /**
     * Auto-suggest keys: logAutoSuggestEvent matches its eventName against these exact strings and
     * also uses the matched string as the start of the Firebase event name it builds.
     */
    public static final String AS_CLICK_LISTING = "as__click_list";
    public static final String AS_ZERO_RESULT_PRODUCT = "as__0_prod_result";
    public static final String AS_ZERO_RESULT_LISTING = "as__0_list_result";
    public static final String AS_ZERO_ALL_RESULT = "as__0_all_result";
    public static final String AS_QUERY_SEARCH = "as__search";
    public static final String AS_CLICK_PRODUCT_LIST = "as__click_pdp";


    /**
     * Source-only marker with no members, placed on the int parameter of logScreenView to tag it
     * as one of the screen ids above; the compiler discards it, so it checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenViews {

    }

    /**
     * Google Analytics tracking key. It is static so setTracker can store it before any instance
     * exists, and getDefaultTracker reads it only at the moment it first builds mTracker.
     */
    private static String tracker;

    /**
     * Logcat tag for every Log.i line written by this class.
     */
    private static final String TAG = "NowAnalytics";

    /**
     * Private, so instances come only from getInstance; the constructor fetches the Firebase
     * handle at once so the first logging call finds it ready.
     */
    private NowAnalytics() {
        getFirebaseAnalyticsInstance();
    }


    /**
     * Every call after the first returns the same object, so its cached tracker and Firebase
     * handle are shared by all callers.
     */
    public static NowAnalytics getInstance() {


        if (nowAnalytics == null) {
            nowAnalytics = new NowAnalytics();
        }
        return nowAnalytics;
    }

    /**
     * Builds a Firebase purchase event from an order: the order id becomes the transaction id and
     * the order amount the value, with currency fixed to INR. Each order item becomes its own
     * Bundle in the items list with a 1-based index, so three items carry index 1, 2 and 3.
     * Quantity is stored as a double here, while the FirebaseEventItem builders below store it as
     * an int. Called only through logEcommerceTracking.
     */
    private void logFirebaseEcommerceTracking(EcommerceTrackingArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, arguments.getOrderId());
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getOrderAmount());

        // Reassigned for each item, so every list entry is a separate Bundle and no two items
        // share parameters.
        Bundle bundle = null;
        // Raw ArrayList because putParcelableArrayList takes an ArrayList of Parcelable, and
        // Bundle is Parcelable.
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
               EcommerceTrackingOrderItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getSkuId());
                bundle.putString("item_name", item.getProductName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getBrandName());
                bundle.putDouble("price", item.getPrice());
                bundle.putDouble("quantity", item.getQty());
                bundle.putInt("index",i+1);
                // Gender and size fill the second and third category slots; no first category is
                // set for purchase items.
                bundle.putString("item_category2", item.getGender());
                bundle.putString("item_category3", item.getSize());
                bundleList.add(bundle);
            }
        }
        // Attached even when getItems() is null, in which case the purchase event carries an empty
        // items list.
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("purchase",params);
    }

    /**
     * Stores the tracking key for all instances. It must be called before the first
     * getDefaultTracker call; a later change does not reach a tracker already built, because
     * mTracker is created only once.
     */
    public static void setTracker(String trackingKey) {
        tracker = trackingKey;
    }


    /**
     * Synchronized so two threads cannot each build a tracker. On first use it takes the
     * application-wide GoogleAnalytics instance and creates a tracker from the stored key,
     * assigning and returning it in one expression; later calls return the cached tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(CommonUtil.getAppContext());
            return mTracker = analytics.newTracker(tracker);
        }
        return mTracker;
    }


    /**
     * Synchronized lazy getter: the first call, normally made from the constructor, creates the
     * handle from whatever context CommonUtil.getAppContext returns at that moment and stores it;
     * later calls return the stored handle.
     */
    public synchronized FirebaseAnalytics getFirebaseAnalyticsInstance() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(CommonUtil.getAppContext());
        }
        return mFirebaseAnalytics;
    }

    /**
     * Sends an auto-suggest event whose whole payload is its name; the bundle stays empty and
     * there is no IS_PROD check. The name is the matched key, two underscores and the lowercased
     * query, plus for the two click keys an underscore and the brand with spaces removed. For
     * example AS_CLICK_LISTING with query "Red Shirt" and brand "Blue Label" gives
     * as__click_list__red shirt_BlueLabel, keeping the space in the query. query must be non-null
     * for every key and brand for the click keys, since both are dereferenced.
     */
    public void logAutoSuggestEvent(String eventName, String query, String brand) {

        Bundle bundle = new Bundle();
        // A switch on a String compares with equals, so equal literals work as well as the
        // constants; a null eventName throws NullPointerException here.
        switch (eventName) {
            case AS_CLICK_PRODUCT_LIST:
                // Reassigns the parameter so the Log.i line below shows the same space-free brand
                // that went into the event name.
                brand = brand.replace(" ", "");
                getFirebaseAnalyticsInstance().
                        logEvent(AS_CLICK_PRODUCT_LIST + "__" + query.toLowerCase() + "_" + brand, bundle);

                Log.i(TAG, AS_CLICK_PRODUCT_LIST + "__" + query.toLowerCase() + "_" + brand);
                break;
            case AS_CLICK_LISTING:
                brand = brand.replace(" ", "");
                getFirebaseAnalyticsInstance().
                        logEvent(AS_CLICK_LISTING + "__" + query.toLowerCase() + "_" + brand, bundle);

                Log.i(TAG, AS_CLICK_LISTING + "__" + query.toLowerCase() + "_" + brand);
                break;
            case AS_QUERY_SEARCH:
                getFirebaseAnalyticsInstance().logEvent(AS_QUERY_SEARCH + "__" + query.toLowerCase(), bundle);

                // This log line uses the query as typed, not lowercased, so the Logcat text can
                // differ in letter case from the name that was sent.
                Log.i(TAG, AS_QUERY_SEARCH + "__" + query);
                break;
            case AS_ZERO_ALL_RESULT:
                getFirebaseAnalyticsInstance().logEvent(AS_ZERO_ALL_RESULT + "__" + query.toLowerCase(), bundle);

                Log.i(TAG, AS_ZERO_ALL_RESULT + "__" + query.toLowerCase());
                break;
            case AS_ZERO_RESULT_LISTING:
                getFirebaseAnalyticsInstance().logEvent(AS_ZERO_RESULT_LISTING + "__" + query.toLowerCase(), bundle);

                Log.i(TAG, AS_ZERO_RESULT_LISTING + "__" + query.toLowerCase());
                break;
            case AS_ZERO_RESULT_PRODUCT:
                getFirebaseAnalyticsInstance().logEvent(AS_ZERO_RESULT_PRODUCT + "__" + query.toLowerCase(), bundle);

                Log.i(TAG, AS_ZERO_RESULT_PRODUCT + "__" + query.toLowerCase());
                break;
            // Keys that match no constant send and log nothing.
            default:
                break;
        }
    }

    /**
     * Only route to the purchase event, gated on CommonUtil.IS_PROD so non-production builds send
     * no purchases.
     */
    public void logEcommerceTracking(EcommerceTrackingArguments arguments) {
        if(CommonUtil.IS_PROD){
            logFirebaseEcommerceTracking(arguments);
        }
    }

    /**
     * @param eventId         Event ID
     * @param eventName       Event Name
     * @param eventLabel      Event Label
     * @param eventAttributes Event Attributes
     */
    public void logEvent(int eventId, String eventName, String eventLabel, String eventAttributes) {
        // Returns before the switch outside production, so nothing is sent or logged there.
        if (!CommonUtil.IS_PROD) return;

        // Only app open, both barcode results, the ecommerce crash and the delight A/B cases reach
        // Firebase; the API time, API failure, image time, image failure and timeout cases only
        // write to Logcat. Ids outside 1 to 10 match no case and do nothing.
        switch (eventId) {
            case ANALYTICS_EVENT_APP_OPEN:
                // bundle is declared here and, by switch scoping, stays visible in the later
                // cases, which assign a fresh Bundle to it instead of declaring another.
                Bundle bundle = new Bundle();
                bundle.putString("group_id", eventAttributes);
                // eventName becomes part of the event name, so eventName home gives
                // app_open__home, while eventAttributes travels as the group_id parameter.
                getFirebaseAnalyticsInstance().logEvent("app_open" + "__" + eventName, bundle);
                Log.i(TAG, "app_open" + "__" + eventName);
                break;

            case ANALYTICS_EVENT_API_TIME:
                // The parts are joined with no separators except the fixed grtr_ text: eventName
                // login, label 3000 and attributes ms give api_time_logingrtr_3000ms.
                Log.i(TAG, "api_time_" + eventName + "grtr_" + eventLabel + eventAttributes);
                break;

            case ANALYTICS_EVENT_API_FAILURE:
                Log.i(TAG, "api_fail_" + eventName + eventLabel + eventAttributes);
                break;

            case ANALYTICS_EVENT_IMAGE_LOAD_TIME:
                Log.i(TAG, "img_api_" + eventName + "grtr_" + eventLabel + eventAttributes);
                break;

            case ANALYTICS_EVENT_IMAGE_LOAD_FAILURE:
                // This prefix ends with a space, so the name and the prefix are separated in this
                // log line only.
                Log.i(TAG, "img_fail_ " + eventName + eventLabel + eventAttributes);
                break;

            case ANALYTICS_EVENT_API_TIMEOUT:
                Log.i(TAG, "api_time_out_" + eventName + eventLabel + eventAttributes);
                break;

            case ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS:
                bundle = new Bundle();
                // The barcode success and fail cases send fixed event names; what differs between
                // scans travels only in group_id.
                bundle.putString("group_id", eventAttributes);
                getFirebaseAnalyticsInstance().logEvent("scan_barc__success", bundle);

                Log.i(TAG, "scan_barc__success " + eventAttributes);
                break;

            case ANALYTICS_EVENT_SCAN_BARCODE_FAIL:
                bundle = new Bundle();
                bundle.putString("group_id", eventAttributes);
                getFirebaseAnalyticsInstance().logEvent("scan_barc__fail", bundle);

                Log.i(TAG, "scan_barc__fail " + eventAttributes);
                break;

            case ANALYTICS_EVENT_ECOMMERCE_CRASH:
                bundle = new Bundle();
                // Only eventLabel is used; eventName and eventAttributes are ignored and the
                // bundle is sent empty, so label X gives crash_order__X.
                getFirebaseAnalyticsInstance().logEvent("crash_order" + "__" + eventLabel, bundle);
                Log.i(TAG, "crash_order__ " + eventLabel);
                break;

            case ANALYTICS_EVENT_DELIGHT_A_B:
                bundle = new Bundle();
                // Same shape as the crash case: the label becomes part of the event name, so label
                // B gives delight__B.
                getFirebaseAnalyticsInstance().logEvent("delight" + "__" + eventLabel, bundle);
                Log.i(TAG, "delight" + "__" + eventLabel);
                break;
        }
    }

    /**
     * @param screenName Screen name
     * @param groupId    Can be anything related
     */
    public synchronized void logScreenView(@ScreenViews int screenName, String groupId) {
        // Skipped entirely outside production, including both Logcat lines.
        if (!CommonUtil.IS_PROD) return;
        // Logs the raw id and group before the switch, so even ids with no case leave this one
        // line in Logcat.
        Log.i(TAG, "type = " + screenName + " " + groupId);
        // Holds the text for the final Logcat line; cases that return early never reach it.
        String eventName = "";
        Bundle bundle = new Bundle();
        switch (screenName) {
            case ANALYTICS_HOME:
                getFirebaseAnalyticsInstance().logEvent("home__view", bundle);

                eventName = " home ";
                break;
            case ANALYTICS_BRAND:
                // A null group id or one longer than 36 characters skips the Firebase event
                // entirely instead of sending it without a group, yet eventName is still set and
                // logged: a 40-character id logs brand_landing__ plus the id with nothing sent,
                // and a null id logs brand_landing__null.
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("brand_landing__view", bundle);
                }

                eventName = "brand_landing__" + groupId;
                break;
            // The group id goes into the event name with no null or length check, so the name
            // varies per brand: groupId denim gives bt_denim__view, and null gives bt_null__view.
            case ANALYTICS_BASE_BRAND:
                getFirebaseAnalyticsInstance().logEvent("bt_" + groupId + "__view", bundle);

                eventName = "bt_" + groupId;
                break;
            case ANALYTICS_PDP:
                // The same null and 36-character rule guards pdp, listing, category, shop the
                // look, the three blogs, search listing and webview; each sends a fixed name with
                // group_id in the bundle.
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("pdp__view", bundle);
                }

                eventName = "pdp__" + groupId;
                break;
            case ANALYTICS_LISTING:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("listing__view", bundle);
                }

                eventName = "listing__" + groupId;
                break;
            case ANALYTICS_CAT_LANDING:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("category__view", bundle);
                }

                eventName = "category__" + groupId;
                break;
            case ANALYTICS_MYBAG:
                getFirebaseAnalyticsInstance().logEvent("mybag__view", bundle);

                eventName = "mybag";
                break;
            case ANALYTICS_ALL_BRANDS:
                getFirebaseAnalyticsInstance().logEvent("all_brands__view", bundle);
                eventName = "all_brands";
                break;
            case ANALYTICS_MENU_LISTING:
                // As with the base brand case, the group id is part of the event name unchecked,
                // so groupId sale gives menu_sale__view.
                getFirebaseAnalyticsInstance().logEvent("menu_" + groupId + "__view", bundle);
                eventName = "menu_" + groupId;
                break;
            case ANALYTICS_SHOP_THE_LOOK:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("shop_the_look__view", bundle);
                }
                eventName = "shop_the_look__" + groupId;
                break;
            case ANALYTICS_BLOG1:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("blog_1__view", bundle);
                }
                eventName = "blog_1__" + groupId;
                break;
            case ANALYTICS_BLOG2:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("blog_2__view", bundle);
                }
                eventName = "blog_2__" + groupId;
                break;
            case ANALYTICS_BLOG3:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("blog_3__view", bundle);
                }
                eventName = "blog_3__" + groupId;
                break;
            // Returns right after sending, so this case ignores groupId and skips the final Logcat
            // line.
            case ANALYTICS_SEARCH:
                getFirebaseAnalyticsInstance().logEvent("search__view", bundle);
                return;
            case ANALYTICS_SEARCH_LISTING:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("search_listing__view", bundle);
                }
                eventName = "search_listing__" + groupId;
                break;
            case ANALYTICS_WEBVIEW:
                if (null != groupId && groupId.length() <= 36) {
                    bundle.putString("group_id", groupId);
                    getFirebaseAnalyticsInstance().logEvent("webview__view", bundle);
                }
                eventName = "webview__" + groupId;
                break;
            // No null or length check here: the group id is always put in the bundle and
            // order_details__view is always sent.
            case ANALYTICS_ORDER_DETAILS:
                bundle.putString("group_id", groupId);
                getFirebaseAnalyticsInstance().logEvent("order_details__view", bundle);
                eventName = "order_details__" + groupId;
                break;
            case ANALYTICS_CONTACT_US:
                getFirebaseAnalyticsInstance().logEvent("contact__view", bundle);

                eventName = "contactus";
                break;
            // From here to the last named case each branch sends a fixed event with an empty
            // bundle, ignores groupId, and logs exactly the name it sent.
            case ANALYTICS_MY_ORDER:
                getFirebaseAnalyticsInstance().logEvent("my_orders__view", bundle);
                eventName = "my_orders__view";
                break;
            case ANALYTICS_MY_ACCOUNT:
                getFirebaseAnalyticsInstance().logEvent("my_account__view", bundle);
                eventName = "my_account__view";
                break;
            case ANALYTICS_CHECKOUT_DEL:
                getFirebaseAnalyticsInstance().logEvent("checkout_del__view", bundle);
                eventName = "checkout_del__view";
                break;
            case ANALYTICS_CHECKOUT_PAY:
                getFirebaseAnalyticsInstance().logEvent("checkout_pay__view", bundle);
                eventName = "checkout_pay__view";
                break;
            case ANALYTICS_SS_MAIN:
                getFirebaseAnalyticsInstance().logEvent("ss_main__view", bundle);
                eventName = "ss_main__view";
                break;
            case ANALYTICS_SS_BRAND:
                getFirebaseAnalyticsInstance().logEvent("ss_brandsel__view", bundle);
                eventName = "ss_brandsel__view";
                break;
            case ANALYTICS_SS_MAP:
                getFirebaseAnalyticsInstance().logEvent("ss_map__view", bundle);
                eventName = "ss_map__view";
                break;
            case ANALYTICS_PIN_CODE:
                getFirebaseAnalyticsInstance().logEvent("pincode__view", bundle);
                eventName = "pincode__view";
                break;
            case ANALYTICS_FAV_PROD:
                getFirebaseAnalyticsInstance().logEvent("fav_prod__view", bundle);
                eventName = "fav_prod__view";
                break;
            case ANALYTICS_FAV_BRAND:
                getFirebaseAnalyticsInstance().logEvent("fav_brand__view", bundle);
                eventName = "fav_brand__view";
                break;
            case ANALYTICS_FAV_STORY:
                getFirebaseAnalyticsInstance().logEvent("fav_story__view", bundle);
                eventName = "fav_story__view";
                break;
            case ANALYTICS_LISTING_FILTER:
                getFirebaseAnalyticsInstance().logEvent("listing_filter__view", bundle);
                eventName = "listing_filter__view";
                break;
            case ANALYTICS_LISTING_SORT:
                getFirebaseAnalyticsInstance().logEvent("listing_sort__view", bundle);
                eventName = "listing_sort__view";
                break;
            case ANALYTICS_PDP_STORE_PICK:
                getFirebaseAnalyticsInstance().logEvent("pdp_pickstore__view", bundle);
                eventName = "pdp_pickstore__view";
                break;
            case ANALYTICS_ADD_ADDRESS:
                getFirebaseAnalyticsInstance().logEvent("add_add__view", bundle);
                eventName = "add_add__view";
                break;
            case ANALYTICS_EDIT_ADDRESS:
                getFirebaseAnalyticsInstance().logEvent("edit_add__view", bundle);
                eventName = "edit_add__view";
                break;
            case ANALYTICS_APPLY_PROMO:
                getFirebaseAnalyticsInstance().logEvent("apply_promo__view", bundle);
                eventName = "apply_promo__view";
                break;
            case ANALYTICS_DELIVERY_CHARGE:
                getFirebaseAnalyticsInstance().logEvent("delv_charge__view", bundle);
                eventName = "delv_charge__view";
                break;
            case ANALYTICS_CHOOSE_ADDRESS:
                getFirebaseAnalyticsInstance().logEvent("change_add__view", bundle);
                eventName = "change_add__view";
                break;
            case ANALYTICS_RET_REASON:
                getFirebaseAnalyticsInstance().logEvent("return_reason__view", bundle);
                eventName = "return_reason__view";
                break;
            case ANALYTICS_RET_METHOD:
                getFirebaseAnalyticsInstance().logEvent("return_method__view", bundle);
                eventName = "return_method__view";
                break;
            case ANALYTICS_RET_REFUND:
                getFirebaseAnalyticsInstance().logEvent("return_refund__view", bundle);
                eventName = "return_refund__view";
                break;
            case ANALYTICS_RET_ADD_NEFT:
                getFirebaseAnalyticsInstance().logEvent("return_addneft__view", bundle);
                eventName = "return_addneft__view";
                break;
            case ANALYTICS_RET_INITIATED:
                getFirebaseAnalyticsInstance().logEvent("return_done__view", bundle);
                eventName = "return_done__view";
                break;
            case ANALYTICS_CHECKOUT_CARD:
                getFirebaseAnalyticsInstance().logEvent("checkout_card__view", bundle);
                eventName = "checkout_card__view";
                break;
            case ANALYTICS_CHECKOUT_SAVED_CARD:
                getFirebaseAnalyticsInstance().logEvent("checkout_savedc__view", bundle);
                eventName = "checkout_savedc__view";
                break;
            case ANALYTICS_CHECKOUT_NET_BANK:
                getFirebaseAnalyticsInstance().logEvent("checkout_netb__view", bundle);
                eventName = "checkout_netb__view";
                break;
            case ANALYTICS_CHECKOUT_ORDER_CONFIRM:
                getFirebaseAnalyticsInstance().logEvent("order_confirm__view", bundle);
                eventName = "order_confirm__view";
                break;
            case ANALYTICS_SCAN_SHOP_CAM:
                getFirebaseAnalyticsInstance().logEvent("sas_cam__view", bundle);
                eventName = "sas_cam__view";
                break;
            case ANALYTICS_SCAN_SHOP_MANUAL:
                getFirebaseAnalyticsInstance().logEvent("sas_manual__view", bundle);
                eventName = "sas_manual__view";
                break;
            case ANALYTICS_SCAN_SHOP_INTR:
                getFirebaseAnalyticsInstance().logEvent("sas_intrmd__view", bundle);
                eventName = "sas_intrmd__view";
                break;
            case ANALYTICS_SIGNUP:
                getFirebaseAnalyticsInstance().logEvent("signup__view", bundle);
                eventName = "signup__view";
                break;
            case ANALYTICS_DELIGHT:
                getFirebaseAnalyticsInstance().logEvent("delight__view", bundle);
                eventName = "delight__view";
                break;
            case ANALYTICS_FORCE_UPDATE:
                getFirebaseAnalyticsInstance().logEvent("force_up__view", bundle);
                eventName = "force_up__view";
                break;
            case NEW_LOGIN:
                getFirebaseAnalyticsInstance().logEvent("login2__view", bundle);
                eventName = "login2__view";
                break;
            case PHONE_VERIFY_VIA_OTP:
                getFirebaseAnalyticsInstance().logEvent("verify_phone__view", bundle);
                eventName = "verify_phone__view";
                break;
            // Ids with no case, such as 20 or 50, return without the final log line.
            default:
                return;
        }

        // Reached by every case that breaks out of the switch, giving one line per handled screen
        // view after the raw line written before the switch.
        Log.i(TAG, eventName);
    }

    /**
     * Delegates with byPassEnable false, so a short enough group id travels in the bundle rather
     * than in the event name.
     */
    public synchronized void logScreenView(String screenName, String groupId) {
        logScreenView(screenName, groupId, false);
    }


    /**
     * @param screenName   Screen name
     * @param groupId      Group id
     * @param byPassEnable When true, the group id is put into the event name instead of the bundle
     *                     Logs the screen view event
     */
    public synchronized void logScreenView(String screenName, String groupId, boolean byPassEnable) {
        // Production-only, like the int-based screen view method.
        if (!CommonUtil.IS_PROD) return;

        Bundle bundle = new Bundle();
        // Three outcomes: no group id sends screenName__view with an empty bundle; a group id of
        // at most 36 characters is sent either inside the name or in the bundle; a longer one
        // sends nothing.
        if (groupId == null) {
            getFirebaseAnalyticsInstance().logEvent(screenName + "__view", bundle);
        } else if (groupId.length() <= 36) {
            if (byPassEnable) {
                // Bypass puts the group into the name: screen offers with group summer gives
                // offers__summer__view, so each group value becomes its own event name.
                getFirebaseAnalyticsInstance().logEvent(screenName + "__" + groupId + "__view", bundle);
            } else {
                // Without bypass the name stays fixed, for example offers__view, and the group
                // travels as the group_id parameter.
                bundle.putString("group_id", groupId);
                getFirebaseAnalyticsInstance().logEvent(screenName + "__view", bundle);
            }
        }

        // Written in all three outcomes, even when nothing was sent, and never shows the group id.
        Log.i(TAG, screenName + "__view");
    }

    /**
     * Builds the add_payment_info event with no IS_PROD check, so it sends in every build.
     * Transaction id, value and payment type come from the arguments, currency is fixed to INR,
     * and each FirebaseEventItem becomes one item bundle in list order with quantity as an int.
     * Null arguments throws NullPointerException at the first getter; a null item list yields an
     * empty items parameter.
     */
    public void logFirebaseAddPaymentInfo(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, arguments.getTransactionId());
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());
        params.putString("payment_type",arguments.getPaymentType());

        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
               FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("add_payment_info",params);
    }


    /**
     * Same item layout as add_payment_info plus item_variant, sent as add_to_cart with only
     * currency and value at the top level.
     */
    public void logFirebaseAddToCart(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());

        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("add_to_cart",params);
    }


    /**
     * Same body as the add-to-cart builder apart from the event name begin_checkout; each builder
     * repeats its own loop, so item fields must be kept in step by hand across them.
     */
    public void logFirebaseBeginCheckout(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());

        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("begin_checkout",params);
    }


    /**
     * Item bundles here carry no quantity, unlike add_to_cart, so the event gives the removed
     * items and the total value only.
     */
    public void logFirebaseRemoveFromCart(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());
        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("remove_from_cart",params);
    }


    /**
     * Adds promotion name, id and discount to the top-level parameters beside currency and value,
     * before the usual item list with quantity.
     */
    public void logFirebaseSelectPromotion(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());
        params.putString("promotion_name",arguments.getPromotionName());
        params.putString("promotion_id",arguments.getPromotionID());
        params.putDouble("discount",arguments.getDiscount());
        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("select_promotion",params);
    }


    /**
     * Sends a slow_api event without IS_PROD gating. The groupId parameter joins the fixed ANDROID
     * text, url, correlation id and duration with underscores, so url /cart, id abc and duration
     * 1200 give ANDROID_/cart_abc_1200; the same values are also sent as separate parameters,
     * along with network and HTTP method type.
     */
    public void logFirebaseSlowAPITracking(String networkType, long duration, String httpMethodType,
                                           String url, String correlationId) {
        Bundle params = new Bundle();
        params.putString("groupId", "ANDROID" + "_" + url + "_" + correlationId + "_" + duration);
        params.putString("url", url);
        params.putLong("duration", duration);
        params.putString("correlationId", correlationId);
        params.putString("network_type", networkType);
        params.putString("http_method_type", httpMethodType); //requestType
        getFirebaseAnalyticsInstance().logEvent("slow_api", params);
    }

    /**
     * view_cart uses the same top-level parameters and item fields as add_to_cart.
     */
    public void logFirebaseViewCart(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());

        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("view_cart",params);
    }

    /**
     * Returns quietly when arguments is null, unlike the cart builders. Items here carry no
     * quantity.
     */
    public void logFirebaseViewItem(FirebaseEventsArguments arguments) {
        if(arguments == null)return;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        params.putDouble(FirebaseAnalytics.Param.VALUE, arguments.getValue());

        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("view_item",params);
    }



    /**
     * Also returns on null arguments. The list is identified by item_list_id and item_list_name;
     * there is no top-level currency or value, and items carry no quantity.
     */
    public void logFirebaseViewItemList(FirebaseEventsArguments arguments) {
        if(arguments == null) return;
        Bundle params = new Bundle();
        params.putString("item_list_id", arguments.getItem_list_id());
        params.putString("item_list_name", arguments.getItem_list_name());
        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("view_item_list",params);
    }

    /**
     * The top level holds only promotion name and id, and there is no null guard, so null
     * arguments throws; items include quantity.
     */
    public void logFirebaseViewPromotion(FirebaseEventsArguments arguments) {
        Bundle params = new Bundle();
        params.putString("promotion_name", arguments.getPromotionName());
        params.putString("promotion_id", arguments.getPromotionID());
        Bundle bundle = null;
        ArrayList bundleList = new ArrayList();
        if (arguments.getItems() != null){
            for (int i = 0 ; i<arguments.getItems().size(); i++){
                FirebaseEventItem item = arguments.getItems().get(i);
                bundle = new Bundle();
                bundle.putString("item_id", item.getItemId());
                bundle.putString("item_name", item.getItemName());
                bundle.putString("currency", "INR");
                bundle.putString("item_brand", item.getItemBrand());
                bundle.putDouble("price", item.getPrice());
                bundle.putString("item_category2",item.getItemCategory2());
                bundle.putString("item_category3",item.getItemCategory3());
                bundle.putString("item_variant",item.getItemVariant());
                bundle.putInt("quantity",item.getQty());
                bundleList.add(bundle);
            }
        }
        params.putParcelableArrayList("items", bundleList);
        getFirebaseAnalyticsInstance().logEvent("view_promotion",params);
    }


    /**
     * Creates the Firebase handle for this object as soon as the application object is created,
     * before any logging call needs it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        getFirebaseAnalyticsInstance();

    }


}
