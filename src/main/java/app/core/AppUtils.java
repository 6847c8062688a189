/*
 * Static helpers used across screens: share and store intents, toasts, text and URL formatting,
 * input checks, turning filter selections into request payloads, and network fetches. Some fetch
 * helpers pass Retrofit callbacks straight to the caller. Others cache the response body as JSON
 * in app preferences and then dispatch a CoreEvent whose RESULT boolean tells listeners whether
 * fresh data was stored. Brand journey data flows from remote config through getSavedJsonObject
 * into parseBrandJourneys, and containsBrandKey then matches style ids against it. nextId keeps
 * mutable static state shared by all callers.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nnnow.arvind.R;
import com.zenroro.b2b.brandjourneymodel.BrandJourneyInformation;
import com.zenroro.b2b.delightmenu.NavTreeResponse;
import com.zenroro.b2b.filter.FilterCategoryBuilder;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.AddToRecentlViewed;
import com.zenroro.b2b.model.request.AddToWishlistRequest;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.AuthManager;
import account.RemoteConfigManager;
import account.UserSession;
import app.history.BagStorage;
import app.history.RecentlyViewedStore;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.prisarel.lib.utils.CommonUtil;
import signup.SignUpRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {

    /**
     * Colour resources cycled by getColor; with seven entries, position 7 wraps back to the first.
     */
    static final int[] offerColors = {R.color.offer_1, R.color.offer_2, R.color.offer_3, R.color.offer_4, R.color.offer_5, R.color.offer_6, R.color.offer_7};

    /**
     * Checks the length only, not that the characters are digits, so "12ab34" passes; a null code
     * throws NullPointerException.
     */
    public static boolean isSixDigitCode(String code) {
        return code.length() == 6;
    }

    /**
     * Opens the store app's listing for the package; if no activity handles the market scheme, the
     * catch falls back to the web listing.
     */
    public static void openPlayStore(Activity context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Returns the view's bounds in screen pixels, or null for a null view or when
     * getLocationOnScreen throws NullPointerException. A 100 by 40 view at (20, 300) gives left
     * 20, top 300, right 120 and bottom 340.
     */
    public static Rect getRectOnScreen(View view) {
        if (view == null) {
            return null;
        }
        final int location[] = {0, 0};
        try {
            view.getLocationOnScreen(location);
        } catch (NullPointerException ignored) {
            return null;
        }
        final Rect result = new Rect();
        result.left = location[0];
        result.top = location[1];
        result.right = result.left + view.getWidth();
        result.bottom = result.top + view.getHeight();
        return result;
    }

    /**
     * Only ever shows the loyalty item, and only when the user is logged in and loyalty is enabled
     * in remote config; it never hides it. The title is the my_rewards format string filled with
     * the configured loyalty name.
     */
    public static void updateLoyaltyMenu(Menu menu) {
        if (UserSession.getInstance().isLoggedIn()) {
            if (RemoteConfigManager.getInstance().isLoyaltyEnabled()) {
                menu.findItem(R.id.menu_my_loyalty).setVisible(true);
                menu.findItem(R.id.menu_my_loyalty).setTitle(String.format(APPNucleus.getAppContext().getString(R.string.my_rewards), RemoteConfigManager.getInstance().getLoyaltyNomenclature()));
            }
        }
    }

    /**
     * Enqueues the token refresh for the given path and relays both outcomes unchanged to the
     * caller's callback; synchronized covers only the enqueue, not the asynchronous response.
     */
    public static synchronized void fetchKeycloak(Callback<Keycloack> callback, String path) {
        APPNucleus.getKeycloackAPIClient().keycloakRefresh(path).enqueue(new Callback<Keycloack>() {
            @Override
            public void onFailure(Call<Keycloack> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<Keycloack> call, Response<Keycloack> response) {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * Applies the typeface to every occurrence of the query, ignoring case and surrounding
     * whitespace in both strings. Each new search starts one character after the last match, so
     * overlapping hits are all marked: text "aaa" with query "aa" gets spans at 0 and 1.
     */
    public static void highlightMatches(TextView view, String query, Typeface typeface) {
        String text = view.getText().toString().toLowerCase(Locale.ROOT).trim();
        String query1 = query.toLowerCase(Locale.ROOT).trim();
        // This first search seeds the loop condition; if the query is absent, the body never runs
        // and the text is left unchanged.
        int match = text.indexOf(query1, 0);
        Spannable input = new SpannableString(view.getText());
        for (int start = 0; start < text.length() && match != -1; start = match + 1) {
            match = text.indexOf(query1, start);
            if (match == -1)
                break;
            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface);
            input.setSpan(customTypefaceSpan, match, match + query1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(input, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Shares the image at url as a JPEG stream, with "description, productUrl" as text; the
     * read-URI grant lets the receiving app open a content URI.
     */
    public static void shareImage(String description, String url, String productUrl, Activity activity) {
        Uri myUri = Uri.parse(url);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, description + ", " + productUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via..."));
    }

    public static void shareText(String productUrl, String productName, String producttType, Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I love this " + producttType + " " + productName + " at " + APPNucleus.getAppContext().getString(com.razorpay.R.string.app_name) + " : " + productUrl);
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Share via..."));
    }

    /**
     * Uses the application context, so no activity is needed; the returned Toast lets the caller
     * cancel it early.
     */
    public static Toast showLongToast(String text) {
        Toast toast = Toast.makeText(CommonUtil.getAppContext(), text, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public static Toast showShortToast(String text) {
        Toast toast = Toast.makeText(CommonUtil.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Copies the sign-up fields into an ARGUMENTS bundle and dispatches a NAVIGATION_EVENT. The
     * event's extras also carry the social flag and TYPE 9, which the event's receiver reads.
     */
    public static void openAuthScreen(SignUpRequest signUpRequest) {
        CoreEvent be = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle args = new Bundle();
        args.putString("Phone_Number", signUpRequest.getPhoneNumber());
        args.putBoolean("IS_PASSWORD", signUpRequest.isPassword());
        args.putBoolean("IS_UNVERIFIED", signUpRequest.isUnverified());
        args.putString("email", signUpRequest.getEmail());
        args.putString("PASSWORD", signUpRequest.getPassword());
        args.putString("NAME", signUpRequest.getName());
        args.putString("Gender", signUpRequest.getGender());
        args.putString("SOCIAL_TOKEN", signUpRequest.getSocialToken());
        args.putString("SOCIAL_CLIENT", signUpRequest.getSocialClient());
        args.putBoolean("USE_OTP", signUpRequest.isUseOtp());
        args.putBoolean("SIGN_IN", signUpRequest.isSignIn());
        be.getmExtra().putBoolean("social", signUpRequest.isSocial());
        be.getmExtra().putBundle("ARGUMENTS", args);
        be.getmExtra().putInt("TYPE", 9);
        APPNucleus.getmDispatcher().dispatchEvent(be);
    }

    /**
     * Fetches the navigation menu. On a successful response the body is cached as JSON under
     * DELIGHT_PREFERENCE. DELIGHT_DATA_EVENT is dispatched in every case, with RESULT true only
     * when caching happened; network failures and non-success codes both report false.
     */
    public static void fetchNavTree() {
        APPNucleus.getUiAPIClient().getDelightMenu().enqueue(new Callback<NavTreeResponse>() {
            @Override
            public void onFailure(Call<NavTreeResponse> call, Throwable t) {
                notifyResult("DELIGHT_DATA_EVENT", false);
            }

            @Override
            public void onResponse(Call<NavTreeResponse> call, Response<NavTreeResponse> response) {
                boolean status = false;
                if (response.isSuccessful()) {
                    NavTreeResponse navTreeResponse = response.body();
                    APPNucleus.getAppPreferences().put("DELIGHT_PREFERENCE", new Gson().toJson(navTreeResponse));
                    status = true;
                }
                notifyResult("DELIGHT_DATA_EVENT", status);
            }
        });
    }

    /**
     * Follows the same pattern for home data, cached under HOME_PAGE_DATA_PREFERENCE_NEW_HOME, and
     * reports through HOME_DATA_EVENT.
     */
    public static void fetchHomeData() {
        APPNucleus.getUiAPIClient().getHome().enqueue(new Callback<MasterResponse>() {
            @Override
            public void onFailure(Call<MasterResponse> call, Throwable t) {
                notifyResult("HOME_DATA_EVENT", false);
            }

            @Override
            public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {
                boolean status = false;
                if (response.isSuccessful()) {
                    MasterResponse navTreeResponse = response.body();
                    APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", new Gson().toJson(navTreeResponse));
                    // Stores the current time in milliseconds next to the cached body, marking
                    // when it was fetched.
                    APPNucleus.getAppPreferences().put("SPLASH_HOME_API_EXPIRY", Calendar.getInstance().getTimeInMillis());
                    status = true;
                }
                notifyResult("HOME_DATA_EVENT", status);
            }
        });
    }

    public static void doNothing() {

    }

    /**
     * Accepts only ASCII letters and spaces. The empty string matches and returns true, while
     * digits, accented letters or hyphens give false.
     */
    public static boolean isAlphabetic(String s) {
        return s.matches("[a-zA-Z ]*");
    }

    static void notifyResult(String event, boolean status) {
        postResult(event, status);
    }


    /**
     * If refreshIfNeeded returns true, the style is posted to the server as a one-element
     * recent-views request; otherwise it is saved to the local recently viewed store. Server
     * failures are only logged and are neither retried nor saved locally.
     */
    public static void addToRecentlyViewed(final String styleId) {
        if (AuthManager.getInstance().refreshIfNeeded()) {
            AddToRecentlViewed addToRecentlViewed = new AddToRecentlViewed(styleId);
            List<AddToRecentlViewed> addToRecentlViewedList = new ArrayList<>();
            addToRecentlViewedList.add(addToRecentlViewed);
            AddStyleToRecentRequest recentRequest = new AddStyleToRecentRequest(addToRecentlViewedList);
            APPNucleus.getUiAPIClient().addStyleToRecent(recentRequest).enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventLogger.logInfo("AppUtils", "add style to recent " + styleId + "  " + t.getMessage());
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!response.isSuccessful()) {
                        EventLogger.logInfo("AppUtils", "failed to add to recent " + styleId + "  " + response.message());
                    }
                }
            });
        } else {
            RecentlyViewedStore.getInstance(CommonUtil.getAppContext()).save(styleId);
        }
    }

    /**
     * Matches by substring, not equality: styleId "XY1234" matches a key "XY". A null or empty map
     * gives false, and the first matching key ends the scan.
     */
    public static boolean containsBrandKey(String styleId, HashMap<String, BrandJourneyInformation> mBrandMap) {
        if (!(mBrandMap == null || mBrandMap.isEmpty())) {
            Set<Map.Entry<String, BrandJourneyInformation>> entrySet = mBrandMap.entrySet();
            for (Map.Entry<String, BrandJourneyInformation> entry : entrySet) {
                if (styleId.contains(entry.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps status in a bundle under RESULT and dispatches an event with the given name through
     * the app dispatcher.
     */
    private static void postResult(String event, boolean status) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("RESULT", status);
        CoreEvent be = new CoreEvent(event, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(be);
    }

    /**
     * Returns the text after youtu.be/, watch?v=, /videos/ or embed/, up to the first #, & or ?;
     * it returns null when none of these prefixes occurs. A URL ending in watch?v=abc123&t=10
     * gives abc123. The match is also printed to standard output.
     */
    public static String extractYoutubeId(String url) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            System.out.println("matcher.group() = " + matcher.group());
            return matcher.group();
        }
        return null;
    }

    /**
     * Splits seconds into minutes and seconds, each padded to two digits: 125 gives 02:05. Minutes
     * do not roll over into hours, so 3725 gives 62:05.
     */
    public static String formatDuration(int seconds) {
        final int minutes = seconds / 60;
        final int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Returns a mutable list holding a single request for the given style and size.
     */
    public static List<AddToWishlistRequest> buildWishlistRequest(String styleId, String sizeId) {
        final List<AddToWishlistRequest> requestList = new ArrayList<>();
        requestList.add(new AddToWishlistRequest(styleId, sizeId));
        return requestList;
    }

    public static final String getAppVersion() {
        return "2.7.3";
    }

    /**
     * Collects the values of selected FilterItem entries and skips entries of other types. A null
     * category or an empty list gives an empty list, never null.
     */
    public static List<String> getSelectedFilterValues(FilterCategory category) {
        List<String> selectedValues = new ArrayList<>();
        if (category != null) {
            int size = category.getList().size();
            if (size > 0) {
                for (FilterSubCategoryBase subCategoryBase : category.getList()) {
                    FilterItem filterItem = null;
                    if (subCategoryBase instanceof FilterItem) {
                        filterItem = (FilterItem) subCategoryBase;
                    }
                    if (filterItem != null) {
                        if (filterItem.isSelected()) {
                            selectedValues.add(filterItem.getValue());
                        }
                    }
                }
            }
        }
        return selectedValues;
    }

    /**
     * Deserializes each member of the object into BrandJourneyInformation, keyed by the member
     * name. Null or JsonNull input returns null rather than an empty map; an empty object gives an
     * empty map.
     */
    public static HashMap<String, BrandJourneyInformation> parseBrandJourneys(JsonObject jsonObject) {
        HashMap<String, BrandJourneyInformation> brandMap = new HashMap<>();
        Gson gson = new Gson();
        if (!(jsonObject == null || jsonObject.isJsonNull())) {
            Set<Map.Entry<String, JsonElement>> entry = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> jsonElementEntry : entry) {
                BrandJourneyInformation journeyInformation = gson.fromJson(jsonElementEntry.getValue(), BrandJourneyInformation.class);
                brandMap.put(jsonElementEntry.getKey(), journeyInformation);
            }
        } else {
            return null;
        }
        return brandMap;
    }

    /**
     * Reads the brand journey JSON string from remote config; null or empty gives null. Any other
     * value is parsed and cast to JsonObject, so malformed JSON throws from the parser and a JSON
     * array or primitive throws ClassCastException.
     */
    public static JsonObject getSavedJsonObject() {
        String brandMap = RemoteConfigManager.getInstance().getBrandJourney();
        if (brandMap == null || brandMap.isEmpty()) {
            return null;
        }
        JsonParser parser = new JsonParser();
        JsonObject obj = (JsonObject) parser.parse(brandMap);
        return obj;

    }

    /**
     * Lowercases the whole string, capitalises the first letter of each space-separated word and
     * rejoins the words with single spaces. Empty pieces from repeated spaces are dropped, so "
     * hELLO   wORLD" becomes "Hello World". Only spaces split words, so "mary-ann" becomes
     * "Mary-ann". Null input returns null.
     */
    public static String toTitleCase(String string) {
        if (string == null) {
            return null;
        }
        final String ACTIONABLE_DELIMITERS = " ";
        StringBuilder result = new StringBuilder();
        String[] words = string.toLowerCase().split(ACTIONABLE_DELIMITERS);
        for (String word : words) {
            if (!word.isEmpty()) {
                // A separator goes before every kept word except the first, so the result has no
                // leading or trailing space.
                result.append(result.length() == 0 ? "" : " ");
                if (word.length() == 1) {
                    result.append(Character.toUpperCase(word.charAt(0)));
                } else {
                    result.append(Character.toUpperCase(word.charAt(0)))
                            .append(word.substring(1));
                }
            }
        }
        return result.toString();
    }

    /**
     * Turns selected filter items into request payload lists, keyed by each category's filter
     * type. Returns null only when both arguments are null; otherwise it returns a map that may be
     * empty.
     */
    public static HashMap<String, List> buildFilterMap(List<FilterCategory> categories, FilterCategory priceCategory) {
        if (categories == null && priceCategory == null) {
            return null;
        }
        HashMap<String, List> filterMap = new HashMap<>();
        if (categories != null) {
            for (FilterCategory category : categories) {
                if (category != null) {
                    // Categories whose display type is null or not a known value are skipped
                    // entirely.
                    if (category.getDisplayType() != null && FilterCategoryBuilder.DisplayType.isKnownValue(category.getDisplayType())) {
                        List filters = new ArrayList();
                        // Price items become min and max strings: a selected item with min 500 and
                        // max 999 adds PriceRangeString("500", "999").
                        if (category.getDisplayType().equals(FilterCategoryBuilder.DisplayType.PRICE.getValue())) { // Price
                            for (FilterSubCategoryBase filterSubCategoryBase : category.getList()) {
                                FilterItem filterItem;
                                if (filterSubCategoryBase != null && filterSubCategoryBase instanceof FilterItem) {
                                    filterItem = (FilterItem) filterSubCategoryBase;
                                    if (filterItem.isSelected()) {
                                        filters.add(new PriceRangeString(String.valueOf(filterItem.getMin()), String.valueOf(filterItem.getMax())));
                                    }
                                }
                            }
                        } else if (category.getDisplayType().equals(FilterCategoryBuilder.DisplayType.LEVEL.getValue())) { // Promotion/Level
                            // At promotion level, plain items add a PromotionFilter carrying their
                            // value. Any other entry is cast to PromotionFilterSubCategory, so an
                            // entry of a third type throws ClassCastException. Selected
                            // sub-categories expand through buildPromotionFilters.
                            for (FilterSubCategoryBase filterCat : category.getList()) {
                                FilterItem filterItem = null;
                                if (filterCat instanceof FilterItem) {
                                    filterItem = (FilterItem) filterCat;
                                    if (filterItem.isSelected()) {
                                        filters.add(new PromotionFilter(filterItem.getValue()));
                                    }
                                } else {
                                    PromotionFilterSubCategory promotionFilterSubCategory = (PromotionFilterSubCategory) filterCat;
                                    if (promotionFilterSubCategory.isSelected()) {
                                        filters.addAll(buildPromotionFilters(promotionFilterSubCategory));
                                    }
                                }
                            }
                        } else {
                            // Every other known display type adds the raw value of each selected
                            // item.
                            for (FilterSubCategoryBase filterSubCategoryBase : category.getList()) {
                                FilterItem filterItem;
                                if (filterSubCategoryBase != null && filterSubCategoryBase instanceof FilterItem) {
                                    filterItem = (FilterItem) filterSubCategoryBase;
                                    if (filterItem.isSelected()) {
                                        filters.add(filterItem.getValue());
                                    }
                                }
                            }
                        }

                        // Categories with nothing selected are left out of the map; when two
                        // categories share a filter type, the later one replaces the earlier.
                        if (filters.size() > 0) {
                            filterMap.put(category.getFilterType(), filters);
                        }
                    }
                }
            }
        }

        return filterMap;
    }

    public static String resolveImageUrl(String url, String append) {
        if (url == null || url.isEmpty()) return url;
        // The "//" check has to come before the single "/" check, because a protocol-relative URL
        // also starts with "/".
        if (url.startsWith("//")) {
            return "https:" + url;
        } else if (url.startsWith("www.")) {
            return "https://" + url;
        } else if (url.startsWith("/")) {
            if (append != null) {
                return resolveImageUrl(append, null) + url;
            }
            Log.e("AppUtils", "getMasterImage Error: url is relative and prefix is null");
            return url;
        } else if (url.startsWith("http://")) {
            return url;
        } else if (url.startsWith("https://")) {
            return url;
        }

        return url;

    }

    /**
     * Requests account details for the brand and relays success and failure unchanged to the
     * caller's callback.
     */
    public static void fetchMyAccount(final Callback<MyAccountResponse> callback, String brand) {
        APPNucleus.getUiAPIClient().getNewAccountDetails(brand, false, true).enqueue(new Callback<MyAccountResponse>() {
            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                callback.onResponse(call, response);
            }
        });
    }


    /**
     * Picks an offer colour by cycling through the array: position 9 gives index 9 % 7 = 2, the
     * third colour. A negative position gives a negative remainder and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int getColor(int position) {
        return offerColors[position % offerColors.length];
    }

    /**
     * Sums qty over the stored bag products, skipping null entries; it returns 0 when the store
     * has no products or returns null.
     */
    public static int getCartQuantity() {
        int totalQty = 0;
        List<UpdateProduct> items = BagStorage.getInstance(CommonUtil.getAppContext()).getProducts();
        if (items != null && items.size() > 0) {
            for (UpdateProduct product : items) {
                if (product != null) {
                    totalQty += product.qty;
                }
            }
        }
        return totalQty;
    }

    /**
     * Converts with the display density and truncates the result: 10 dp at density 2.625 is 26.25,
     * returned as 26.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Returns an empty list unless the sub-category is selected and has nested filter categories.
     * The PromotionFilter carries the sub-category's value and a map from a nested category's
     * filter type to PromotionFilters for that category's selected items. A nested category with
     * nothing selected contributes an empty map.
     */
    private static List<PromotionFilter> buildPromotionFilters(PromotionFilterSubCategory promotionSubCategory) {
        List<PromotionFilter> promotionFilters = new ArrayList<>();
        if (promotionSubCategory != null && promotionSubCategory.isSelected()) {

            if (promotionSubCategory.getFilters() != null && promotionSubCategory.getFilters().size() > 0) {
                PromotionFilter promotionFilter = new PromotionFilter();
                promotionFilter.setValue(promotionSubCategory.getValue());
                for (FilterCategory category : promotionSubCategory.getFilters()) {
                    FilterItem filterItem = null;
                    List filters1 = new ArrayList();
                    for (FilterSubCategoryBase subCat : category.getList()) {
                        if (subCat instanceof FilterItem) {
                            filterItem = (FilterItem) subCat;
                            if (filterItem.isSelected()) {
                                filters1.add(new PromotionFilter(filterItem.getValue()));
                            }
                        }
                    }
                    HashMap<String, List<PromotionFilter>> filterMap = new HashMap<>();
                    if (filters1.size() > 0) {
                        filterMap.put(category.getFilterType(), filters1);
                    }
                    promotionFilter.setFilters(filterMap);
                    promotionFilters.add(promotionFilter);
                }
            }

        }
        return promotionFilters;
    }

    /**
     * Resolves a string resource id through the application context.
     */
    public static String getStringRes(int number) {
        return APPNucleus.getAppContext().getResources().getString(number);
    }

    /**
     * A static counter shared by every caller of nextId; it lives only as long as the process.
     */
    private static long nextId = 1;

    /**
     * Increments before returning, so the first call returns 2, then 3 and so on.
     */
    public static long nextId() {
        return ++nextId;
    }

    /**
     * Hides the soft keyboard using the view's window token; a view not attached to a window has
     * no token to pass.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Enqueues the listing request with the caller's callback and returns the Call, so the caller
     * can cancel it.
     */
    public static Call fetchStyles(Callback<StylesListResponse> responseCallback, StylesListRequest request) {
        Call<StylesListResponse> call = APPNucleus.getUiAPIClient().getStylesListing(request);
        call.enqueue(responseCallback);
        return call;
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern;
        Matcher mat;
        String EmailRegex = "^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$";
        pattern = Pattern.compile(EmailRegex);
        mat = pattern.matcher(email);
        return mat.matches();
    }

    /**
     * Accepts exactly ten digits whose first digit is 6, 7, 8 or 9. A country code, spaces or a
     * leading 0 make it false.
     */
    public static boolean isValidMobile(String phone) {
        Pattern pattern;
        Matcher mat;
        String MobileRegex = "^[6789]\\d{9}$";
        pattern = Pattern.compile(MobileRegex);
        mat = pattern.matcher(phone);
        return mat.matches();
    }

    /**
     * Resolves the theme's actionBarSize in pixels from the application context and falls back to
     * 150 pixels when the attribute is missing; the TypedArray is recycled before returning.
     */
    public static int getActionBarHeight() {
        // Calculate ActionBar height
        int actionBarHeight = 150;
        int[] abSzAttr;
        Context context = CommonUtil.getAppContext();
        abSzAttr = new int[]{android.R.attr.actionBarSize};
        TypedArray a = context.obtainStyledAttributes(abSzAttr);
        actionBarHeight = a.getDimensionPixelSize(0, actionBarHeight);
        a.recycle();
        return actionBarHeight;
    }
}
