/*
 * Hosts either the full review list or the customer photo grid for one style inside
 * R.id.content_frame. onStart picks the fragment from the "Fragment_Type" intent extra and pushes
 * it only when the fragment manager is empty. The fragment gets the intent extras plus an
 * AllReviewArgument built from "Style_Id". While resumed, the activity listens for
 * "LOAD_STATUS_EVENT" on the shared dispatcher.
 */
package com.zenroro.b2b.review_ratings;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.review_ratings.all_review.AllReviewArgument;
import com.zenroro.b2b.review_ratings.all_review.AllReviewFragment;
import com.zenroro.b2b.review_ratings.customer_review_photos.CustomerPhotosFragment;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import reviewview.AllReviewView;

public class AllReviewActivity extends BaseViewActivity<AllReviewView> {

    @Override
    public Class<AllReviewView> getViewClass() {
        return AllReviewView.class;
    }

    @Override
    protected void onBindView() {
        setSupportActionBar(getview().getToolbar());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(final Event event) {
        // The super call runs first so base handling still sees every event. The cast assumes each
        // LOAD_STATUS_EVENT arrives as a CoreEvent with an extras bundle. A TYPE of 5 or 6 calls
        // setLoading(true, false); any other value returns, which has the same effect as the
        // break.
        super.onEvent(event);
        switch (event.getType()) {
            case "LOAD_STATUS_EVENT":
                int type;
                type = ((CoreEvent) event).getmExtra().getInt("TYPE");
                if (type == 5 || type == 6) {
                    getview().getStatusView().setLoading(true, false);
                } else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so status events reach the activity only between
        // onResume and onPause.
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String fragmentType = getIntent().getExtras().getString("Fragment_Type");
        // onStart runs again after every stop, so this check keeps a second fragment from being
        // pushed over the one already shown. A null or unrecognised type falls back to all
        // reviews.
        if (getmFragmentManager().getNumFragments() < 1) {
            if (fragmentType != null && fragmentType.equals("TYPE_CUSTOMER_PHOTOS")) {
                showCustomerPhotos();
            } else {
                showAllReviews();
            }
        }
    }

    private void showAllReviews() {
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        fragmentRequest.mFrameId = R.id.content_frame;
        Bundle bundle = getIntent().getExtras();
        // The argument sits under "ARGUMENTS" in the same extras bundle that becomes the fragment
        // parameters; showCustomerPhotos differs only in fragment class.
        bundle.putParcelable("ARGUMENTS", new AllReviewArgument(bundle.getString("Style_Id")));
        fragmentRequest.mParameters = bundle;
        fragmentRequest.mFragmentClass = AllReviewFragment.class;
        getmFragmentManager().push(fragmentRequest);
    }

    public void showCustomerPhotos() {
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        Bundle bundle = getIntent().getExtras();
        bundle.putParcelable("ARGUMENTS", new AllReviewArgument(bundle.getString("Style_Id")));
        fragmentRequest.mFrameId = R.id.content_frame;
        fragmentRequest.mParameters = bundle;
        fragmentRequest.mFragmentClass = CustomerPhotosFragment.class;
        getmFragmentManager().push(fragmentRequest);
    }


}
