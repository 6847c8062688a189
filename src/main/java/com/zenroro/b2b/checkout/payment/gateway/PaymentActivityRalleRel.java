/*
 * Hosts a checkout hand-off. It reads its parcelled arguments, sets up the view's toolbar title
 * and WebView settings, then starts NewCheckoutWebViewActivity with request code 101. The intent
 * carries the payment JSON, the production base URL, the confirmation and failure URLs and a
 * parcelable callback. When that activity returns, onActivityResult decides between success and
 * failure from the result extra, logs an analytics event, enqueues a payment validation request
 * and finishes with RESULT_OK or RESULT_CANCELED. finish is only called from
 * setActivityResultAndFinish, which returns the arguments object to the caller under "RESULT". The
 * later steps read the arguments field that onBindView sets.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import app.api.ApiClient;

import com.zenroro.b2b.core.APPNucleus;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.rallerel.merchantsdk.snapmintsdk.NewCheckoutWebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import result.PaymentResultKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivityRalleRel extends BaseViewActivity<PaymentActivityView> {

    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    /**
     * Base endpoints for the checkout SDK; onBindView passes only productionUrl as base_url.
     */
    String stagingUrl = "https://qaapi.rallerel.com/v1/public/s2s_online_checkout";
    String productionUrl = "https://api.rallerel.com/v1/public/s2s_online_checkout";


    /**
     * Filled from the ARGUMENTS intent extra in onBindView and handed back to the caller as the
     * RESULT extra.
     */
    PaymentActivityRalleRelArguments arguments;
    /**
     * Parcelled into the checkout intent as the callback extra; each bind creates a new instance.
     */
    RallerelResponseObject responseCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 matches the request code used to launch NewCheckoutWebViewActivity, so results for
        // any other request code are ignored here.
        if (requestCode == 101) {

            try {
                // Success needs a non-null intent whose result extra equals the success value,
                // ignoring case. A null intent takes the else branch. A missing extra makes
                // equalsIgnoreCase throw, and the catch then reports failure without sending
                // validation.
                if (data != null && data.getStringExtra(PaymentResultKeys.resultKey).equalsIgnoreCase(PaymentResultKeys.successValue)) {
                    logMoEngageEvents("payment_successful");
                    // Validation is fire-and-forget: the request is only enqueued, and the
                    // activity finishes right away without waiting for its response.
                    sendValidation();
                    setActivityResultAndFinish(Activity.RESULT_OK);
                } else {
                    // Validation is also sent on the failure branch, so a validation request goes
                    // out for the transaction whichever way the checkout ended.
                    sendValidation();
                    logMoEngageEvents("payment_failed");
                    setActivityResultAndFinish(Activity.RESULT_CANCELED);
                }
                Log.d("TAG", "onActivityResult: "+data);
            } catch (Exception e) {
                logMoEngageEvents("payment_failed");
                setActivityResultAndFinish(Activity.RESULT_CANCELED);
            }

        } }



    @Override
    public void onBackPressed() {
        // Back does not leave at once. The positive button, labelled no, only dismisses the
        // dialog; the negative button, labelled yes, cancels the payment and finishes.
        new AlertDialog.Builder(this)
                .setTitle(APPNucleus.getAppContext().getString(R.string.confirmation))
                .setMessage(APPNucleus.getAppContext().getString(R.string.payment_dialog_message))
                .setPositiveButton(APPNucleus.getAppContext().getString(R.string.no), null)
                .setNegativeButton(APPNucleus.getAppContext().getString(R.string.yes), (di, i) -> setActivityResultAndFinish(Activity.RESULT_CANCELED))
                .show();
    }


    @Override
    protected void onBindView() {
        try {
            Log.d("snap-mint-data","PaymentActivityRalleRel");
            responseCallback = new RallerelResponseObject();
             // getParcelableExtra returns null when the extra is absent; the next dereference then
             // throws, and the catch below only prints the trace, so the activity stays open.
             arguments = getIntent().getParcelableExtra("ARGUMENTS");

            String baseUrl=productionUrl;

            getview().toolBarView.setTitleText(arguments.getTitle());
            // These settings let the checkout page run scripts, use DOM storage and open popup
            // windows.
            getview().webView.getSettings().setSupportMultipleWindows(true);
            getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getview().webView.getSettings().setJavaScriptEnabled(true);
            getview().webView.getSettings().setDomStorageEnabled(true);
            getview().webView.getSettings().setBuiltInZoomControls(true);
            JSONObject jsonObject= arguments.getPaymentObject();
            if (jsonObject == null) {
                Log.e("paymentObject", "NULL");
                FirebaseCrashlytics.getInstance().recordException(new Exception("RalleRel requestParameters is null"));
                setActivityResultAndFinish(Activity.RESULT_CANCELED);
            } else {
                Log.d("paymentObject", jsonObject.toString());
                Intent mIntent = new Intent(this, NewCheckoutWebViewActivity.class);

                // A missing confirmation or failure URL key becomes an empty string rather than
                // throwing.
                String successUrlBackEnd=jsonObject.has("merchant_confirmation_url")?jsonObject.getString("merchant_confirmation_url"):"";
                String failerUrlbackEnd=jsonObject.has("merchant_failure_url")?jsonObject.getString("merchant_failure_url"):"";
                // Skips launching the checkout when the activity is already finishing.
                if (!isFinishing()) {
                    mIntent.putExtra("data", jsonObject.toString());
                    mIntent.putExtra("option_clicked", "check_out");
                    mIntent.putExtra("callback", responseCallback);
                    mIntent.putExtra("base_url", baseUrl);
                    mIntent.putExtra("suc_url", successUrlBackEnd);
                    mIntent.putExtra("fail_url", failerUrlbackEnd);
                    // The outcome comes back to onActivityResult under request code 101.
                    startActivityForResult(mIntent, 101);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Enqueues an asynchronous validation call. Both callbacks are empty, so neither the response
     * nor a network failure changes the result that has already been set.
     */
    private void sendValidation() {
        ApiClient.getInstance().validatePayment(createValidation(arguments)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) { }
            @Override
            public void onFailure(Call<Object> call, Throwable t) { }
        });
    }

    /**
     * Only the transaction ID is sent; the second PaymentValidation field is passed as null.
     */
    private PaymentValidation createValidation(PaymentActivityRalleRelArguments args) {
        return new PaymentValidation(args.getTransactionID(), null);
    }



    /**
     * Builds an attribute map from the order, the customer and the ecommerce tracking data, and
     * logs it under eventName. Logging is skipped when arguments is null. Any exception, such as
     * one from null tracking arguments, is swallowed, so logging cannot stop the caller from
     * finishing.
     */
    private void logMoEngageEvents(String eventName) {
        try {
            if (arguments != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("Order_Id", arguments.getOrderID());
                map.put("email", arguments.getEmail());
                map.put("Payable_amount", arguments.getEcommerceTrackingArguments().getOrderAmount());
                map.put("Cart_Amount", arguments.getEcommerceTrackingArguments().getSubTotal());
                map.put("Coupon_Code_Applied", arguments.getEcommerceTrackingArguments().isCouponCodeApplied());
                map.put("Coupon_Code_Applied_Name", arguments.getEcommerceTrackingArguments().getCoupon());
                map.put("Coupon_Code_Applied_Amount", arguments.getEcommerceTrackingArguments().getDiscount());
                map.put("Zip_code", arguments.getEcommerceTrackingArguments().getPincode());
                map.put("Payment_method", arguments.getTitle());
                AppsFlyerManager.logEvent(map, eventName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the given result code with the arguments attached under RESULT, then closes the
     * activity. Callers do their logging and validation before calling this.
     */
    private void setActivityResultAndFinish(int result) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", arguments);
        setResult(result, intent);
        finish();
    }


}
