/*
 * Resolves a link into an app page and builds the Intent that opens that page.
 * UrlRedirectionListener.onResult receives a page-type code plus an optional url, id and Bundle.
 * getPageTypeForUrl is the entry point. Short links are followed over HTTP on a background thread,
 * app-scheme deep links are mapped from their path, and web URLs are matched against storefront
 * paths. Anything unmatched is sent to the server via getPageTypeFromServer, and
 * getTypeFromResponse classifies the reply. The static isRedirectionInProgress flag admits one
 * resolution at a time, and the static call field holds the last server lookup so clearAllRequests
 * can cancel it. getIntentForPageType and startActivityForPage then turn the listener's result
 * into an Intent and launch it.
 */
package com.zenroro.b2b.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.BuildConfig;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.GetTypeResponse;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.GetTypeRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.MyAccountActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.lorlatia.LorlaTiaActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;
import com.zenroro.b2b.shopastore.StorePickUpArguments;
import com.zenroro.b2b.shopastore.shopastorehelper.ShopAStoreHelperActivity;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * To handle URL redirection
 * Gets the page type for the url
 * Creates intent for the page type
 */
public class UrlRedirectionManager {
    /**
     * Shared by every caller. Set at the start of getPageTypeForUrl and cleared only by the
     * wrapper listener built there or by clearAllRequests, so a result that never arrives leaves
     * later calls refused.
     */
    private static boolean isRedirectionInProgress;

    /**
     * Page-type codes passed to UrlRedirectionListener.onResult and switched on in
     * getIntentForPageType. The values are not contiguous, and NO_REDIRECTION has no case there,
     * so it yields a null Intent.
     */
    public static final int PRODDUCT_DETAILS = 0;
    public static final int PRODUCT_LISTING = 1;
    public static final int HOME_PAGE = 2;
    public static final int BRAND_LISTING = 4;
    public static final int GLOBAL_SEARCH = 5;
    public static final int WEBVIEW = 7;
    public static final int MYACCOUNT = 11;
    public static final int MYORDERS = 12;
    public static final int ORDER_DETAIL = 13;
    public static final int MYBAG = 14;
    public static final int SOCIAL_LINKS = 15;
    public static final int STORE_LOCATOR = 16;
    public static final int SCAN_AND_SHOP = 17;
    public static final int CHECKOUT = 18;
    public static final int STYLE_FAVOURITE = 19;
    public static final int BRAND_FAVOURITE = 20;
    public static final int BLOG_FAVOURITE = 21;
    public static final int PRODUCT_LISTING_WITH_QUERY = 22;
    public static final int PRODDUCT_DETAILS_WITH_SKU = 23;
    public static final int CONTACT_US = 24;
    public static final int MENU = 25;
    public static final int SEARCH_LISTING_WITH_QUERY = 26;
    public static final int BRAND_MASTER = 27;
    public static final int CATEGORY_MASTER = 28;
    public static final int LOYALTY_REDIRECT = 29;
    public static final int CUSTOMER_CARE = 30;
    public static final int RESET_PASSWORD = 34;
    public static final int APPS = 35;
    public static final int PRODUCT_VERIFY = 87;
    public static final int NO_REDIRECTION = 100;
    /**
     * Overwritten by each server lookup, so clearAllRequests can cancel only the most recent one.
     */
    private static Call<GetTypeResponse> call;

    /**
     * Stores the Retrofit call before enqueueing it so it can be cancelled later. The callback
     * receives either the HTTP response or the failure.
     */
    private static void getTypeResponse(String encodedUrl, Callback<GetTypeResponse> callback) {
        GetTypeRequest request = new GetTypeRequest(encodedUrl);
        call = APPNucleus.getUiAPIClient().getType(request);
        call.enqueue(callback);
    }


    /**
     * Source-only marker put on int page-type parameters and discarded after compilation; it
     * places no runtime check on the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageTypes {
    }


    /**
     * The server type string is split on a literal "||". For "Style||123||some-url||A,B" this
     * returns "123". With fewer than two parts, or a null input, it returns null.
     */
    public static String getID(String id) {
        if (id != null) {
            String[] splitArray = id.split("\\|\\|");
            if (splitArray.length > 1)
                return splitArray[1];
        }
        return null;
    }

    /**
     * Returns the fourth "||" part, or null when there are fewer than four parts. For
     * "Style||123||some-url||A,B" that is "A,B".
     */
    public static String getName(String id) {
        if (id != null) {
            String[] splitArray = id.split("\\|\\|");
            if (splitArray.length > 3)
                return splitArray[3];
        }
        return null;
    }


