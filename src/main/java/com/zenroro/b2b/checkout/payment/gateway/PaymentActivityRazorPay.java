/*
 * Runs a Razorpay checkout inside the activity's WebView and returns the outcome as an activity
 * result. onBindView sets up the WebView, creates the Razorpay client from the key in the
 * arguments and submits the parameter map as JSON. The payment callbacks store the Razorpay result
 * in the arguments, start a server validation call and finish with OK or CANCELED, putting the
 * arguments under RESULT. A missing key cancels at once and is reported to Crashlytics.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebChromeClient;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;

import com.zenroro.b2b.core.APPNucleus;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivityRazorPay extends BaseViewActivity<PaymentActivityView> {

    PaymentActivityRazorPayArguments arguments;
    /**
     * Created only when a key is present, and left null otherwise, which onActivityResult checks.
     */
    private Razorpay razorpay;

    /**
     * Reports a failed payment to analytics with order, cart and coupon details. The tracking
     * arguments must already be set.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activities started by the Razorpay flow report back here, so their results are passed on
        // to the client.
        if (razorpay != null)
            razorpay.onActivityResult(requestCode, resultCode, intent);
    }

    private void setActivityResultAndFinish(int result) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", arguments);
        setResult(result, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same confirmation as the plain payment screen but with texts from resources; only YES
        // cancels.
        new AlertDialog.Builder(this)
                .setTitle(APPNucleus.getAppContext().getString(R.string.confirmation))
                .setMessage(APPNucleus.getAppContext().getString(R.string.payment_dialog_message))
                .setPositiveButton(APPNucleus.getAppContext().getString(R.string.no), null)
                .setNegativeButton(APPNucleus.getAppContext().getString(R.string.yes), (dialog, which) -> setActivityResultAndFinish(RESULT_CANCELED))
                .show();
    }

    @Override
    protected void onBindView() {
        try {
            arguments = getIntent().getParcelableExtra("ARGUMENTS");
            getview().toolBarView.setTitleText(arguments.getTitle());
            getview().webView.getSettings().setSupportMultipleWindows(true);
            getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getview().webView.getSettings().setJavaScriptEnabled(true);
            getview().webView.getSettings().setDomStorageEnabled(true);
            getview().webView.getSettings().setBuiltInZoomControls(true);
            // With no key no checkout can start, so the caller gets CANCELED and the activity
            // closes.
            if (arguments.getRazorPayKey() == null) {
                setActivityResultAndFinish(RESULT_CANCELED);
                FirebaseCrashlytics.getInstance().recordException(new Exception("Razor pay key is null"));
            } else {
                razorpay = new Razorpay(this, arguments.getRazorPayKey());
                // The checkout page loads into the activity's own WebView.
                razorpay.setWebView(getview().webView);
                razorpay.setWebChromeClient(new RazorpayWebChromeClient(razorpay) {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // The null check guards progress updates that arrive after the view is
                        // gone.
                        if (PaymentActivityRazorPay.this.getview() != null)
                            if (newProgress < 100) {
                                PaymentActivityRazorPay.this.getview().showProgressWithoutMessage();
                            } else {
                                PaymentActivityRazorPay.this.getview().hideProgress();
                            }
                    }
                });
                razorpay.submit(new JSONObject(arguments.getParam()), new PaymentResultListener() {
                    @Override
                    public void onPaymentSuccess(String razorpayPaymentID) {
                        // The payment id is stored in the arguments so that the caller sees it in
                        // the result.
                        arguments.setRazorPayTransactionID(razorpayPaymentID);
                        sendPaymentValidation();
                        // Validation is only enqueued, and the activity finishes without waiting
                        // for its answer.
                        setActivityResultAndFinish(RESULT_OK);
                    }

                    @Override
                    public void onPaymentError(int i, String s) {
                        Log.e("onPaymentError", s);
                        logMoEngageEvents("payment_failed");
                        // On error the message text takes the place of the transaction id, so
                        // validation still receives a value.
                        arguments.setRazorPayTransactionID(s);
                        sendPaymentValidation();
                        setActivityResultAndFinish(RESULT_CANCELED);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions during setup are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Pairs the order's transaction id with the Razorpay id, or the error text, stored by the
     * callbacks.
     */
    private PaymentValidation buildPaymentValidation(PaymentActivityRazorPayArguments arguments) {
        PaymentValidation.RequestParameter parameter
                = new PaymentValidation.RequestParameter(arguments.getRazorPayTransactionID());
        return new PaymentValidation(arguments.getTransactionID(), parameter);
    }

    private void sendPaymentValidation() {

        // Both callbacks are empty, so the server's answer and any network failure are ignored.
        ApiClient.getInstance().validatePayment(buildPaymentValidation(arguments)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
}
