package account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.EventLogger;
import app.navigation.Navigator;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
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
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UrlManager {
    private static boolean redirecting = false;
    private static Call<GetTypeResponse> pendingCall;

    public static void cancelPendingRedirect() {
        redirecting = false;
        if (pendingCall != null && pendingCall.isExecuted()) {
            pendingCall.cancel();
        }
    }

    private static final Intent loginIntent(LoginActivityArgument arguments, Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
    private static void deliverBrandResult(String title, String arg, ArrayList<String> legalBrandNames, NavigationCallback callback, String brandNavigationTemplate) {
        Bundle extras = new Bundle();
        extras.putStringArrayList("LEGAL_BRAND_NAME_ARGS", legalBrandNames);
        extras.putString("BRAND_TEMPELATE_VERSION", brandNavigationTemplate);
        callback.onNavigate(27, title, arg, extras);
    }

    public static boolean handleUrl(final String url, final String l2, final NavigationCallback callback) {
        if (redirecting) {
            callback.onFailure(new IOException("Redirection in progress"));
            return false;
        } else {
            redirecting = true;
            NavigationCallback cb = new NavigationCallback() {
                @Override
                public void onNavigate(int type, String title, String arg, Bundle extras) {
                    if (callback != null) {
                        callback.onNavigate(type, title, arg, extras);
                    }
                    redirecting = false;
                }
                @Override
                public void onFailure(Throwable t) {
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                    redirecting = false;
                }
            };
            boolean handled = false;
            if (url != null && !url.isEmpty()) {
                if (isShortLink(url)) {
                    handled = resolveShortUrlAsync(url, cb, l2);
                } else if (isAppScheme(url)) {
                    String str = url.substring(getAppScheme().length()).split("\\?")[0];
                    Uri uri = Uri.parse(url);
                    if (str != null) {
                        str = str.toLowerCase();
                    }
                    char c = 65535;
                    switch(str) {
                        case "productdetail":
                            c = '\u0000';
                            break;
                        case "home":
                            c = '\u0001';
                            break;
                        case "scan_shop":
                            c = '\u0002';
                            break;
                        case "search":
                            c = '\u0003';
                            break;
                        case "myorders":
                            c = '\u0004';
                            break;
                        case "shopstore":
                            c = '\u0005';
                            break;
                        case "verify":
                            c = '\u0006';
                            break;
                        case "url":
                            c = '\u0007';
                            break;
                        case "capture_inspiration":
                            c = '\b';
                    }
                    switch(c) {
                        case '\u0000':
                            if (uri.getQueryParameter("sku") != null) {
                                cb.onNavigate(23, null, uri.getQueryParameter("sku"), null);
                            } else {
                                cb.onNavigate(0, null, uri.getQueryParameter("style"), null);
                            }
                            break;
                        case '\u0001':
                            cb.onNavigate(2, null, null, null);
                            break;
                        case '\u0002':
                            cb.onNavigate(17, null, null, null);
                            break;
                        case '\u0003':
                            cb.onNavigate(5, null, null, null);
                            break;
                        case '\u0004':
                            cb.onNavigate(12, null, null, null);
                            break;
                        case '\u0005':
                            cb.onNavigate(16, null, null, null);
                            handled = true;
                            break;
                        case '\u0006':
                            cb.onNavigate(87, null, null, null);
                            handled = true;
                            break;
                        case '\u0007':
                            try {
                                String passedUrl = uri.getEncodedQuery().substring(4);
                                if (isShortLink(passedUrl)) {
                                    handled = resolveShortUrlAsync(passedUrl, cb, l2);
                                } else {
                                    routeUrl(passedUrl, cb, l2);
                                    handled = true;
                                }
                                break;
                            } catch (IndexOutOfBoundsException | NullPointerException execption) {
                                cb.onFailure(new IOException("Generic url is empty"));
                                break;
                            }
                        default:
                            cb.onNavigate(100, null, null, null);
                    }
                } else {
                    routeUrl(url, cb, l2);
                    handled = true;
                }

                return handled;
            } else {
                cb.onFailure(new IOException("No url"));
                return false;
            }
        }
    }

    // Type strings are '||'-separated; the fourth field holds comma-separated brand names
    public static ArrayList<String> extractLegalBrandNames(String type) {
        if (type != null) {
            String[] split = type.split("\\|\\|");
            if (split.length > 3) {
                String brandNames = type.split("\\|\\|")[3];
                ArrayList<String> legalBrandNames = new ArrayList<>();
                legalBrandNames.addAll(Arrays.asList(brandNames.split(",")));
                return legalBrandNames;
            }
        }
        return new ArrayList<>();
    }

    private static boolean resolveShortUrlAsync(String url, NavigationCallback cb, final String l2) {
        final String fullURL;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            fullURL = "https://" + url;
        } else {
            fullURL = url;
        }
        new Thread(() -> followRedirects(fullURL, cb, l2)).start();
        return true;
    }

    private static void dispatchTypeResponse(final GetTypeResponse response, final String url, NavigationCallback cb, String l2) {
        int type = 100;
        if (response != null) {
            if (response.getType().startsWith("Style")) {
                cb.onNavigate(0, extractThirdField(response.type), extractSecondField(response.type), null);
                return;
            } else if (response.isResult() && response.getType().startsWith("Brand") && "brandMasterTemplate".equals(response.getDocumentType())) {
                deliverBrandResult(extractThirdField(response.getType()), extractSecondField(response.type), extractLegalBrandNames(response.type), cb, "brandMasterTemplate");
                return;
            } else if (response.isResult() && response.getType().startsWith("Brand") && "BrandMasterTemplate2".equals(response.getDocumentType())) {
                deliverBrandResult(extractThirdField(response.getType()), extractSecondField(response.type), extractLegalBrandNames(response.type), cb, "BrandMasterTemplate2");
                return;
            } else if (response.isResult() && response.getType().startsWith("Brand") && "BrandMasterTemplate3".equals(response.getDocumentType())) {
                deliverBrandResult(extractThirdField(response.getType()), extractSecondField(response.type), extractLegalBrandNames(response.type), cb, "BrandMasterTemplate3");
                return;
            } else if (response.isResult() && "BaseTemplate".equals(response.getDocumentType())) {
                deliverBrandResult(extractThirdField(response.getType()), extractSecondField(response.type), extractLegalBrandNames(response.type), cb, "BaseTemplate");
                return;
            } else if (response.isResult() && response.getType().startsWith("Collection") && "collectionMasterTemplate".equals(response.getDocumentType())) {
                cb.onNavigate(28, extractThirdField(response.getType()), extractSecondField(response.type), null);
                return;
            } else if (response.isResult() && response.getDocumentType() != null && response.getDocumentType().equals("ProductListBanner")) {
                if (url.split("\\?").length > 1) {
                    deliverCollectionListing(url, extractSecondField(response.type), cb, l2);
                } else {
                    cb.onNavigate(1, extractThirdField(response.type), extractSecondField(response.type), null);
                }
                return;
            } else if (!response.isResult() && response.getType().startsWith("Collection")) {
                if (url.split("\\?").length > 1) {
                    deliverCollectionListing(url, extractSecondField(response.type), cb, l2);
                } else {
                    cb.onNavigate(1, extractThirdField(response.type), extractSecondField(response.type), null);
                }
                return;
            } else if (isStorefrontHost(url)) {
                type = 7;
            } else {
                type = 15;
            }
        }
        cb.onNavigate(type, url, null, null);
    }

    private static void requestType(String path, Callback<GetTypeResponse> cb) {
        pendingCall = APPNucleus.getUiAPIClient().getType(new GetTypeRequest(path));
        pendingCall.enqueue(cb);
    }

    private static void deliverCollectionListing(String url, String collectionId, NavigationCallback cb, String l2) {
        StylesListRequest request = new StylesListRequest();
        request.setPageSize(20);
        request.setPageNumber(1);
        ArrayList<String> list = new ArrayList<>();
        list.add(collectionId);
        request.setCollections(list);
        ProductListingArgument arguments = new ProductListingArgument(l2, url, true, request);
        Bundle extras = new Bundle();
        extras.putParcelable("PRODUCT_LISTING_ARGS", arguments);
        cb.onNavigate(22, url, collectionId, extras);
    }

    public static String extractThirdField(String type) {
        if (type != null) {
            String[] split = type.split("\\|\\|");
            if (split.length > 2) {
                return type.split("\\|\\|")[2];
            }
        }
        return null;
    }
    public static String extractSecondField(String type) {
        if (type != null) {
            String[] split = type.split("\\|\\|");
            if (split.length > 1) {
                return type.split("\\|\\|")[1];
            }
        }
        return null;
    }

    private static void resolveWebUrl(final String url, final NavigationCallback cb, final String l2) {
        String path = url.replaceFirst("^(http://|https://)", "");
        if (path.indexOf("?") > 0) {
            path = path.substring(0, path.indexOf("?"));
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        requestType(path, new Callback<GetTypeResponse>() {
            @Override
            public void onResponse(Call<GetTypeResponse> call, Response<GetTypeResponse> response) {
                if (response.isSuccessful()) {
                    dispatchTypeResponse(response.body(), url, cb, l2);
                } else {
                    cb.onNavigate(isStorefrontHost(url) ? 7 : 15, url, null, null);
                }
            }

            @Override
            public void onFailure(Call<GetTypeResponse> call, Throwable t) {
                cb.onFailure(t);
            }
        });
    }

    private static boolean isAppScheme(String location) {
        return location.toLowerCase().startsWith(getAppScheme());
    }

    private static boolean isStorefrontHost(String location) {
        String target = location.toLowerCase().startsWith("http://") || location.toLowerCase().startsWith("https://")
                ? location : "https://" + location;
        String host = Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.endsWith(".storefront.example") || host.endsWith(".backoffice.example");
    }

    private static String getAppScheme() {
        return "storefront://";
    }

    private static boolean isShortLink(String location) {
        return (location.startsWith("https://goo.gl/")
                || location.startsWith("http://goo.gl/")
                || location.startsWith("goo.gl/"));
    }

    private static void followRedirects(String url, NavigationCallback cb, String l2) {
        String fullURL;
        try {
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(new URL(url).openConnection());
            // Redirects are followed by hand so that the final location can be read
            conn.setInstanceFollowRedirects(false);
            int redirects = 0;
            fullURL = null;
            while (conn.getResponseCode() / 100 == 3
                    && redirects < 10) {
                fullURL = conn.getHeaderField("location");
                conn = (HttpURLConnection) FirebasePerfUrlConnection
                        .instrument(new URL(fullURL).openConnection());
                redirects++;
            }
            if (redirects >= 10) {
                throw new IOException("Redirection loop");
            }
        } catch (IOException e) {
            e.printStackTrace();
            cb.onNavigate(100, url, null, null);
            return;
        }
        if (fullURL == null) {
            EventLogger.logInfo("URLRedirection","getfullurl is null for " + url);
            cb.onNavigate(100, url, null, null);
        } else {
            routeUrl(fullURL, cb, l2);
        }
    }

    private static void routeUrl(String urlString, NavigationCallback cb, String l2) {
        if (urlString != null && !urlString.isEmpty()) {
            if (urlString.startsWith("/")) {
                urlString = "https://www.storefront.example" + urlString;
            }
            int type;
            String url = urlString;
            if (urlString.indexOf("?") > 0) {
                url = urlString.substring(0, urlString.indexOf("?"));
            }
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (url.startsWith("http://")) {
                url = url.replace("http://", "https://");
            }
            if (!url.startsWith("https://")) {
                url = "https://" + url;
            }
            EventLogger.logWarn("URLREDIRECTION","url after processing " + url);
            Uri uri = Uri.parse(url);
            if (url.equals("https://www.storefront.example")) {
                type = 2;
            } else {
                if (url.contains(".storefront.example/brandslist")) {
                    type = 4;
                } else if (url.contains(".storefront.example/lorlatia")) {
                    type = 29;
                } else if (url.contains(".storefront.example/mybag")) {
                    cb.onNavigate(14, null, null, null);
                    return;
                } else if (url.contains(".storefront.example/account")){
                    type = 11;
                } else if (url.contains(".storefront.example/checkout")) {
                    type = 18;
                } else if (url.contains(".storefront.example/favorites/brands")) {
                    cb.onNavigate(20, null,null, null);
                    return;
                } else if (url.contains(".storefront.example/favorites/stories")) {
                    type = 21;
                }else if (url.contains(".storefront.example/favorites/shortlists") || url.contains(".storefront.example/favorites")) {
                    type = 19;
                } else if (url.contains(".storefront.example/orderdetails/")) {
                    cb.onNavigate(13, null, uri.getPath().substring(14), null);
                    return;
                } else if (url.contains(".storefront.example/orderdetails")) {
                    type = 12;
                } else if (url.contains(".storefront.example/store-locator")) {
                    type = 16;
                } else if (url.contains(".storefront.example/products")) {
                    StylesListRequest request = new StylesListRequest();
                    ProductListingArgument arguments = new ProductListingArgument(l2, urlString, true, request);
                    Bundle extras = new Bundle();
                    extras.putParcelable("PRODUCT_LISTING_ARGS", arguments);
                    cb.onNavigate(22, urlString, null, extras);
                    return;
                } else if (url.contains(".storefront.example/search")) {
                    if (urlString.split("\\?").length > 1) {
                        StylesListRequest request = new StylesListRequest();
                        request.setSource("globalSearch");
                        request.setPageSize(20);
                        ProductListingArgument arguments = new ProductListingArgument(l2, urlString, true, request);
                        Bundle extras = new Bundle();
                        extras.putParcelable("PRODUCT_LISTING_ARGS", arguments);
                        cb.onNavigate(26, urlString, null, extras);
                        return;
                    } else {
                        type = 5;
                    }
                } else if (url.contains(".storefront.example/contactus")) {
                    type = 24;
                } else if (url.contains(".storefront.example/customercare")) {
                    type = 30;
                } else if (url.contains(".storefront.example/apps")) {
                    type = 35;
                }
                else if (url.contains("/reset-password") && isStorefrontHost(url)) {
                    if (RemoteConfigManager.getInstance().getNativeReset() == 1L) {
                        Bundle bundle = StringUtils.getURLParams(urlString);
                        type = 34;
                        cb.onNavigate(type, urlString, null, bundle);
                        return;
                    } else {
                        cb.onNavigate(7, urlString, null, null);
                        return;
                    }
                } else {
                    resolveWebUrl(urlString, cb, l2);
                    return;
                }
            }
            cb.onNavigate(type, null, null, null);
        } else {
            cb.onFailure(new IOException("Url is empty or null"));
        }
    }
    public static boolean startPage(@NonNull Context context, final int type, String arg1,
                                    String arg2, Bundle extras, String l3, String l2, String sku) {
        Intent intent = buildIntentForPage(context, type, arg1, arg2, extras, l3, l2, sku);
        if (intent != null) {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                EventLogger.logInfo(Navigator.getInstance().getClass().getSimpleName(), "No activity found to handle "
                                + arg1);
            }
        }
        return false;
    }

    public static Intent buildIntentForPage(@NonNull Context context, final int type, String arg1,
                                            String arg2, Bundle extras, String l3, String l2, String sku) {
        EventLogger.logWarn("UrlManager", "startActivityForPAge " + type);
        Bundle pageExtras = new Bundle();
        Intent intent;
        switch (type) {
            case 0:
                intent = Navigator.getInstance().createProductIntentForContext(arg2, context);
                break;
            case 1:
                if (extras != null) {
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(extras);
                } else {
                    ProductListingArgument listingArgument = new ProductListingArgument(l3, l2, arg2);
                    listingArgument.setHasDeepLinkParams(true);
                    pageExtras.putParcelable("PRODUCT_LISTING_ARGS", listingArgument);
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(pageExtras);
                }
                break;
            case 2:
            case 35:
                ((Activity) context).finishAffinity();
                intent = new Intent(context, BaseBrandActivity.class);
                BrandParams brandParams = new BrandParams();
                intent.putExtra("ARGUMENTS", brandParams);
                break;
            case 4:
                intent = Navigator.getInstance().createBrandListIntent(context);
                if (sku != null) {
                    intent.putExtra("BRANDID", sku);
                }
                break;
            case 5:
                return Navigator.getInstance().createSearchIntent();
            case 7:
                return Navigator.getInstance().createWebViewIntent(arg1, l3, context);
            case 87:
                intent = new Intent(context, ScanAndShopActivity.class);
                ScanAndShopArguments sproxilScanAndShopArguments = new ScanAndShopArguments(l3 == null ? "Product Verification" : l3, APPNucleus.getAppContext().getString(R.string.sproxil_scan_text)
                        , APPNucleus.getAppContext().getString(R.string.sproxil_mannual_text), true, true);
                intent.putExtra("ARGUMENTS", sproxilScanAndShopArguments);
                break;
            case 34:
                LoginActivityArgument loginActivityArguments;
                if (UserSession.getInstance().isLoggedIn()) {
                    loginActivityArguments = new LoginActivityArgument(4, 1, null, true);
                } else {
                    pageExtras.putString("DATA", extras.getString("sessionId"));
                    pageExtras.putString("TYPE", extras.getString("type"));
                    loginActivityArguments = new LoginActivityArgument(5, 1, pageExtras, true);
                }
                return loginIntent(loginActivityArguments, context);
            case 11:
                return new Intent(context, MyAccountActivity.class);
            case 12:
                return new Intent(context, MyOrderActivity.class);
            case 13:
                MyOrderArgument argument = new MyOrderArgument(arg2);
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("ARGUMENTS", argument);
                return intent;
            case 14:
                return Navigator.getInstance().createCheckoutIntent(context);
            case 15:
                return Navigator.getInstance().createViewIntent(Uri.parse(arg1));
            case 16:
                intent = new Intent(context, ShopAStoreHelperActivity.class);
                FulfillmentCentersRequest request = new FulfillmentCentersRequest("", new ArrayList<String>(), APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
                StorePickUpArguments shopAStoreArguments = new StorePickUpArguments(request);
                intent.putExtra("ARGUMENTS", shopAStoreArguments);
                break;
            case 17:
                intent = new Intent(context, ScanAndShopActivity.class);
                ScanAndShopArguments scanAndShopArguments = new ScanAndShopArguments(l3
                        , APPNucleus.getAppContext().getString(R.string.scan_text)
                        , APPNucleus.getAppContext().getString(R.string.mannual_text), false, false);
                intent.putExtra("ARGUMENTS", scanAndShopArguments);
                return intent;
            case 18:
                intent = new Intent(context, CheckoutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                CheckoutActivityArguments checkoutActivityArguments = new CheckoutActivityArguments(2);
                intent.putExtra("ARGUMENTS", checkoutActivityArguments);
                break;
            case 19:
                return Navigator.getInstance().createFavoritesIntent((Activity) context, 0);
            case 20:
                return Navigator.getInstance().createFavoritesIntent((Activity) context, 1);
            case 21:
                return Navigator.getInstance().createFavoritesIntent((Activity) context, 2);
            case 22: {
                if (extras != null) {
                    EventLogger.logWarn("urlManager", "inListingWithQuery");
                    return Navigator.createProductListingIntent(extras, context);
                }
                ProductListingArgument listingArgument = new ProductListingArgument(l3, l2, arg2);
                listingArgument.setHasDeepLinkParams(true);
                pageExtras.putParcelable("PRODUCT_LISTING_ARGS", listingArgument);
                intent = Navigator.createProductListingIntent(pageExtras, context);
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("L2", l3);
                AppsFlyerManager.logEvent(eventValues, "top_nav_clicked");
                return intent;
            }
            case 23:
                return Navigator.getInstance().createProductIntent(arg2);
            case 24:
                return Navigator.getInstance().createContactUsIntent(context, "");
            case 26:
                if (extras != null) {
                    return Navigator.createProductListingIntent(extras, context);
                }
                return Navigator.getInstance().createSearchIntent();
            case 27: {
                if (extras.getString("BRAND_TEMPELATE_VERSION").equalsIgnoreCase("BaseTemplate")) {
                    intent = new Intent(context, BaseBrandActivity.class);
                } else {
                    intent = new Intent(context, BrandActivity.class);
                }
                intent.putExtra("ARGUMENTS", new BrandParams(arg2,
                        extras.getStringArrayList("LEGAL_BRAND_NAME_ARGS"), 20,
                        extras.getString("BRAND_TEMPELATE_VERSION")));
                intent.putExtra("TITLE", arg1);
                intent.putExtra("toolbarVisibility", true);
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("L2", l3);
                AppsFlyerManager.logEvent(eventValues, "top_nav_clicked");
                return intent;
            }
            case 28:
                intent = new Intent(context, BrandActivity.class);
                if (extras == null) {
                    extras = new Bundle();
                    extras.putString("TITLE", l3 != null && !l3.isEmpty() ? l3 : "Curated for You");
                }
                extras.putParcelable("ARGUMENTS", new BrandParams(arg2, arg1));
                intent.putExtras(extras);
                break;
            case 29:
                if (RemoteConfigManager.getInstance().isLoyaltyEnabled()) {
                    return new Intent(context, LorlaTiaActivity.class);
                }
                return null;
            case 30:
                return Navigator.getInstance().createContactUsIntent(context, "");
            default:
                return null;
        }
        return intent;
    }

    public interface NavigationCallback {
        void onNavigate(int type, String arg1, String arg2, Bundle extras);

        void onFailure(Throwable e);
    }
}