    /**
     * Returns the third "||" part, or null when there are fewer than three parts. For
     * "Style||123||some-url||A,B" that is "some-url".
     */
    public static String getUrl(String id) {
        if (id != null) {
            String[] splitArray = id.split("\\|\\|");
            if (splitArray.length > 2)
                return splitArray[2];
        }
        return null;
    }

    /**
     * Splits the fourth "||" part on commas: "Style||1||u||A,B" gives [A, B]. A null input or
     * fewer than four parts gives an empty list, never null.
     */
    public static ArrayList<String> getLegalBrandNames(String id) {
        ArrayList<String> legalBrandNames = new ArrayList<String>();
        if (id != null) {
            String[] splitArray1 = id.split("\\|\\|");
            if (splitArray1.length > 3) {
                String legalBrandString = splitArray1[3];
                String[] splitArray = legalBrandString.split(",");
                List<String> tempLegalBrandNames = Arrays.asList(splitArray);
                legalBrandNames.addAll(tempLegalBrandNames);
                return legalBrandNames;
            }
        }
        return legalBrandNames;
    }

    /**
     * Matches only the three listed prefixes exactly as written, so a differently cased or
     * otherwise formatted short link goes down the full-URL path instead.
     */
    private static boolean isShortUrl(String url) {
        return url.startsWith("https://goo.gl/") || url.startsWith("http://goo.gl/") || url.startsWith("goo.gl/");
    }

    /**
     * Implemented by callers of getPageTypeForUrl. Every branch of the resolution ends in exactly
     * one of these two calls, made through the wrapper that clears the in-progress flag.
     */
    public interface UrlRedirectionListener {
        void onResult(@PageTypes int pageType, String url, String id, Bundle bundle);

        void onFailure(Throwable t);
    }

    /**
     * Returns true when the result is delivered later, or through the short-link thread, full-URL
     * processing, or the shopstore and verify deep links. Returns false when the call is refused
     * or when a deep-link result was already delivered synchronously.
     */
    public static boolean getPageTypeForUrl(String url, String name, UrlRedirectionListener listener) {
        // A second request while one is pending fails straight to the caller's listener, not the
        // wrapper, so the flag stays set for the request already running.
        if (isRedirectionInProgress) {
            listener.onFailure(new IOException("Redirection in progress"));
            return false;
        }
        // Set before any branch, because the wrapper below is the only thing that clears it again
        // once a result or failure is reported.
        isRedirectionInProgress = true;
        final UrlRedirectionListener callback = listener;
        UrlRedirectionListener localListener = new UrlRedirectionListener() {
            @Override
            public void onResult(int pageType, String url, String id, Bundle bundle) {
                if (callback != null) {
                    callback.onResult(pageType, url, id, bundle);
                }
                isRedirectionInProgress = false;
            }

            @Override
            public void onFailure(Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
                isRedirectionInProgress = false;
            }
        };
        String updatedName = name;
        if (url != null && !url.isEmpty()) {
            // Short links go first: they must be expanded over the network before their target can
            // be classified.
            if (isShortUrl(url)) {
                return getTypeForShortUrl(url, localListener, updatedName);
            } else if (isDeepLinkUrl(url)) {
                //Special handling for generic deep links
                String uriString = url.substring(getFcmSchemeLink().length()).split("\\?")[0];
                Uri r = Uri.parse(url);
                // The key is the text after the scheme prefix, up to any '?', lower-cased. For
                // example, the scheme followed by "productDetail?sku=AB1" gives "productdetail".
                switch (uriString != null ? uriString.toLowerCase() : "") {
                    case "productdetail":
                        // A sku parameter takes precedence; without one, the style parameter is
                        // passed as the id, and it may be null.
                        String skuId = r.getQueryParameter("sku");
                        if (skuId != null) {
                            localListener.onResult(PRODDUCT_DETAILS_WITH_SKU, null, r.getQueryParameter("sku"), null);
                        } else
                            localListener.onResult(PRODDUCT_DETAILS, null, r.getQueryParameter("style"), null);
                        break;
                    case "home":
                        localListener.onResult(HOME_PAGE, null, null, null);
                        break;
                    case "myorders":
                        localListener.onResult(MYORDERS, null, null, null);
                        break;
                    case "scan_shop":
                        localListener.onResult(SCAN_AND_SHOP, null, null, null);
                        break;
                    case "shopstore":
                        localListener.onResult(STORE_LOCATOR, null, null, null);
                        // Returns true here, while the neighbouring cases break and fall through
                        // to return false even though the result has already been sent.
                        return true;
                    case "search":
                        localListener.onResult(GLOBAL_SEARCH, null, null, null);
                        break;
                    case "verify":
                        localListener.onResult(PRODUCT_VERIFY, null, null, null);
                        return true;
                    case "url":
                        try {
                            // query is expected as "url=<target>"
                            String generic_url = r.getQuery().substring(4);
                            // The target pulled from "url=<target>" can itself be a short link or
                            // a full URL, so it re-enters the same two resolution paths as a
                            // top-level link.
                            if (isShortUrl(generic_url)) {
                                return getTypeForShortUrl(generic_url, localListener, updatedName);
                            } else {
                                getPageTypeFullUrl(generic_url, localListener, updatedName);
                                return true;
                            }
                        } catch (IndexOutOfBoundsException | NullPointerException e) {
                            // A missing query makes getQuery() null, and a query shorter than four
                            // characters makes substring throw. Both cases report a failure rather
                            // than a page.
                            localListener.onFailure(new IOException("Generic url is empty"));
                        }
                        break;

                    default:
                        localListener.onResult(UrlRedirectionManager.NO_REDIRECTION, null, null, null);
                        break;
                }
            } else {
                // Any non-empty URL that is neither a short link nor a deep link is treated as a
                // web URL, with or without a scheme.
                getPageTypeFullUrl(url, localListener, updatedName);
                return true;
            }
        } else {
            // A null or empty url is reported as a failure, which also clears the in-progress flag
            // through the wrapper.
            localListener.onFailure(new IOException("No url"));
        }
        return false;
    }

