// Stand-in for the Razorpay Custom UI SDK's Razorpay (com.razorpay:customui is not served; the served checkout artifact
// holds only PaymentResultListener, Checkout's codes and R). A billing stand-in: with no Razorpay servers the payment
// page can't load, so submit answers a failed payment through the app's PaymentResultListener. Only a test's own call,
// succeedNextPaymentForTest, makes the next submit report success.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

public class Razorpay extends BaseRazorpay {

    private static String nextPaymentIdForTest;

    private final Activity activity;
    private final String key;
    private WebView webView;

    public Razorpay(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /** For tests only: the next submit reports success with this payment id (once). */
    public static synchronized void succeedNextPaymentForTest(String razorpayPaymentId) {
        nextPaymentIdForTest = razorpayPaymentId;
    }

    private static synchronized String takeNextPaymentIdForTest() {
        String paymentId = nextPaymentIdForTest;
        nextPaymentIdForTest = null;
        return paymentId;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setWebChromeClient(WebChromeClient client) {
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    public void submit(JSONObject payload, PaymentResultListener listener) {
        String paymentId = takeNextPaymentIdForTest();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(Checkout.NETWORK_ERROR, "Payment failed: the Razorpay servers can't be reached");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This stand-in starts no UPI or card activity, so no result is ever meant for it.
    }
}
