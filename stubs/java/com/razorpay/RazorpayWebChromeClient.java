// Stand-in for the Razorpay Custom UI SDK's RazorpayWebChromeClient (not served): the chrome client of the payment
// web view, which the app extends to follow the page's progress.
package com.razorpay;

import android.webkit.WebChromeClient;

public class RazorpayWebChromeClient extends WebChromeClient {

    private final Razorpay razorpay;

    public RazorpayWebChromeClient(Razorpay razorpay) {
        this.razorpay = razorpay;
    }
}
