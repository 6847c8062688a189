/*
 * Runs a PhonePe payment for one order, then polls the server until the outcome is known and
 * returns it as an activity result. onBindView launches the PhonePe intent. On return, UPI
 * payments enter a collect loop: 30 s first wait, then 5 s, capped at 25 attempts or a 150 s
 * timer. That loop then hands over to the regular status loop: an immediate check, then 15 s, then
 * 5 s, capped at 22 responses or a two-minute timer. Unreadable replies count as PENDING, and
 * onPause cancels all scheduled work that onResume restarts.
 */
package com.zenroro.b2b.checkout.payment.gateway.phonepe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import account.UserSession;

public class PaymentActivityPhonepe extends BaseViewActivity<PhonePeActivityView> {

    private PaymentActivityPhonePeArguments activityArguments;
    /**
     * Used both inside the checksum and as the request URL, so the two must stay equal.
     */
    private String apiEndPoint = "/pg/v1/pay";
    /**
     * Counts completed regular status checks; it rises in the callbacks, not when a request is
     * sent, and it also gates the back button and onResume.
     */
    private int apiCallCount = 0;
    /**
     * Each loop has its own pair of handlers, one for the next poll and one for its overall timer,
     * so clearing one loop leaves the other running.
     */
    private Handler apiHandler = new Handler();
    private Handler screenHandler = new Handler();
    /**
     * 1000 * 60 * 2 = 120000 ms, the two minutes after the first regular response before the
     * screen gives up and returns the order-details result.
     */
    private int SCREEN_HALT_TIME = 1000 * 60 * 2;
    private static int B2B_PG_REQUEST_CODE = 777;
    /**
     * With a 15 s wait after the first response and 5 s after each later one, 22 responses take
     * roughly 15 + 20 × 5 = 115 s plus network time.
     */
    private int MAX_API_COUNT = 22;

    private int UPI_COLLECT_MAX_API_COUNT =  25;
    /**
     * Raised before each collect request is sent, so it counts attempts rather than replies.
     */
    private int upiCollectCompleteAPICounts = 0;
    /**
     * 120000 + 30000 = 150000 ms; when it fires, the collect loop is dropped in favour of the
     * regular status loop.
     */
    private int UPI_COLLECT_SCREEN_WAIT_TIME = 1000 * 60 * 2 + 1000 * 30;
    private Handler upiCollectApiHandler = new Handler ();
    private Handler upiCollectWaitTimeHandler = new Handler ();

    @Override public Class<PhonePeActivityView> getViewClass() {
        return PhonePeActivityView.class;
    }

    @Override protected void onBindView() {
        try {
            // Any exception here, including an unchecked one thrown inside setUpPhonePe, lands in
            // the catch below and leaves the screen open with no payment launched.
            activityArguments = getIntent().getParcelableExtra("ARGUMENTS");
            getview().toolbarStandAlone.setTitleText(activityArguments.getTitle());

            // Without a merchant ID the SDK can't be initialised, so the screen returns cancelled
            // and records the case.
            if (activityArguments.getPhonepeMerchantID() == null) {
                setActivityResultAndFinish(Activity.RESULT_CANCELED);
                FirebaseCrashlytics.getInstance().recordException(new Exception("PhonePe key is null"));
                return;
            }

            setUpPhonePe();
            getview().updateOrderID(activityArguments.getOrderID());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception", e.getMessage());

        }
    }