    /**
     * Returns the app's own URI scheme prefix according to the build flavor. isDeepLinkUrl tests
     * against it, and getPageTypeForUrl strips its length off the front of deep links.
     */
    private static String getFcmSchemeLink() {
        switch (BuildConfig.FLAVOR) {
            case "nnnow":
                return "nnnow://";

            case "wildcraft":
                return "wildcraft://";

            case "tablez":
                return "tablez://";

            case "omunimobi":
                return "omunimobi://";
            default:
                return "";
        }
    }

    private static boolean getTypeForShortUrl(String url, UrlRedirectionListener localListener, String name) {
        final String encodedUrl = (!url.startsWith("http://") && !url.startsWith("https://")) ? new StringBuilder()
                .append("https://").append(url).toString() : url;
        // Network I/O cannot run on the calling thread, so redirects are followed here. The
        // listener is also invoked from this thread, including every synchronous result that
        // getPageTypeFullUrl produces.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fullUrl = null;
                try {
                    URL url = new URL(encodedUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Automatic redirects are turned off on the first connection so each Location
                    // header can be read. Later connections are opened with default settings.
                    con.setInstanceFollowRedirects(false);
                    int statusCode = con.getResponseCode();
                    int maxRedirectCount = 0;
                    // Follows up to ten 3xx hops. fullUrl ends as the last Location seen. A 3xx
                    // without a Location leaves the status unchanged, so the counter reaches ten
                    // and the link is treated as a loop.
                    while (statusCode / 100 == 3 && maxRedirectCount < 10) {
                        fullUrl = con.getHeaderField("location");
                        if (fullUrl != null) {
                            URL nextUrl = new URL(fullUrl);
                            con = (HttpURLConnection) nextUrl.openConnection();
                            statusCode = con.getResponseCode();

                        }
                        maxRedirectCount++;
                    }
                    // Ten hops counts as a loop. The IOException lands in the catch below and
                    // reports NO_REDIRECTION with the prefixed short URL.
                    if (maxRedirectCount >= 10) {
                        throw new IOException("Redirection loop");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    localListener.onResult(NO_REDIRECTION, encodedUrl, null, null);
                    return;
                }
                // A first response that was not a redirect leaves fullUrl null, so the link
                // resolves to NO_REDIRECTION rather than to a page.
                if (fullUrl == null) {
                    AppLogger.error("URLRedirection", "getfullurl is null for " + encodedUrl);
                    localListener.onResult(NO_REDIRECTION, encodedUrl, null, null);
                } else {
                    getPageTypeFullUrl(fullUrl, localListener, name);

                }

            }
        }).start();
        return true;
    }

    /**
     * Clears the in-progress flag so a new resolution can start. It cancels only the stored server
     * lookup, not a running short-link thread, so a late result can still reach its listener.
     */
    public static void clearAllRequests() {
        isRedirectionInProgress = false;
        if (call != null && call.isExecuted())
            call.cancel();
    }

    /**
     * Lower-cases the url before comparing, so the scheme match ignores case.
     */
    private static boolean isDeepLinkUrl(String url) {
        return url.toLowerCase().startsWith(getFcmSchemeLink());
    }

    /**
     * Adds https when there is no scheme so Uri can find a host. It rejects a null host or
     * authority, or an authority containing a backslash, then accepts only hosts ending in one of
     * the two storefront domain suffixes.
     */
    private static boolean isStorefrontHost(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        String candidate = (lower.startsWith("http://") || lower.startsWith("https://")) ? url : "https://" + url;
        Uri uri = Uri.parse(candidate);
        String authority = uri.getEncodedAuthority();
        String host = uri.getHost();
        // The authority is checked in raw, encoded form, so a backslash anywhere before the path
        // makes the URL count as foreign.
        if (host == null || authority == null || authority.indexOf('\\') >= 0) {
            return false;
        }
        host = host.toLowerCase();
        return host.endsWith(".storefront.example") || host.endsWith(".platform.example");
    }


    /**
     * Normalises the URL, then tries the storefront paths in order. Only when none match does it
     * ask the server. Each branch reports exactly one result through the callback.
     */
    private static void getPageTypeFullUrl(String url, UrlRedirectionListener callback, String name) {
        if (url == null || url.isEmpty()) {
            callback.onFailure(new IOException("Url is empty or null"));
            return;
        }
        // A URL that cannot be decoded is kept as it was, and processing goes on.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
        }
        // A site-relative path is given the storefront home base, so "/mybag" is matched the same
        // way as a full storefront URL.
        if (url.startsWith("/")) {
            url = "https://www.storefront.example" + url;
        }
        String urlToProcess;
        // The query is removed only for matching. The decoded url with its query is still what the
        // listing branches pass on.
        if (url.indexOf("?") > 0) {
            urlToProcess = url.substring(0, url.indexOf("?"));
        } else {
            urlToProcess = url;
        }
        // Only one trailing slash is removed, so the home-page equality check also accepts the
        // base URL with a single trailing slash.
        if (urlToProcess.endsWith("/")) {
            urlToProcess = urlToProcess.substring(0, urlToProcess.length() - 1);
        }
        if (urlToProcess.startsWith("http://")) {
            urlToProcess = urlToProcess.replace("http://", "https://");
        }
        if (!urlToProcess.startsWith("https://")) {
            urlToProcess = "https://" + urlToProcess;
        }
        AppLogger.info("URLREDIRECTION", "url after processing " + urlToProcess);
        Uri r = Uri.parse(urlToProcess);

        // Order matters in this chain because matching uses contains. The specific favorites paths
        // come before plain favorites, and "orderdetails/" comes before "orderdetails".
        if (urlToProcess.equals("https://www.storefront.example")) {
            callback.onResult(HOME_PAGE, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/brandslist")) {
            callback.onResult(BRAND_LISTING, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/lorlatia")) {
            callback.onResult(LOYALTY_REDIRECT, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/mybag")) {
            callback.onResult(MYBAG, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/account")) {
            callback.onResult(MYACCOUNT, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/checkout")) {
            callback.onResult(CHECKOUT, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/favorites/brands")) {
            callback.onResult(BRAND_FAVOURITE, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/favorites/stories")) {
            callback.onResult(BLOG_FAVOURITE, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/favorites/shortlists") || urlToProcess.contains(".storefront.example/favorites")) {
            // Covers both the shortlists path and any other favorites path not caught by the
            // brands or stories checks above.
            callback.onResult(STYLE_FAVOURITE, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/orderdetails/")) {

            // The 14 characters cut from the path are exactly "/orderdetails/". For a path of
            // "/orderdetails/ABC" the id is "ABC".
            callback.onResult(ORDER_DETAIL, null, r.getPath().substring(14), null);
        } else if (urlToProcess.contains(".storefront.example/orderdetails")) {
            callback.onResult(MYORDERS, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/store-locator")) {
            callback.onResult(STORE_LOCATOR, null, null, null);

        } else if (urlToProcess.contains(".storefront.example/products")) {
            StylesListRequest request = new StylesListRequest();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PRODUCT_LISTING_ARGS",
                    new ProductListingArgument(name, url, true, request));
            callback.onResult(PRODUCT_LISTING_WITH_QUERY, url, null, bundle);
        } else if (urlToProcess.contains(".storefront.example/search")) {
            // A search URL with a query opens a listing built for global search with a page size
            // of 20. Without a query it opens the plain search screen.
            if (url.split("\\?").length > 1) {
                StylesListRequest request = new StylesListRequest();
                request.setSource("globalSearch");
                request.setPageSize(20);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PRODUCT_LISTING_ARGS",
                        new ProductListingArgument(name, url, true, request));
                callback.onResult(SEARCH_LISTING_WITH_QUERY, url, null, bundle);
            } else {
                callback.onResult(GLOBAL_SEARCH, null, null, null);
            }
        } else if (urlToProcess.contains(".storefront.example/contactus")) {
            callback.onResult(CONTACT_US, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/customercare")) {
            callback.onResult(CUSTOMER_CARE, null, null, null);
        } else if (urlToProcess.contains(".storefront.example/apps")) {
            callback.onResult(APPS, null, null, null);
        } else if (urlToProcess.contains("/reset-password") && isStorefrontHost(urlToProcess)) {
            // The path match alone is not enough: the host must also pass isStorefrontHost. The
            // remote flag then decides between the native reset screen, which gets the URL's
            // parameters as a Bundle, and a web view.
            if (AppFirebaseManager.getInstance().getNativeResetStatus() == 1) {
                callback.onResult(RESET_PASSWORD, url, null, StringUtils.getURLParams(url));
            } else {
                callback.onResult(WEBVIEW, url, null, null);
            }
        } else {
            // Any URL not matched above, including storefront paths not listed, is classified by
            // the server.
            getPageTypeFromServer(url, callback, name);
        }

    }

    private static void getPageTypeFromServer(String url, UrlRedirectionListener callback, String name) {
        final String clientUrl = url;
        //Remove http:// or https:// if exists
        String urlToHit = clientUrl.replaceFirst("^(http://|https://)", "");
        //Get the url to hit by removing params
        if (urlToHit.indexOf("?") > 0)
            urlToHit = urlToHit.substring(0, urlToHit.indexOf("?"));
        if (urlToHit.endsWith("/"))
            urlToHit = urlToHit.substring(0, urlToHit.length() - 1);
        final UrlRedirectionListener listener = callback;

        // The response arrives through Retrofit's callback, and the stored call lets
        // clearAllRequests cancel it.
        getTypeResponse(urlToHit, new Callback<GetTypeResponse>() {
            @Override
            public void onResponse(Call<GetTypeResponse> call, Response<GetTypeResponse> response) {
                if (response.isSuccessful()) {
                    getTypeFromResponse(response.body(), clientUrl, listener, name);
                } else {
                    // An unsuccessful HTTP status still produces a result: storefront hosts open
                    // in a web view, and other hosts are handed out as external links.
                    listener.onResult(isStorefrontHost(clientUrl) ? WEBVIEW : SOCIAL_LINKS, clientUrl, null, null);
                }
            }

            @Override
            public void onFailure(Call<GetTypeResponse> call, Throwable t) {
                // Transport errors and cancellation are passed to the listener unchanged, and the
                // wrapper clears the in-progress flag.
                listener.onFailure(t);
            }
        });
    }


    /**
     * Classifies the server's "||"-separated type string together with its document type. A null
     * body gives NO_REDIRECTION.
     */
    private static void getTypeFromResponse(GetTypeResponse response, String url, UrlRedirectionListener localListener, String name) {
        if (response != null) {
            // A "Style" type opens product details whether or not isResult is set; later branches
            // require isResult unless stated.
            if (response.getType().startsWith("Style"))
                localListener.onResult(PRODDUCT_DETAILS, getUrl(response.getType()), getID(response.getType()), null);
            else if (response.isResult() && response.getType().startsWith("Brand") &&
                    "brandMasterTemplate".equals(response.getDocumentType())) {
                createRequestForBrandMaster(getUrl(response.getType()), getID(response.getType()),
                        getLegalBrandNames(response.getType()), localListener, "brandMasterTemplate");
            } else if (response.isResult() && response.getType().startsWith("Brand") &&
                    "BrandMasterTemplate2".equals(response.getDocumentType())) {
                createRequestForBrandMaster(getUrl(response.getType()), getID(response.getType()),
                        getLegalBrandNames(response.getType()), localListener, "BrandMasterTemplate2");
            } else if (response.isResult() && response.getType().startsWith("Brand") &&
                    "BrandMasterTemplate3".equals(response.getDocumentType())) {
                createRequestForBrandMaster(getUrl(response.getType()), getID(response.getType()),
                        getLegalBrandNames(response.getType()), localListener, "BrandMasterTemplate3");
            } else if (response.isResult() &&
                    "BaseTemplate".equals(response.getDocumentType())) {
                // BaseTemplate is accepted for any type prefix, not only Brand, as long as
                // isResult is set.
                createRequestForBrandMaster(getUrl(response.getType()), getID(response.getType()),
                        getLegalBrandNames(response.getType()), localListener, "BaseTemplate");
            } else if (response.isResult() && response.getType().startsWith("Collection") &&
                    "collectionMasterTemplate".equals(response.getDocumentType())) {
                //For collectionMasterTemplate top and bottom banners
                localListener.onResult(CATEGORY_MASTER, getUrl(response.getType()), getID(response.getType()), null);
            } else if (response.isResult() && response.getDocumentType() != null &&
                    (response.getDocumentType().equals("ProductListBanner"))) {
                // When the original URL has a query, a listing request is built from it. Otherwise
                // the listing opens from the server's url and collection id alone.
                if (url.split("\\?").length > 1) {
                    getRequestForProductListingWithQuery(url, getID(response.getType()), localListener, name);
                } else {
                    //url, id
                    localListener.onResult(PRODUCT_LISTING, getUrl(response.getType()), getID(response.getType()), null);
                }
            } else if (!response.isResult() &&
                    response.getType().startsWith("Collection")) {
                //when there are no banners assigned to the collection
                if (url.split("\\?").length > 1) {
                    getRequestForProductListingWithQuery(url, getID(response.getType()), localListener, name);
                } else {
                    //url, id
                    localListener.onResult(PRODUCT_LISTING, getUrl(response.getType()), getID(response.getType()), null);
                }
            } else if (isStorefrontHost(url)) {
                // Any reply that matches none of the kinds above falls back by host: storefront
                // URLs go to a web view, and all others become SOCIAL_LINKS.
                localListener.onResult(WEBVIEW, url, null, null);
            } else {
                //SOCIAL LINKS
                //url, null
                localListener.onResult(SOCIAL_LINKS, url, null, null);
            }
        } else {
            // A successful HTTP response with no body maps to NO_REDIRECTION, and the original url
            // is passed along.
            localListener.onResult(NO_REDIRECTION, url, null, null);
        }
    }

    /**
     * Builds a first-page listing request of 20 items filtered to the single collection id, and
     * keeps the full URL so its query can be applied.
     */
    private static void getRequestForProductListingWithQuery(String url, String id, UrlRedirectionListener callback, String name) {
        StylesListRequest request = new StylesListRequest();
        request.setPageSize(20);
        request.setPageNumber(1);
        ArrayList<String> collection = new ArrayList<String>();
        collection.add(id);
        request.setCollections(collection);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_LISTING_ARGS",
                new ProductListingArgument(name, url, true, request));
        callback.onResult(PRODUCT_LISTING_WITH_QUERY, url, id, bundle);
    }

    /**
     * The template name is carried in the Bundle, where getIntentForPageType reads it to choose
     * the activity for BRAND_MASTER.
     */
    private static void createRequestForBrandMaster(String url, String id, ArrayList<String> legalBrandName,
                                                    UrlRedirectionListener callback, String brandTemplateVersion) {
        Bundle args = new Bundle();
        args.putStringArrayList("LEGAL_BRAND_NAME_ARGS", legalBrandName);
        args.putString("BRAND_TEMPELATE_VERSION", brandTemplateVersion);
        callback.onResult(BRAND_MASTER, url, id, args);
    }

    /**
     * Maps a listener result to an Intent. Returns null for NO_REDIRECTION, for codes without a
     * case, and for loyalty when it is disabled. Some cases return directly, while others break to
     * the shared return at the end.
     */
    public static Intent getIntentForPageType(Context context, @PageTypes int pageType,
                                              String url, String id, Bundle bundle,
                                              String name, String uniqueUrl) {
        AppLogger.info("UrlManager", "startActivityForPAge " + pageType);
        Bundle b = new Bundle();
        Intent intent = null;
        // Several cases cast context to Activity, so callers must pass an Activity when those page
        // types can occur.
        switch (pageType) {
            case PRODDUCT_DETAILS: {
                //Create intent for product detail and associate source
                intent = AppFactory.getInstance().createPDPWithStyleIdIntent(id, context);
                break;
            }
            case PRODUCT_LISTING: {
                // A bundle from the resolver is forwarded as is. Otherwise a listing argument is
                // built from the name, uniqueUrl and id, with deep-link parameters flagged.
                if (bundle != null) {
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(bundle);
                } else {
                    ProductListingArgument argument = new ProductListingArgument(name, uniqueUrl, id);
                    argument.setHasDeepLinkParams(true);
                    b.putParcelable("PRODUCT_LISTING_ARGS", argument);
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(b);
                }
                break;
            }
            // Finishes the calling activity and every activity below it in the same affinity
            // before opening the home screen, so the home screen starts as the root.
            case HOME_PAGE:
            case APPS: {
                ((Activity) context).finishAffinity();
                intent = new Intent(context, BaseBrandActivity.class);
                intent.putExtra("ARGUMENTS", new BrandParams());
                break;
            }

            case BRAND_LISTING: {
                return AppFactory.getInstance().createAllBrandsIntent(context);
            }
            case GLOBAL_SEARCH: {
                return AppFactory.getInstance().createSearchActivityIntent();
            }
            case WEBVIEW: {
                return AppFactory.getInstance().createWebViewIntent(url, name, context);
            }
            case MYACCOUNT: {
                return new Intent(context, MyAccountActivity.class);
            }
            case MYORDERS:
                return new Intent(context, MyOrderActivity.class);
            case ORDER_DETAIL:
                MyOrderArgument argument = new MyOrderArgument(id);
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("ARGUMENTS", argument);
                return intent;
            case MYBAG:
                return AppFactory.getInstance().createMyBagIntent(context);
            case SOCIAL_LINKS:
                return AppFactory.getInstance().createSocialIntent(Uri.parse(url));
            // The store list request is seeded with the most recently saved pin code, or an empty
            // string when none is stored.
            case STORE_LOCATOR: {
                intent = new Intent(context, ShopAStoreHelperActivity.class);
                intent.putExtra("ARGUMENTS",
                        new StorePickUpArguments(new FulfillmentCentersRequest("", new ArrayList<String>(),
                                APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""))));
                break;
            }
            case SCAN_AND_SHOP: {
                intent = new Intent(context, ScanAndShopActivity.class);
                intent.putExtra("ARGUMENTS", new ScanAndShopArguments(name,
                        APPNucleus.getAppContext().getString(R.string.scan_text),
                        APPNucleus.getAppContext().getString(R.string.mannual_text), false, false));
                break;
            }
            // REORDER_TO_FRONT brings an existing checkout screen forward instead of stacking a
            // second one.
            case CHECKOUT:
                intent = new Intent(context, CheckoutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("ARGUMENTS",
                        new CheckoutActivityArguments(2));
                break;

            // The three favourites cases differ only in the int passed to the factory.
            case STYLE_FAVOURITE:
                return AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 0);
            case BRAND_FAVOURITE: {
                return AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 1);
            }
            case BLOG_FAVOURITE:
                return AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 2);

            // With a resolver bundle it returns early and logs nothing. Only the fallback path
            // below logs the navigation event with the name.
            case PRODUCT_LISTING_WITH_QUERY:
                if (bundle != null) {
                    AppLogger.info("urlManager", "inListingWithQuery");
                    return AppFactory.createPlpActivityIntent(bundle, context);
                } else {
                    ProductListingArgument argument1 = new ProductListingArgument(name, uniqueUrl, id);
                    argument1.setHasDeepLinkParams(true);
                    b.putParcelable("PRODUCT_LISTING_ARGS", argument1);
                    intent = AppFactory.createPlpActivityIntent(b, context);
                }
                Map<String, Object> apps_nav = new HashMap<>();
                apps_nav.put("L2", name);
                AppsFlyerManager.logEvent(apps_nav, "top_nav_clicked");
                break;

            case PRODDUCT_DETAILS_WITH_SKU:
                return AppFactory.getInstance().createPDPWithSKUIntent(id);

            case CUSTOMER_CARE:
            case CONTACT_US: {
                return AppFactory.getInstance().createContactUsIntent(context, "");
            }
            case SEARCH_LISTING_WITH_QUERY: {
                if (bundle != null) {
                    return AppFactory.createPlpActivityIntent(bundle, context);
                } else {
                    return AppFactory.getInstance().createSearchActivityIntent();
                }
            }
            // The bundle must come from createRequestForBrandMaster, because the template version
            // is read from it without a null check. BaseTemplate opens BaseBrandActivity, and
            // every other version opens BrandActivity.
            case BRAND_MASTER: {
                if (bundle.getString("BRAND_TEMPELATE_VERSION").equalsIgnoreCase("BaseTemplate")) {
                    intent = new Intent(context, BaseBrandActivity.class);
                    intent.putExtra("ARGUMENTS",
                            new BrandParams(id,
                                    bundle.getStringArrayList("LEGAL_BRAND_NAME_ARGS"),
                                    20,
                                    bundle.getString("BRAND_TEMPELATE_VERSION")));
                } else {
                    intent = new Intent(context, BrandActivity.class);
                    intent.putExtra("ARGUMENTS",
                            new BrandParams(id,
                                    bundle.getStringArrayList("LEGAL_BRAND_NAME_ARGS"),
                                    20,
                                    bundle.getString("BRAND_TEMPELATE_VERSION")));
                }
                intent.putExtra("TITLE", url);


                intent.putExtra("toolbarVisibility", true);
                Map<String, Object> top_nav_map = new HashMap<>();
                top_nav_map.put("L2", name);
                AppsFlyerManager.logEvent(top_nav_map, "top_nav_clicked");
                return intent;
            }
            // With no resolver bundle, a new one is made whose TITLE is the name, or "Curated for
            // You" when the name is null or empty.
            case CATEGORY_MASTER: {
                intent = new Intent(context, BrandActivity.class);
                if (bundle == null) {
                    bundle = new Bundle();
                    bundle.putString("TITLE", (name == null || name.isEmpty()) ?
                            "Curated for You" : name);
                }
                bundle.putParcelable("ARGUMENTS",
                        new BrandParams(id,
                                url));
                intent.putExtras(bundle);
                return intent;
            }
            // When loyalty is disabled this breaks out with intent still null, so no screen opens.
            case LOYALTY_REDIRECT: {
                if (AppFirebaseManager.getInstance().isLoyaltyEnabled()) {
                    return new Intent(context, LorlaTiaActivity.class);
                }
                break;
            }

            // A logged-in user gets one login mode. Otherwise the reset link's sessionId is
            // forwarded, which requires the Bundle of URL parameters set by the reset-password
            // branch.
            case RESET_PASSWORD: {
                LoginActivityArgument loginArguments;
                if (MyAccountManager.getInstance().isLoggedIn()) {

                    loginArguments = new LoginActivityArgument(4, 1, null, true);
                } else {
                    // Reads from the bundle without a null check, so this page type needs the
                    // parameters Bundle whenever the user is logged out.
                    b.putString("DATA", bundle.getString("sessionId"));
                    loginArguments = new LoginActivityArgument(5, 1, b, true);

                }
                return createLoginIntent(loginArguments, context);
            }
            // A null name uses the default "Product Verification" title. Both branches use the
            // same scan texts and flags.
            case PRODUCT_VERIFY: {
                intent = new Intent(context, ScanAndShopActivity.class);
                ScanAndShopArguments arguments = null;
                if (name == null) {
                    arguments = new ScanAndShopArguments("Product Verification"
                            , APPNucleus.getAppContext().getString(R.string.sproxil_scan_text)
                            , APPNucleus.getAppContext().getString(R.string.sproxil_mannual_text)
                            , true, true);
                }else{
                    arguments = new ScanAndShopArguments(name
                            , APPNucleus.getAppContext().getString(R.string.sproxil_scan_text)
                            , APPNucleus.getAppContext().getString(R.string.sproxil_mannual_text)
                            , true, true);
                }
                intent.putExtra("ARGUMENTS", arguments);
                return intent;
            }
        }
        // Reached by the cases that break out of the switch, and by page types with no case, which
        // leave intent null.
        return intent;
    }

    /**
     * Returns true only when an Intent was built and the activity started. A missing handler is
     * logged and reported as false.
     */
    public static boolean startActivityForPage(Context context, @PageTypes int pageType,
                                               String url, String id, Bundle bundle, String name, String uniqueKey) {
        boolean startActivity = false;
        Intent intent = getIntentForPageType(context, pageType, url, id, bundle, name, uniqueKey);
        if (intent != null) {
            try {
                context.startActivity(intent);
                startActivity = true;
            } catch (ActivityNotFoundException exception) {
                //log the error - No activity found to handle
                AppLogger.error(AppFactory.getInstance().getClass().getSimpleName(), "No activity found to handle " + url);
            }
        }
        return startActivity;
    }

    /**
     * REORDER_TO_FRONT reuses an existing login screen, which receives the new arguments.
     */
    private static final Intent createLoginIntent(LoginActivityArgument resetToLoginArguments, Context context) {
        Intent intent = new Intent(context,
                LoginActivity.class);
        intent.putExtra("ARGUMENTS", resetToLoginArguments);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }


}
