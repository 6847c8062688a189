/*
 * Hosts the order screens: a list of orders and an order's details, both pushed as fragments into
 * the toolbar view's content frame. onStart reads the launch argument and opens the first screen
 * if the stack is empty and the user is logged in. onResume sends a logged-out user to login and
 * registers for item and review click events, which onPause removes. Results from login, rating
 * and other child activities come back to onActivityResult, which either opens the first screen or
 * refreshes order details.
 */
package com.zenroro.b2b.myorder;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsFragment;
import com.zenroro.b2b.myorder.orderlist.OrderListFragment;
import com.zenroro.b2b.myorder.ratingreview.AddEditRatingsActivity;
import com.zenroro.b2b.myorder.ratingreview.AddEditReviewArguments;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailArgument;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;

import java.util.Locale;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.core.EventLogger;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class MyOrderActivity extends BaseViewActivity<MyOrderToolbarView> {

    /**
     * Read again on every onStart, defaulting to the order list; onActivityResult also uses it to
     * choose the screen to open after login.
     */
    MyOrderArgument argument;

    @Override
    public Class<MyOrderToolbarView> getViewClass() {
        return MyOrderToolbarView.class;
    }

    /**
     * Does nothing; the screens are opened from onStart and onActivityResult instead.
     */
    @Override
    protected void onBindView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 122: login, 125: add review, 126: edit review
        if (requestCode == 122) {
            // If login was abandoned, the screen closes. If fragments already exist, nothing more
            // is opened. Otherwise the screen that onStart skipped while logged out is opened now.
            if (!account.AuthManager.getInstance().isLoggedIn()) {
                finish();
            } else if (getmFragmentManager().getNumFragments() > 0) {
                return;
            } else if (argument.getType() != MyOrderArgument.ORDER_DETAILS) {
                openOrderList();
            } else {
                openOrderDetails(argument.getOrderId());
            }
        } else if (requestCode == 123 || requestCode == 124) {
            // On success, refreshes the details fragment if it is on top, and also broadcasts
            // REFRESH_PAGE for any other listener.
            if (resultCode == RESULT_OK) {

                if (getmFragmentManager().getCurrentFragment() instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) getmFragmentManager().getCurrentFragment()).pageRefresh();
                }
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("REFRESH_PAGE", null));
                EventLogger.logDebug(getClass().getSimpleName(), "REFRESH PAGE Event dispatch");
            }
        } else if (requestCode == 125 || requestCode == 126) {
            // Unlike 123 and 124, only the visible details fragment is refreshed and no
            // REFRESH_PAGE event is sent.
            if (resultCode == RESULT_OK) {
                if (getmFragmentManager().getCurrentFragment() instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) getmFragmentManager().getCurrentFragment()).pageRefresh();
                }
            }

        }
    }

    /**
     * Starts the review details activity without a result code, so returning from it triggers no
     * refresh here.
     */
    private void openReviewDetails(AddEditReviewArguments arguments) {
        ReviewDetailArgument reviewDetailArgument = new ReviewDetailArgument();
        reviewDetailArgument.setReviewModel(arguments.getReviewModel());
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", reviewDetailArgument);
        bundle.putBoolean("IS_FROM_MY_ORDER", true);
        Intent intent = new Intent(this, ReviewDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "MYORDER_ITEM_CLICK":
                // The DATA extra holds the order id, which is pushed as a new details fragment on
                // top of the list.
                openOrderDetails(((CoreEvent) event).getmExtra().getString("DATA"));
                break;

            case "REVIEW_LABEL_CLICK":
                AddEditReviewArguments addEditReviewArguments = (((CoreEvent) event).getmExtra().
                        getParcelable("ARGUMENTS"));
                int requestCode;
                // With no review yet, the add flow starts with code 125. With a review marked for
                // editing, the edit flow starts with 126. Otherwise the existing review is shown
                // and the method returns early, skipping openRatings.
                if (addEditReviewArguments.getReviewModel() == null) {
                    requestCode = 125;
                } else if (addEditReviewArguments.isEdit()) {
                    requestCode = 126;
                } else {
                    openReviewDetails(addEditReviewArguments);
                    return;
                }
                openRatings(addEditReviewArguments, requestCode);


                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed here and added in onResume, so click events are handled only while this activity
        // is in the foreground.
        APPNucleus.getmDispatcher().removeEventListener("MYORDER_ITEM_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("REVIEW_LABEL_CLICK", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login starts with request code 122; listeners are still registered, and the result is
        // handled in onActivityResult.
        if (!account.AuthManager.getInstance().isLoggedIn()) {
            openLogin();
        }
        APPNucleus.getmDispatcher().addEventListener("MYORDER_ITEM_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("REVIEW_LABEL_CLICK", this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A missing extra falls back to the order list, so argument is never null after this.
        argument = getIntent().getParcelableExtra("ARGUMENTS");
        if (argument == null) {
            argument = new MyOrderArgument(MyOrderArgument.ORDER_LIST);
        }
        // Only opens a screen on an empty stack; a logged-out user gets one from onActivityResult
        // after login instead.
        if (getmFragmentManager().getNumFragments() < 1 && account.AuthManager.getInstance().isLoggedIn()) {
            if (argument.getType() != MyOrderArgument.ORDER_DETAILS) {
                openOrderList();
            } else {
                openOrderDetails(argument.getOrderId());
            }
        }
    }

    void openOrderDetails(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENTS", id);
        // Locale.US keeps the upper-casing the same on every device locale; id must not be null.
        getview().setFormattedTitle(id.toUpperCase(Locale.US), false);
        FragmentTransaction request = new FragmentTransaction();
        request.mFrameId = getview().getContentFrameId();
        request.mFragmentClass = OrderDetailsFragment.class;
        request.mParameters = bundle;
        getmFragmentManager().push(request);
    }

    void openOrderList() {
        getview().setTitleText("My Orders");
        FragmentTransaction request = new FragmentTransaction();
        request.mFrameId = getview().getContentFrameId();
        request.mFragmentClass = OrderListFragment.class;
        getmFragmentManager().push(request);
    }

    void openRatings(AddEditReviewArguments arguments, int requestCode) {

        Intent intent = new Intent(this, AddEditRatingsActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        startActivityForResult(intent, requestCode);
    }

    private void openLogin() {
        // Opening login with request code 122 ties its result to the first branch of
        // onActivityResult.
        LoginActivityArgument argument = new LoginActivityArgument(7, 1);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        startActivityForResult(intent, 122);
    }
}
