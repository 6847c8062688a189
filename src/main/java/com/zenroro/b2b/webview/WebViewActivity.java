/*
 * Shows a page passed by intent in a WebView and sends every other link the page tries to open to
 * the app's redirection dialog. onCreate reads the URL and title extras before calling
 * super.onCreate, and onBindView relies on both. onBindView configures the WebView, sets cookies
 * based on whether the auth session refreshes, and loads the page with matching Cookie headers.
 * Scroll direction and dispatcher events show or collapse the floating menu; the dispatcher
 * listeners are added in onResume and removed in onPause.
 */
package com.zenroro.b2b.webview;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import account.AuthManager;
import app.core.EventLogger;
import app.navigation.Navigator;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebViewActivity extends BaseViewActivity<WebViewView> {

    String url;
    String title;

    private void showProgress(boolean readyToShow) {
        if (getview() != null) {
            getview().progressBar.setVisibility(readyToShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Cookie header carrying only the app flag, used when no tokens are available or when the page
     * is not on the store host.
     */
    private Map<String, String> getGuestHeaders() {
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("Cookie", "app=true");
        return customHeaders;
    }

    /**
     * Accepts the store domain itself or any subdomain, ignoring case. A string with no parsable
     * host yields false. The suffix check includes the leading dot, so a host that merely ends in
     * the same letters does not match.
     */
    private static boolean isStoreHost(String pageUrl) {
        String host = Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("store.example") || host.endsWith(".store.example");
    }

    private Map<String, String> getAuthHeaders(String accessToken, String refreshToken) {
        Map<String, String> customHeaders = new HashMap();
        // Both tokens and the app flag go into a single semicolon-separated Cookie header, sent
        // only when isStoreHost accepts the URL.
        customHeaders.put("Cookie", "accessToken=" + accessToken + ";refreshToken=" + refreshToken + ";app=true");
        return customHeaders;
    }

    @Override
    public Class<WebViewView> getViewClass() {
        return WebViewView.class;
    }

    @Override
    protected void onBindView() {
        getview().setTitleText(title);

        getview().mWebView.getSettings().setJavaScriptEnabled(true);
        getview().mWebView.getSettings().setBuiltInZoomControls(true);
        getview().mWebView.getSettings().setDomStorageEnabled(true);
        // The progress overlay is shown on every progress tick and hidden once progress reaches
        // 100.
        getview().mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                showProgress(true);
                if (progress == 100) {
                    showProgress(false);
                }
            }
        });
        getview().mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                EventLogger.logInfo("Error", error.toString());
            }

            // Any link other than the loaded page goes through the app's redirection
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // While the activity is paused, the WebView's default decision is used instead of
                // the redirection dialog.
                if (isPaused()) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                String urlStr = String.valueOf(request.getUrl());
                // This is an exact string comparison: only the stored url stays in the WebView.
                // Any other string, even one that differs only by a trailing slash, goes to the
                // dialog, and returning true cancels the WebView load.
                if (!urlStr.equals(url)) {
                    openRedirectUrl(urlStr);
                    return true;
                }
                showProgress(false);
                // Returning false lets the WebView load the page itself.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {

                if (isPaused()) {
                    return super.shouldOverrideUrlLoading(view, urlStr);
                }

                if (!urlStr.equals(url)) {
                    openRedirectUrl(urlStr);
                    return true;
                }
                showProgress(false);
                return super.shouldOverrideUrlLoading(view, urlStr);
            }
        });
        if(!url.startsWith("http")){
            url = "https://"+url;
        }

        // When refreshIfNeeded returns true, the tokens go into the cookie store for the store
        // domain and, for store hosts, into the request header. Otherwise only the app flag cookie
        // is set.
        if (AuthManager.getInstance().refreshIfNeeded()) {
            String accessToken = AuthManager.getInstance().getAccessToken();
            String refreshToken = AuthManager.getInstance().getRefreshToken();
            CookieManager cookieManager = CookieManager.getInstance();
            // Clears every cookie in the app's WebView cookie store, not only the store domain's,
            // before the new cookies are set.
            cookieManager.removeAllCookies(WebViewActivity::onAuthCookiesCleared);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(".store.example", "accessToken=" + accessToken);
            cookieManager.setCookie(".store.example", "refreshToken=" + refreshToken);
            cookieManager.setCookie(".store.example", "app=true");
            // Passing true to clearCache also removes disk-cached files.
            getview().mWebView.clearCache(true);
            getview().mWebView.loadUrl(url, isStoreHost(url) ? getAuthHeaders(accessToken, refreshToken) : getGuestHeaders());
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(WebViewActivity::onGuestCookiesCleared);
            cookieManager.setCookie(".store.example", "app=true");
            getview().mWebView.loadUrl(url, getGuestHeaders());
        }

        // Scrolling down (scrollY grows) collapses the floating menu; scrolling up, or a change
        // with equal scrollY, shows it.
        getview().mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                DelightMenuView delightMenu = getview().delightMenu;
                if (scrollY > oldScrollY) {
                    delightMenu.collapse();
                } else {
                    delightMenu.show();
                }
            }
        });
    }

    /**
     * Percent-decodes the link before passing it, with an empty second argument, to the
     * redirection dialog. For example, "%2F" becomes "/", and URLDecoder also turns "+" into a
     * space.
     */
    private void openRedirectUrl(String urlStr) {
        // Fall back to the raw URL when it cannot be decoded
        try {
            urlStr = URLDecoder.decode(urlStr,"UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
        }
        Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(urlStr,""),this);
    }

    private static void onAuthCookiesCleared(Boolean aBoolean) {

    }

    private static void onGuestCookiesCleared(Boolean aBoolean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are set before the base class's
        // creation steps run.
        url = getIntent().getStringExtra("ARGUMENTS");
        title = getIntent().getStringExtra("TITLE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Events arrive from the dispatcher only between onResume and onPause, because those
        // methods add and remove this listener. Any other event type falls through unhandled.
        switch (event.getType()) {
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenu.show();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenu.collapse();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(false);
        NowAnalytics.getInstance().logScreenView(15,url);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
    }

    @Override
    protected void pageRefresh() {
        // Reloads whatever page the WebView currently shows, and only if the view still exists.
        super.pageRefresh();
        if (getview() != null) {
            getview().mWebView.reload();
        }
    }
}
