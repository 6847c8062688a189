/*
 * Builds attribute maps for page visits, checkouts and purchases. Every event is routed through
 * logEvent(Map, String), which drops it while the static thirdParty flag is false. Otherwise the
 * event goes to the AppsFlyer SDK with the app context. The flag starts false, so
 * setThirdParty(true) must run first; events logged before that are lost, not queued. Checkout and
 * purchase maps start from orderValues and add their own keys. putUser then adds the user's
 * details.
 */
package com.prisarel.lib.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's AppsFlyer events: each one is handed on to the AppsFlyer SDK ({@link AppsFlyerLib#logEvent}),
 * as long as third-party tracking is on ({@link #setThirdParty(boolean)}).
 */
public final class AppsFlyerManager {

    /**
     * Defaults to false until setThirdParty is called.
     */
    private static boolean thirdParty;

    private AppsFlyerManager() {
    }

    public static void setThirdParty(boolean enabled) {
        thirdParty = enabled;
    }

    public static void logEvent(String eventName) {
        // Sends the event with an empty attribute map.
        logEvent(null, eventName);
    }

    public static void logEvent(Map<String, Object> attributes, String eventName) {
        if (!thirdParty) {
            return;
        }
        // A null map is replaced by an empty one before it is handed on.
        AppsFlyerLib.getInstance().logEvent(CommonUtil.getAppContext(), eventName,
                attributes != null ? attributes : new HashMap<String, Object>());
    }

    public static void trackEvents(String eventName, Map<String, Object> eventValues) {
        logEvent(eventValues, eventName);
    }

    public static void trackPageVisited(String eventName, String pageName, String name, String email, String mobile,
                                        String userId) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_page_name", pageName);
        putUser(values, name, email, mobile, userId);
        logEvent(values, eventName);
    }

    public static void trackCheckout(EcommerceTrackingArguments arguments, String userId, String email, String mobile,
                                     String name) {
        Map<String, Object> values = orderValues(arguments);
        // Checkout reports the order amount as price, whereas purchases report it as revenue.
        values.put(AFInAppEventParameterName.PRICE, arguments.getOrderAmount());
        values.put("af_city", arguments.getCity());
        values.put("af_state", arguments.getState());
        values.put("af_pincode", arguments.getPincode());
        putUser(values, name, email, mobile, userId);
        logEvent(values, AFInAppEventType.INITIATED_CHECKOUT);
    }

    public static void trackRevenue(EcommerceTrackingArguments arguments) {
        // A purchase without user details.
        logEvent(revenueValues(arguments), AFInAppEventType.PURCHASE);
    }

    public static void trackRevenue(EcommerceTrackingArguments arguments, String name, String email, String mobile,
                                    String userId) {
        Map<String, Object> values = revenueValues(arguments);
        putUser(values, name, email, mobile, userId);
        logEvent(values, AFInAppEventType.PURCHASE);
    }

    /**
     * The values of a list as one text, comma separated.
     */
    public static String getListAsString(List<?> list) {
        // Each value passes through StringBuilder.append, so a null element becomes the text
        // "null". For example, [A1, B2] gives "A1,B2", and an empty list gives empty text.
        StringBuilder text = new StringBuilder();
        for (Object value : list) {
            if (text.length() > 0) {
                text.append(",");
            }
            text.append(value);
        }
        return text.toString();
    }

    /**
     * Adds revenue and order id on top of the shared order values.
     */
    private static Map<String, Object> revenueValues(EcommerceTrackingArguments arguments) {
        Map<String, Object> values = orderValues(arguments);
        values.put(AFInAppEventParameterName.REVENUE, arguments.getOrderAmount());
        values.put(AFInAppEventParameterName.ORDER_ID, arguments.getOrderId());
        return values;
    }

    private static Map<String, Object> orderValues(EcommerceTrackingArguments arguments) {
        Map<String, Object> values = new HashMap<>();
        List<String> skus = new ArrayList<>();
        int quantity = 0;
        // Null items leave the SKU list empty and the quantity 0. Two items with qty 2 and 1 give
        // a quantity of 3.
        if (arguments.getItems() != null) {
            for (EcommerceTrackingOrderItem item : arguments.getItems()) {
                skus.add(item.getSkuId());
                quantity += item.getQty();
            }
        }
        values.put(AFInAppEventParameterName.CONTENT_ID, getListAsString(skus));
        values.put(AFInAppEventParameterName.QUANTITY, quantity);
        // The currency is fixed to INR, whatever the order.
        values.put(AFInAppEventParameterName.CURRENCY, "INR");
        values.put("af_coupon_code", arguments.getCoupon());
        return values;
    }

    private static void putUser(Map<String, Object> values, String name, String email, String mobile, String userId) {
        // HashMap keeps null values, so a missing name, email, mobile or user id is sent as a null
        // entry.
        values.put("af_name", name);
        values.put("af_Emailid", email);
        values.put("af_mobile_number", mobile);
        values.put(AFInAppEventParameterName.CUSTOMER_USER_ID, userId);
    }
}
