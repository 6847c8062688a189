/*
 * Hosts the order confirmation screen. It reads the order arguments from the launching intent,
 * fills the view and opens a non-cancelable rating dialog. Between onResume and onPause it listens
 * for events on the APPNucleus dispatcher. onEvent routes them to order details, the loyalty
 * screen, rating submission through OrderConfirmationPresenter, or the Play Store. The dialog and
 * its rating view are shared state that dismissRatingDialog clears.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating;
import com.zenroro.b2b.lorlatia.LorlaTiaActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;

import app.core.AppUtils;

import com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm.LoyaltyOrderConfirmPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class OrderConfirmationActivity extends BaseViewActivity<OrderConfirmationActivityView> {

    /**
     * Set together in showInAppRatingDialog and nulled together in dismissRatingDialog; the rating
     * events act on inAppRatingView while the dialog exists.
     */
    private InAppRatingView inAppRatingView;
    private AlertDialog ratingDialog;
    OrderConfirmationArguments orderArguments;
    LoyaltyOrderConfirmPresenter orderConfirmLoader = new LoyaltyOrderConfirmPresenter();
    OrderConfirmationPresenter submitRatingLoader = new OrderConfirmationPresenter();
    /**
     * Kept after submission so the IN_APP_REVIEW_SUBMITTED branch can read back the rating that
     * was sent.
     */
    private OrderConfirmationRating ratingSubmission;

    /**
     * Sends two AppsFlyer calls with the session's name, email and mobile number. It runs on every
     * onResume, so returning to the screen logs the page again.
     */
    private void trackOrderConfirmationAnalytics() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Platform_shared", "ANDROID");
        eventValue.put("name", UserSession.getInstance().getName());
        eventValue.put("email", UserSession.getInstance().getEmail());
        eventValue.put("mobileNumber", UserSession.getInstance().getMobileNumber());
        AppsFlyerManager.logEvent(eventValue, "thank_you_page_viewed");

        AppsFlyerManager.trackPageVisited("af_thank_you_page_viewed", "Thank you page",
                UserSession.getInstance().getName(), UserSession.getInstance().getEmail(),
                UserSession.getInstance().getMobileNumber(), UserSession.getInstance().getUserId());
    }

    /**
     * The fields are cleared only when the dialog is still showing; if the dialog was already
     * gone, both references are kept.
     */
    private void dismissRatingDialog() {
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
            inAppRatingView = null;
            ratingDialog = null;
        }
    }


    @Override
    public Class<OrderConfirmationActivityView> getViewClass() {
        return OrderConfirmationActivityView.class;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses orderArguments, so onBindView must already have read them from the intent.
        orderConfirmLoader.load(orderArguments.getOrderID());
    }

    @Override
    protected void onBindView() {
        // The ARGUMENTS key must match what the launching intent used; the object is rebuilt
        // through OrderConfirmationArguments.CREATOR.
        orderArguments = getIntent().getParcelableExtra("ARGUMENTS");
        getview().populate(orderArguments,getPicassoTag());
        NowAnalytics.getInstance().logScreenView(46, null);
        // The rating dialog opens each time the view binds, before onResume registers the
        // listeners for its events.
        showInAppRatingDialog();
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(Event event) {
        // Base handling runs first for every event, then at most one branch below acts.
        super.onEvent(event);
        Intent intent =  null;
        if (event.getType().equals("ORDER_ID_CLICK")) {
            CoreEvent e = (CoreEvent) event;
            MyOrderArgument myOrderArgument = new MyOrderArgument(e.getmExtra().getString("DATA"));
            intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("ARGUMENTS", myOrderArgument);
            startActivity(intent);
        } else if (event.getType().equals("MY_LOYALTY_LAUNCH")) {
            intent = new Intent(this, LorlaTiaActivity.class);
            startActivity(intent);
        } else if (event.getType().equals("LOYALTY_ORDER_CONFIRM_EVENT")) {
            CoreEvent e = (CoreEvent) event;
            double loyaltyPoints = e.getmExtra().getDouble("LOYALTY_ORDER_CONFIRM");
            // Zero or negative points leave the loyalty line as the view's init left it.
            if(loyaltyPoints > 0) {
                getview().showLoyaltyPoints(loyaltyPoints);
            }
        } else if (event.getType().equals("CLOSE_CLICK")){
            dismissRatingDialog();
            return;
        }
        else if(event.getType().equals("SUBMIT_BUTTON_CLICK")){
            CoreEvent bundleEvent = (CoreEvent)event;
            int rating = bundleEvent.getmExtra().getInt("DATA");
            // Pairs this order's id with the truncated int rating; for example, four stars sends
            // the order id with 4.
            ratingSubmission = new OrderConfirmationRating(orderArguments.getOrderID(), rating);
            // The overlay is shown before the request starts. hideProgress runs only on the
            // store-prompt path; the other outcomes dismiss the whole dialog instead.
            inAppRatingView.showProgress();
            submitRatingLoader.load(ratingSubmission);

        }else if(event.getType().equals("IN_APP_REVIEW_SUBMITTED")){
            // Ratings of 3 or more are asked to rate on the Play Store as well
            if(inAppRatingView!=null && ratingSubmission.getRating()>=3 ){
                inAppRatingView.showPlayStorePrompt();
                inAppRatingView.hideProgress();
            }else{
                // A rating below 3, for example 2, or a rating view that is already gone ends here
                // and closes the dialog.
                dismissRatingDialog();
            }
        }else if(event.getType().equals("IN_APP_REVIEW_FAILED")){
            dismissRatingDialog();
            return;
        }else if(event.getType().equals("PLAY_STORE_RATING_CLICK")){
            dismissRatingDialog();
            // The dialog is closed before the store listing opens, so it is not left on screen
            // behind the store.
            AppUtils.openPlayStore(this,"com.nnnow.arvind");
        }else {
            finish();
            return;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_ORDER_CONFIRM_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MY_LOYALTY_LAUNCH", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SUBMIT_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("PLAY_STORE_RATING_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("IN_APP_REVIEW_SUBMITTED", this);
        APPNucleus.getmDispatcher().removeEventListener("IN_APP_REVIEW_FAILED", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_ORDER_CONFIRM_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MY_LOYALTY_LAUNCH", this);
        Map<String, Object> eventValue = new HashMap<>();
        // completed_purchase is logged on every resume, not only on the first one.
        eventValue.put("af_order_id", getview().orderID);
        AppsFlyerManager.trackEvents("completed_purchase",eventValue);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SUBMIT_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("PLAY_STORE_RATING_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("IN_APP_REVIEW_SUBMITTED", this);
        APPNucleus.getmDispatcher().addEventListener("IN_APP_REVIEW_FAILED", this);
        trackOrderConfirmationAnalytics();
    }

    /**
     * Builds the dialog around a freshly inflated rating layout. Because setCancelable(false) is
     * set, the back key and outside taps don't close it; only the rating events dismiss it.
     */
    public void showInAppRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert_in_app_rating, null);
        inAppRatingView = new InAppRatingView(view);
        builder.setView(inAppRatingView.getView());

        builder.setCancelable(false);


        // The inset is 20 pixels on every side, which keeps the rounded background clear of the
        // window edges.
        InsetDrawable inset = new InsetDrawable(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.rounded_corner_drawable), 20);
        ratingDialog = builder.create();
        // getWindow needs a created dialog, so the background is set after create and before show.
        ratingDialog.getWindow().setBackgroundDrawable(inset);

        ratingDialog.show();
    }
}
