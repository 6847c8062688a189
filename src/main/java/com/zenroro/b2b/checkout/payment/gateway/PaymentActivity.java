/*
 * Runs a payment page in a WebView and returns the outcome to the caller as an activity result.
 * onBindView reads the arguments, picks the live or test PayU endpoint or a given request URL, and
 * posts the payment data to it. handleUrl checks every page start, page finish and navigation
 * against the success and failure URLs. It ends the activity once, with OK or CANCELED and the
 * arguments under RESULT. A back press asks for confirmation before cancelling.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.core.EventLogger;

public class PaymentActivity extends BaseViewActivity<PaymentActivityView> {

    /**
     * Set on the first match, so later callbacks cannot set a second result.
     */
    private boolean finishedWithResult;
    PaymentActivityArguments arguments;

    /**
     * Sends order, cart and coupon details through AppsFlyerManager. The tracking arguments must
     * already be set on the arguments object.
     */
    private void logMoEngageEvents(String event) {

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Order_Id", arguments.getOrderID());
        attributes.put("email", arguments.getEmail());
        attributes.put("Payable_amount", arguments.getEcommerceTrackingArguments().getOrderAmount());
        attributes.put("Cart_Amount", arguments.getEcommerceTrackingArguments().getSubTotal());
        attributes.put("Coupon_Code_Applied", arguments.getEcommerceTrackingArguments().isCouponCodeApplied());
        attributes.put("Coupon_Code_Applied_Name", arguments.getEcommerceTrackingArguments().getCoupon());
        attributes.put("Coupon_Code_Applied_Amount", arguments.getEcommerceTrackingArguments().getDiscount());
        attributes.put("Zip_code", arguments.getEcommerceTrackingArguments().getPincode());
        attributes.put("Payment_method", arguments.getTitle());
        AppsFlyerManager.logEvent(attributes, event);

    }

    @Override
    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    private void setActivityResultAndFinish(int result) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", arguments);
        setResult(result, intent);
        finish();
    }

    /**
     * Matches by substring, so a success URL with extra query parameters still counts. Once the
     * result is set it returns true, which also makes the overrides below stop the WebView loading
     * the URL.
     */
    private boolean handleUrl(String url) {

        if (!finishedWithResult) {
            if (url.contains(arguments.getSuccessURL())) {
                finishedWithResult = true;
                setActivityResultAndFinish(RESULT_OK);
            } else if (url.contains(arguments.getFailedURL())) {
                finishedWithResult = true;
                setActivityResultAndFinish(RESULT_CANCELED);
                // finish only schedules the close, so this log still runs after the result is set.
                logMoEngageEvents("payment_failed");
            }
        }
        return finishedWithResult;

    }

    @Override
    public void onBackPressed() {
        // NO only dismisses the dialog, while YES cancels the payment and closes the activity.
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure you want to cancel the transaction?")
                .setPositiveButton("NO", null)
                .setNegativeButton("YES", (dialog, which) -> setActivityResultAndFinish(RESULT_CANCELED))
                .show();
    }

    @Override
    protected void onBindView() {
        String url;
        arguments = getIntent().getParcelableExtra("ARGUMENTS");
        getview().toolBarView.setTitleText(arguments.getTitle());
        if (arguments.getPayuConfig() != null) {

            // Environment 0 selects the live PayU endpoint and any other value the test one.
            if (arguments.getPayuConfig().getEnvironment() == 0)
                url = "https://secure.payu.in/_payment";
            else
                url = "https://test.payu.in/_payment";
        } else {
            url = arguments.getRequestUrl();
        }
        getview().webView.getSettings().setSupportMultipleWindows(true);
        getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getview().webView.getSettings().setJavaScriptEnabled(true);
        getview().webView.getSettings().setDomStorageEnabled(true);
        getview().webView.getSettings().setBuiltInZoomControls(true);
        getview().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress callback can arrive after the view is gone, hence the null check.
                if (PaymentActivity.this.getview() != null)
                    if (newProgress < 100) {
                        PaymentActivity.this.getview().showProgressWithoutMessage();
                    } else {
                        PaymentActivity.this.getview().hideProgress();
                    }
            }
        });
        EventLogger.logDebug("PaymentActivity", "Success :: " + arguments.getSuccessURL());
        EventLogger.logDebug("PaymentActivity", "Failure :: " + arguments.getFailedURL());

        getview().webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load when an SSL error occurs.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                EventLogger.logDebug("PaymentActivity", url);
                // Both page start and page finish are checked, and the flag keeps the result to
                // one.
                handleUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                EventLogger.logDebug("PaymentActivity", url);
                handleUrl(url);
            }

            // This overload is called from API 24 onwards, and the string overload below serves
            // older releases.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (handleUrl(url)) return true;
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleUrl(url)) return true;
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        // The body is the PayU data when a config is present, and the stored post data otherwise.
        getview().webView.postUrl(url, arguments.getPostData().getBytes());
    }
}