    private void setUpPhonePe() {
        try {
            PhonePeEnvironment environment = PhonePeEnvironment.RELEASE;
            String targetApp = activityArguments.getTargetApp();

            // init has to run before getImplicitIntent; if it throws PhonePeInitException, the
            // catch below only logs and no payment screen opens.
            PhonePe.init(this, environment,
                activityArguments.getPhonepeMerchantID(),
                activityArguments.getAppId());

            PhonePe.setFlowId(UserSession.getInstance().getUserId());

            // Wrap your JSON in Base64 encoding
            String payloadBase64  = Base64.encodeToString(activityArguments.getPhonepeParams()
                .getBytes(Charset.defaultCharset()), Base64.NO_WRAP);

            // Checksum: SHA-256 of payload + endpoint + salt key, then "###" and the salt index
            String checksum = sha256(payloadBase64 + apiEndPoint + activityArguments.getSaltKey()) + "###" + activityArguments.getSaltIndex();

            Log.d("PhonepeParams", activityArguments.getPhonepeParams());
            Log.d("payloadBase64", payloadBase64);
            Log.d("checksum", checksum);

            // The outcome comes back to onActivityResult under B2B_PG_REQUEST_CODE; targetApp from
            // the arguments is passed on to the SDK with the request.
            startActivityForResult(
                PhonePe.getImplicitIntent(
                    this,
                    new B2BPGRequestBuilder()
                        .setData(payloadBase64)
                        .setChecksum(checksum)
                        .setUrl(apiEndPoint)
                        .build(),
                    targetApp),
                B2B_PG_REQUEST_CODE);
        } catch (PhonePeInitException e) {
            Log.d("PhonePeInitException", e.getMessage());
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned resultCode is not read; the payment outcome is taken only from the server
        // polls that follow.
        if (requestCode == B2B_PG_REQUEST_CODE) {

            // A UPI payment type starts the collect loop with its longer first wait, while every
            // other type checks status at once.
            if (activityArguments.getPaymentType() != null && activityArguments.getPaymentType().equalsIgnoreCase("UPI") ) {
                Log.d("onActivityResult", "UPI");
                getview().setUpiCollectInfo(View.VISIBLE);
                performUpiCollectTimerOperation();
            } else {
                getview().setUpiCollectInfo(View.GONE);
                checkPaymentStatus();
            }

        }
    }

    @Override public void onBackPressed() {
        // Once any regular status response has arrived, back presses are ignored so the poll loop
        // can run to its end.
        if (apiCallCount > 0) {
            return;
        }

        // The positive button reads "no" and only closes the dialog; the negative "yes" returns
        // cancelled.
        new AlertDialog.Builder(this).setTitle(APPNucleus.getAppContext().getString(R.string.confirmation))
            .setMessage(APPNucleus.getAppContext().getString(R.string.payment_dialog_message))
            .setPositiveButton(APPNucleus.getAppContext().getString(R.string.no), null)
            .setNegativeButton(APPNucleus.getAppContext().getString(R.string.yes),
                (dialog, which) -> setActivityResultAndFinish(Activity.RESULT_CANCELED))
            .show();
    }

    /**
     * Sets the given code as is, RESULT_OK on success and RESULT_CANCELED otherwise, and hands the
     * arguments back under "RESULT".
     */
    private void setActivityResultAndFinish(int cancelled) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", activityArguments);
        setResult(cancelled, intent);
        finish();
    }

