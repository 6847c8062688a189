/*
 * Holds shared constant values for the app: string keys and labels, user-facing message texts,
 * small integer codes with a lint-checked annotation, a phone-number pattern, two string-to-string
 * maps and a month array. The int and String fields set from literals are compile-time constants,
 * so the compiler copies their values into every class that reads them, and a changed value
 * reaches only callers that are recompiled. The two maps and the array are ordinary static
 * objects, filled when the class is first initialized; the static blocks run in the order they
 * appear.
 */
package com.zenroro.b2b.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public final class Constants {

    /**
     * These values are lower snake_case, and string comparison is case-sensitive, so
     * "my_order_clicked" never equals "MY_ORDER_CLICKED"; callers must compare against these exact
     * texts.
     */
    public static final String MY_ORDER_CLICKED = "my_order_clicked";
    public static final String MY_FAVOURITE_CLICKED = "my_favourite_clicked";
    public static final String MY_ACCOUNT_CLICKED = "my_account_clicked";
    public static final String MY_LOYALTY_CLICKED = "my_loyalty_clicked";
    public static final String CONTACT_US_CLICKED = "contact_us_clicked";

    public static final String VIEW_TRANSACTIONS = "VIEW_TRANSACTIONS";

    public static final String SIZE_RECOMENDATIONS = "SIZE_RECOMMENDATIONS";

    public static final String INVALID_URL = "Invalid URL";

    public static final String PLATFORM = "Platform_shared";

    public static final String IMAGE_LOADED_EVENT = "IMAGE_LOADED_EVENT";

    /**
     * Source-retained annotation that limits annotated ints to the four progress states declared
     * further down (1 to 4). Only lint checks it at build time and it leaves nothing in the
     * compiled class, so a value such as 7 still runs if it reaches an annotated parameter.
     */
    @IntDef({
        LOADING,
        ERROR,
        COMPLETE,
        IDLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressViewState {}
    /**
     * These two codes reuse 1 and 2, the same numbers as LOADING and ERROR, so an int alone cannot
     * tell a view code from a progress state.
     */
    public static final int STORE_PICKUP_VIEW = 1;
    public static final int PINCODE_SELECTION = 2;

    /**
     * Anchored pattern for exactly ten digits with a first digit of 6, 7, 8 or 9: "9876543210"
     * matches, while "5876543210" (first digit 5), "987654321" (nine digits) and "+919876543210"
     * (prefix) do not. The backslash is doubled for Java, so the regex engine sees \d.
     */
    public static final String PHONE_REG_EX = "^[6789]\\d{9}$";
    public static final String PHONE_NO = "Phone_Number";

    public static final String REGISTRATION_METHOD = "Registration_Method";
    public static final String REGISTRATION_COMPLETE = "complete_registration";
    public static final String GENDER = "Gender";
    public static final String MY_BAG_CLICKED = "my_bag_clicked";
    public static final String TOP_NAV_CLICKED = "top_nav_clicked";
    public static final String STORE_LOCATOR_CLICKED = "store_locator_clicked";
    public static final String STORE_LOCATOR_SEARCH = "store_locator_search";


    public static final String APPLY_COUPON_CLICKED = "apply_coupon_clicked";

    public static final String COUPON_SUCCESSFUL = "coupon_successful";
    public static final String COUPON_FAILED = "coupon_failed";
    public static final String LOGIN_CLICKED = "login_clicked";
    /**
     * Loyalty keys whose values repeat their own names in upper case, unlike the snake_case values
     * above.
     */
    public static final String LOYALTY = "LOYALTY";
    public static final String LOYALTY_ORDER_CONFIRM = "LOYALTY_ORDER_CONFIRM";
    public static final String LOYALTY_LOADED_EVENT = "LOYALTY_LOADED_EVENT";
    public static final String LOYALTY_BRANDS_DATA = "LOYALTY_BRANDS_DATA";
    public static final String BRAND_LOYALTY = "BRAND_LOYALTY";
    public static final String LOYALTY_ORDER_CONFIRM_EVENT = "LOYALTY_ORDER_CONFIRM_EVENT";
    public static final String SIGNUP_TYPE = "signup_type";
    public static final String LOGIN_SUCCESS = "login_successful";
    public static final String LOGIN_TYPE = "login_type";
    public static final String LOGIN_FALIURE = "login_failed";
    public static final String SIGNUP_SUCCESS = "Signup_Success";
    public static final String SIGNUP_FAILED = "signup_failed";

    public static final String POP_EVENT = "POP_EVENT";
    public static final String COLOR = "Color";
    /**
     * This value and SIZE_CHART_ID's contain spaces, so they must be used exactly as written
     * wherever they serve as keys.
     */
    public static final String SIZE_MAPPING_LABEL = "SIZE MAPPING LABEL";
    public static final String MRP = "MRP";

    /**
     * NO_INTERNET_MESSAGE and SERVER_ERROR_MESAGE_TIME_OUT hold identical text, so both cases show
     * the same words, and editing one does not change the other.
     */
    public static final String NO_INTERNET_MESSAGE = "Sorry! not able to connect to our servers. Please try after a bit.";
    public static final String SERVER_ERROR_MESAGE = "Sorry! something went wrong. Please try again.";
    public static final String SERVER_ERROR_MESAGE_TIME_OUT = "Sorry! not able to connect to our servers. Please try after a bit.";
    public static final String ADD_TO_BAG_SUCCESS_MESSAGE = "Yay! Added to Bag";
    public static final String ADD_TO_BAG_SUCCESS_PARTIAL_MESSAGE = "Bag Updated! You have the maximum quantity of this product in your bag.";
    public static final String ADD_TO_BAG_LIMIT_BREACH_MESSAGE = "Sorry! you already have the maximum quantity of this product in your bag";
    public static final String UN_AUTHORIZED_MESSAGE = "Please Login to continue.";
    public static final String EMAIL = "email";
    public static final String FINAL_PRICE = "FINAL_PRICE";
    public static final String QUANTITY = "Quantity";
    public static final String SIZE_COUNT = "SIZE_COUNT";
    public static final String POSITION_X = "POSITION_X";
    public static final String POSITION_Y = "POSITION_Y";
    public static final String SIZE_CHART_ID = "SIZE CHART ID";
    public static final String SIZE_MAPPING = "SIZE_MAPPING";
    public static final String INVENTORY_STATUS = "Inventory_Status";

    /**
     * Holds 5; the bag messages above state no number, so their wording stays valid if this
     * changes.
     */
    public static final int BAG_MAX_QUANTITY = 5;


    /**
     * The value is the camel-case word "emailExchangeRequest", not the field name.
     */
    public static final String TEMPLATE_ID = "emailExchangeRequest";
    public static final String INITIATE_EXCHANGE_STRING = "Initiate Exchange";
    /**
     * Starts with a space and a dash so it reads as a suffix: "Shirt" + this gives "Shirt -
     * Exchange Request".
     */
    public static final String SUB_EXCHANGE_REQ = " - Exchange Request";
    public static final String CONSIGNMENT_ID = "CONSIGNMENT_ID";
    public static final String TITLE = "TITLE";
    public static final String TITLE_GRAVITY = "TITLE_GRAVITY";
    public static final String DATA = "DATA";
    public static final String REQUEST_ACTION = "REQUEST_ACTION";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT = "RESULT";
    public static final String ARGUMENTS = "ARGUMENTS";
    public static final String SIZE_SELECTED = "Size_Selected";
    public static final String SIZE_TYPE = "SIZE";
    public static final String TYPE = "TYPE";

    public static final String RETRY_BUTTON_CLICK = "RETRY_BUTTON_CLICK";
    public static final String YEAR = "YEAR";
    public static final String MONTH = "MONTH";
    public static final String ORDER_DETAILS = "order_details";
    public static final String URL_REDIRECTION_EVENT = "URL_REDIRECTION_EVENT";
    public static final String HIDE_KEYBOARD = "HIDE_KEYBOARD";
    /**
     * Progress states named in ProgressViewState; they must stay distinct, because a repeated
     * value would make two states identical to any switch on them.
     */
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int COMPLETE = 3;
    public static final int IDLE = 4;
    public static final String HOME_DATA_EVENT = "HOME_DATA_EVENT";
    public static final String DELIGHT_DATA_EVENT = "DELIGHT_DATA_EVENT";
    public static final String RETURN_METHOD = "return_method";
    public static final String LOAD_STATUS_EVENT = "LOAD_STATUS_EVENT";
    public static final String NETWORK_CHANGE_EVENT = "NETWORK_CHANGE_EVENT";
    public static final String HIDE_KEYBOARD_EVENT = "HIDE_KEYBOARD_EVENT";
    public static final String CLOSE_EVENT = "CLOSE_EVENT";
    public static final String SAVE_EVENT = "SAVE_EVENT";
    public static final String DELIGHT_FAB_CLICK_EVENT = "DELIGHT_FAB_CLICK_EVENT";
    public static final String DONE_EVENT = "DONE_EVENT";
    public static final String ADDRESS_SELECTION_EVENT = "ADDRESS_SELECTION_EVENT";

    public static final int ACTION_ADD = 2;
    public static final int ACTION_REMOVE = 3;
    public static final String CATEGORY_NAME = "Category_Name";
    public static final String PRODUCT_ID = "Product_Id";

    public static final String CURRENCY = "Currency";

    /**
     * Upper-case "STOREPICK" with no underscore, unlike the lower-case shipping values below; it
     * is also a key of SHIPPING_OPTIONS, so a lookup with "storepick" finds nothing.
     */
    public static final String STORE_PICK = "STOREPICK";

    public static final String HIDE_PROGRESS = "HIDE_PROGRESS";

    public static final String OVERFLOW = "overflow";
    public static final String OFFERS = "offers";

    public static final String CART_AMOUNT = "Cart_Amount";
    public static final String PAYMENT_SUCCESSFUL = "payment_successful";
    public static final String PAYMENT_FALIURE = "payment_failed";

    public static final String DELIVERY_CHARGE = "delivery_charge";
    public static final String ORDERSUCCESS = "ordersuccess";
    public static final String ORDER_ADDRESS_PIN = "Order_Address_Pin";
    public static final String SHIPPING_CHARGES = "Shipping_charges";
    public static final String SHIPPING_METHOD = "Shipping_method";
    public static final String REVERSE_SHIPPING_METHOD = "Reverse_Shipping_method";
    public static final String RETURN_REASON = "Return_Reason";
    public static final String ORDER_ID = "Order_Id";
    public static final String SEARCH_QUERY = "Search_Query";
    public static final String PAYABLE_AMOUNT = "Payable_amount";

    public static final String PAYMENT_METHOD = "Payment_method";
    public static final String PROMO_APPLICABLE = "Promo_Applicable";
    public static final String COUPON_CODE_APPLIED = "Coupon_Code_Applied";
    public static final String COUPON_CODE_AMOUNT = "Coupon_Code_Applied_Amount";

    public static final String PURCHASE_AMOUNT = "Purchase_Amount";


    public static final String COUPON_CODE_NAME = "Coupon_Code_Applied_Name";

    public static final String ORDER_AMOUNT = "order_amount";
    public static final String CANCEL_REASON = "cancellation_reason";
    public static final String ORDER_CANCELLED = "order_cancelled";

    public static final String APP_VERSION = "App_version";
    public static final String PROCEED_TO_CHECKOUT = "proceed_to_checkout";
    public static final String SOCIAL_LOGIN = "social_login";
    public static final String SIGNUP_CLICKED = "signup_clicked";

    public static final String HOME_PAGE_VIEWED = "home_page_viewed";
    public static final String PRODUCT_VIEWED = "product_viewed";
    public static final String PRODUCT_SHARE = "product_share";
    public static final String CATEGORY_VIEWED = "category_viewed";
    /**
     * The field name is mixed case, but its value is the lower-case word "search", separate from
     * SEARCH_QUERY's "Search_Query".
     */
    public static final String Search= "search";
    public static final String ADDED_TO_CART = "added_to_cart";
    public static final String ADD_TO_WISHLIST = "add_to_wishlist";
    /**
     * Camel-case value "RemoveFromBag", unlike the snake_case values around it; comparisons must
     * use this exact text.
     */
    public static final String REMOVE_FROM_BAG = "RemoveFromBag";

    public static final String DELIVERY_DETAILS = "delivery_details";
    public static final String RETURN_INITIATED = "return_initiated";
    public static final String MAKE_PAYMENT = "make_payment";
    public static final String ADD_ADDRESS = "add_address";
    public static final String EDIT_BAG = "edit_bag";

    public static final String MY_LOYALTY_LAUNCH = "MY_LOYALTY_LAUNCH";
    public static final String INVALID_LOYALTY_OTP_MSG = "INVALID_LOYALTY_OTP_MSG";
    public static final String LOYALTY_OTP_VERIFIED = "LOYALTY_OTP_VERIFIED";
    public static final String LOYALTY_GENERATE_FAIL = "LOYALTY_GENERATE_FAIL";
    public static final String START_MORE_INFO_LOYALTY_EVENT = "START_MORE_INFO_LOYALTY_EVENT";
    public static final String MORE_INFO_LOYALTY_CLICKED = "MORE_INFO_LOYALTY_CLICKED";
    public static final String DISMISS_DIALOG_EVENT = "DISMISS_DIALOG_EVENT";
    public static final String DIALOG_CLOSE_WITHOUT_SUCCESS = "DIALOG_CLOSE_WITHOUT_SUCCESS";
    public static final String ADDRESS_UPDATE = "ADDRESS_UPDATE";
    public static final String CATEGORY_1 = "Category_1";
    public static final String CATEGORY_2 = "Category_2";
    public static final String CATEGORY_3 = "Category_3";
    public static final String PRODUCT_NAME = "Product_Name";
    public static final String BRAND_NAME = "Brand";
    public static final String DISCOUNT_PERCENTAGE = "Discount%";
    public static final String DISCOUNT = "Discount";
    /**
     * Int code 1, the same number as STORE_PICKUP_VIEW and LOADING, so it has meaning only within
     * its own use.
     */
    public static final int LOGIN_REQUEST = 1;

    public static final String CATEGORY = "category";

    public static final String EXCHANGE_ITEM = "EXCHANGE_ITEM";

    public static final String POSITION = "POSITION";



    public static final String STYLE_ID = "Style_Id";
    public static final String SKU_ID = "SKU_ID";

    public static final String ZIP_CODE = "Zip_code";

    public static final String ANDROID = "ANDROID";

    /**
     * Lower-case delivery option values; SDD, NDD and STANDARD are also keys of SHIPPING_OPTIONS.
     */
    public static final String DELIGHT = "delight";
    public static final String SDD = "sdd";
    public static final String NDD = "ndd";
    public static final String STANDARD = "standard";
    /**
     * The value is "shop_now", not the field name.
     */
    public static final String BUY_NOW = "shop_now";

    /**
     * Maps a delivery option value to a display phrase: get(SDD) returns "Today" and
     * get("STOREPICK") returns "nearest stores". An unknown or differently cased key such as "SDD"
     * returns null, since HashMap lookups match exactly.
     */
    public static final Map<String, String> SHIPPING_OPTIONS = new HashMap<>();
    static{
        SHIPPING_OPTIONS.put(SDD,"Today");
        SHIPPING_OPTIONS.put(NDD,"Tomorrow");
        SHIPPING_OPTIONS.put(STANDARD,"In A Week");
        SHIPPING_OPTIONS.put(STORE_PICK,"nearest stores");
    }

    /**
     * Maps a section title to a colour string in #rrggbb form; keys must match the title text
     * exactly, including case and spaces, and any other title returns null.
     */
    public static final Map<String, String> PRODUCT_INFO_COLORS = new HashMap<>();
    static{
        PRODUCT_INFO_COLORS.put("The Finer Details","#0093d0");
        PRODUCT_INFO_COLORS.put("Returns","#6ba5a1");
        PRODUCT_INFO_COLORS.put("NNNOW Says","#6f2c91");
        PRODUCT_INFO_COLORS.put("Manufacturer Details","#ffc001");
    }

    public static final String MYBAG_COUNT_UPDATED_EVENT = "MYBAG_COUNT_UPDATED_EVENT";

    public static final String SELL_PRICE = "Sell_Price";

    /**
     * Includes the leading dot, so "banner.gif".endsWith(GIF) is true while
     * "bannergif".endsWith(GIF) is false.
     */
    public static final String GIF = ".gif";
    public static final String TAG = "PICASSO_TAG";

    public static final String TAX = "Tax";
    public static final String EXPECTED_DATE_OF_DELIVERY = "Expected_date_of_delivery";
    public static final String REVENUE = "Revenue";
    public static final String TRACK_REVENUE = "Track_Revenue";
    public static final String EXCHANGE_SUBMIT_EVENT = "EXCHANGE_SUBMIT_EVENT";

    /**
     * Two-digit, zero-padded month strings indexed from 0, so a 1-based month m maps to months[m -
     * 1]: month 9 gives "09", and index 12 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] months = {
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    public static final String VALUE = "value";

    public static final String L1 = "L1";
    public static final String L2 = "L2";
    public static final String L3 = "L3";

}