    /**
     * Gathers order, cart, coupon and pincode values from the tracking arguments, adds the payment
     * title, and passes the map to the analytics manager under eventName.
     */
    private void logMoEngageEvents(String eventName) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Order_Id", activityArguments.getOrderID());
        eventAttributes.put("email", activityArguments.getEmail());
        eventAttributes.put("Payable_amount", activityArguments.getEcommerceTrackingArguments().getOrderAmount());
        eventAttributes.put("Cart_Amount", activityArguments.getEcommerceTrackingArguments().getSubTotal());
        eventAttributes.put("Coupon_Code_Applied", activityArguments.getEcommerceTrackingArguments().isCouponCodeApplied());
        eventAttributes.put("Coupon_Code_Applied_Name", activityArguments.getEcommerceTrackingArguments().getCoupon());
        eventAttributes.put("Coupon_Code_Applied_Amount", activityArguments.getEcommerceTrackingArguments().getDiscount());
        eventAttributes.put("Zip_code", activityArguments.getEcommerceTrackingArguments().getPincode());
        eventAttributes.put("Payment_method", activityArguments.getTitle());
        AppsFlyerManager.logEvent(eventAttributes, eventName);
    }

    private void checkForUpiCollectPayment() {
        Log.d("APIUpiCollectPayment", "UpiCollect - API Call: " + upiCollectCompleteAPICounts);
        // Counted before the request, so the 25th attempt is already counted when its reply is
        // handled, and that reply ends the loop.
        upiCollectCompleteAPICounts ++;
        ApiClient.getInstance().validatePayment(getPaymentValidation(activityArguments)).enqueue(new Callback<Object>() {
            @Override public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("onResponse", "API Call: " + upiCollectCompleteAPICounts);
                // A null view means the screen is gone, so the chain stops here and no further
                // poll is scheduled.
                if(getview() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    String stringResponse = gson.toJson(response.body());
                    try {
                        String status = getStatusFromResponse(stringResponse);
                        performUpiCollectEventsOnStatus(status);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Handle invalid response
                performUpiCollectEventsOnStatus("PENDING");
            }

            @Override public void onFailure(Call<Object> call, Throwable t) {
                Log.d("onFailure", "API Call: " + upiCollectCompleteAPICounts);
                if(getview() == null) {
                    return;
                }
                // Network failures are logged and treated like a pending status, so polling goes
                // on.
                EventLogger.logInfo("checkPaymentStatus", "FAILURE   " +t.getMessage());
                performUpiCollectEventsOnStatus("PENDING");
            }
        });

    }

    private Runnable statusAPITaskUpiCollect = () ->
        checkForUpiCollectPayment();

    /**
     * Fired by the 150 s wait timer; it switches straight to the regular status loop.
     */
    private Runnable upiCollectScreenRunnable = ()-> checkPaymentStatus();


    private void checkPaymentStatus() {
        //clear upi collect runnable
        clearUPIHandlers();

        Log.d("checkPaymentStatus", "API Calls: " + apiCallCount);
        // The request goes out at once; only its reply or failure raises apiCallCount, so the
        // first reply makes it 1 and selects the 15 s wait.
        ApiClient.getInstance().validatePayment(getPaymentValidation(activityArguments)).enqueue(new Callback<Object>() {
            @Override public void onResponse(Call<Object> call, Response<Object> response) {
                apiCallCount++;
                if(getview() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    String stringResponse = gson.toJson(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(stringResponse);
                        // Expects a body shaped like {"data":{"status":...}}; a missing key throws
                        // JSONException and the code falls through to PENDING.
                        String status = jsonObject.getJSONObject("data").getString("status");
                        Log.d("JSONObject- status", status);
                        performEventOnStatus(status);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Handle invalid response
                performEventOnStatus("PENDING");
            }

            @Override public void onFailure(Call<Object> call, Throwable t) {
                apiCallCount++;
                if(getview() == null) {
                    return;
                }
                EventLogger.logInfo("checkPaymentStatus", "FAILURE   " +t.getMessage());
                performEventOnStatus("PENDING");
            }
        });

    }

    private Runnable checkStatusTask = () -> checkPaymentStatus();

    /**
     * Fires two minutes after the first regular response unless cleared first.
     */
    private Runnable screenTimerRunnable = () -> {
        //proceed to order detail screen
        proceedToOrderDetails();

    };

    private PaymentValidation getPaymentValidation(PaymentActivityPhonePeArguments arguments) {
        PaymentValidation.RequestParameter requestParameter =
            new PaymentValidation.RequestParameter(
                arguments.getRazorPayTransactionID());

        // The request is built from transactionID alone, with null as its second argument.
        return new PaymentValidation(arguments.getTransactionID(), null);

    }

    /**
     * Same parsing as the regular loop: reads data.status and throws JSONException if either key
     * is missing.
     */
    private String getStatusFromResponse(String stringResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(stringResponse);
        String status = jsonObject.getJSONObject("data").getString("status");
        Log.d("JSONObject- status", status);
        return status;
    }

    private void performEventOnStatus(String status) {
        Log.d("performEventOnStatus", "API Calls: " + apiCallCount + "Status:" + status);

        // The cap is checked before the status, so even a SUCCESS on the 22nd response goes to
        // order details instead of returning OK.
        if(apiCallCount >= MAX_API_COUNT) {
            proceedToOrderDetails();
            return;
        }

        boolean isSuccess = status.equalsIgnoreCase("SUCCESS");
        if (isSuccess) {
            setActivityResultAndFinish(Activity.RESULT_OK);
            return;
        }

        boolean isFailure = status.equalsIgnoreCase("FAILED");
        if (isFailure) {
            setActivityResultAndFinish(Activity.RESULT_CANCELED);
        } else {
            // Pending
            boolean isPending = status.equalsIgnoreCase("PENDING");

            // Any status other than SUCCESS or FAILED schedules another check; only PENDING, in
            // any case, also shows the pending view.
            preformTimerOperation();

            if (isPending) {
                showPendingUI();
            }
        }
    }

    private void performUpiCollectEventsOnStatus(String status) {
        Log.d("OnStatus", "API Call: " + status);
        // At 25 attempts the collect loop hands over to the regular loop, whose first step clears
        // the UPI timers; as there, the cap wins over the reported status.
        if(upiCollectCompleteAPICounts >= UPI_COLLECT_MAX_API_COUNT) {
            checkPaymentStatus();
            Log.d("OnStatus", "API Call:   if " + ((upiCollectCompleteAPICounts >= UPI_COLLECT_MAX_API_COUNT) ? true : false));
            return;
        }

        Log.d("OnStatus", ": Main: " + status);

        boolean isSuccess = status.equalsIgnoreCase("SUCCESS");
        if (isSuccess) {
            setActivityResultAndFinish(Activity.RESULT_OK);
            return;
        }

        boolean isFailure = status.equalsIgnoreCase("FAILED");
        if (isFailure) {
            setActivityResultAndFinish(Activity.RESULT_CANCELED);
        } else {
            // Pending
            performUpiCollectTimerOperation();
        }
    }

    private void proceedToOrderDetails() {
        clearPendingHandlers();
        // Result code 20 with a MyOrderArgument for this order; proceedToOrderListingPage sends
        // the same code with no argument, so a caller can tell them apart only by the "ARGUMENTS"
        // extra.
        setPendingResultFinish(20, new MyOrderArgument(activityArguments.getOrderID()));
    }

    private void proceedToOrderListingPage() {
        MyOrderArgument argument = new MyOrderArgument(activityArguments.getOrderID());
        setPendingResultFinish(20, null);
    }

    /**
     * Only the regular loop's callbacks are removed here; clearUPIHandlers handles the collect
     * loop.
     */
    private void clearPendingHandlers() {
        if (apiHandler != null) {
            apiHandler.removeCallbacks(checkStatusTask);
        }

        if (screenHandler != null) {
            screenHandler.removeCallbacks(screenTimerRunnable);
        }
    }

    private void clearUPIHandlers() {
        if (upiCollectApiHandler != null) {
            upiCollectApiHandler.removeCallbacks(statusAPITaskUpiCollect);
        }

        if (upiCollectWaitTimeHandler != null) {
            upiCollectWaitTimeHandler.removeCallbacks(upiCollectScreenRunnable);
        }
    }

    private void preformTimerOperation() {

        // apiCallCount is 1 only after the first response, so the two-minute screen timer starts
        // then; responses 1, 2 and 3 wait 15 s, 5 s and 5 s before the next check.
        if (apiCallCount == 1) {
            setUpScreenHandler();
            apiHandler.postDelayed(checkStatusTask, 1000 * 15);
        } else {
            apiHandler.postDelayed(checkStatusTask, 1000 * 5);
        }

    }

    private void performUpiCollectTimerOperation() {

        Log.d("UpiCollectTimer", "UPI: " + upiCollectCompleteAPICounts);
        // Zero attempts means the loop is just starting, so the 150 s timer starts and the first
        // poll waits 30 s; every later poll waits 5 s.
        if (upiCollectCompleteAPICounts == 0) {
            Log.d("UpiCollectTimer", "Zero Loop: " + upiCollectCompleteAPICounts);
            setUpUpiCollectWaitAllTimer();
            upiCollectApiHandler.postDelayed(statusAPITaskUpiCollect, 1000 * 30);
        } else {
            Log.d("UpiCollectTimer", "Else Loop: " + upiCollectCompleteAPICounts);
            upiCollectApiHandler.postDelayed(statusAPITaskUpiCollect, 1000 * 5);
        }

    }
    private void setUpScreenHandler() {
        // Removing first leaves a single pending timer; each call restarts the full two minutes,
        // including calls from onResume.
        screenHandler.removeCallbacks(screenTimerRunnable);
        screenHandler.postDelayed(screenTimerRunnable, SCREEN_HALT_TIME);
    }

    private void setUpUpiCollectWaitAllTimer() {
        upiCollectWaitTimeHandler.removeCallbacks(upiCollectScreenRunnable);
        upiCollectWaitTimeHandler.postDelayed(upiCollectScreenRunnable, UPI_COLLECT_SCREEN_WAIT_TIME);
    }

    private void showPendingUI() {
        getview().setPendingVisibility(true);
    }

    /**
     * Sets the given code and returns the arguments under "RESULT" plus the order argument,
     * possibly null, under "ARGUMENTS".
     */
    private void setPendingResultFinish(int result_order_clicked, MyOrderArgument myOrderArgument) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", activityArguments);
        intent.putExtra("ARGUMENTS", myOrderArgument);
        setResult(result_order_clicked, intent);
        finish();
    }

    /**
     * Returns the digest as 64 lowercase hex characters; %02x formats a byte by its unsigned
     * value, so -1 becomes "ff". On an encoding or algorithm error it prints the trace and returns
     * null.
     */
    public String sha256(final String base) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = digest.digest(base.getBytes("UTF-8"));
            final StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                final String hex = String.format("%02x", aHash);
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override public void onEvent(Event event) {
        super.onEvent(event);
        // PENDING_ORDER_ID_CLICK leads to the order-details result, and PENDING_CLOSE_EVENT to the
        // same code without an order argument.
        if (event.getType().equals("PENDING_ORDER_ID_CLICK")) {
            proceedToOrderDetails();
        } else if (event.getType().equals("PENDING_CLOSE_EVENT")) {
            proceedToOrderListingPage();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Listeners and every scheduled poll or timer are removed while the screen is hidden,
        // including while the PhonePe app is in front, and onResume puts them back.
        APPNucleus.getmDispatcher().removeEventListener("PENDING_ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("PENDING_CLOSE_EVENT", this);
        clearPendingHandlers();
        clearUPIHandlers();
    }

    @Override protected void onResume() {
        super.onResume();
        // For UPI, the collect loop restarts as long as no regular response has come. Otherwise,
        // once the regular loop has a response, the screen timer restarts and a check runs at
        // once. A non-UPI payment with no response yet schedules nothing here.
        if(upiCollectCompleteAPICounts >= 0 && "UPI".equalsIgnoreCase(activityArguments.getPaymentType()) && apiCallCount == 0) {
            setUpUpiCollectWaitAllTimer();
            performUpiCollectTimerOperation();

        } else if (apiCallCount > 0) {
            setUpScreenHandler();
            checkPaymentStatus();
        }

        // Added on every resume to pair with the removals in onPause, so events are handled only
        // while the screen is in front.
        APPNucleus.getmDispatcher().addEventListener("PENDING_ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("PENDING_CLOSE_EVENT", this);
    }

    @Override protected void onStop() {
        super.onStop();
    }
}
