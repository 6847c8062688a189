/*
 * Hosts the all-reviews list and names its presenter and view types. On resume it asks the
 * presenter to load the first page when nothing is loaded yet, and on refresh it falls back to
 * paging. While resumed it listens for photo-tile and review clicks sent through the shared event
 * dispatcher. It turns these into navigation on the hosting AllReviewActivity or into a new
 * ReviewDetailsActivity. Its arguments bundle must hold an AllReviewArgument under "ARGUMENTS",
 * and its activity must be an AllReviewActivity, because both are cast without checks.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.content.Intent;
import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.review_ratings.AllReviewActivity;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public class AllReviewFragment extends MViewstatePFragment<LoadingViewState,
        AllReviewFragmentView,
        AllReviewPresenter> {


    protected boolean isRefreshable() {
        return true;
    }


    @Override
    protected void onBindView() {
        super.onBindView();

    }

    @Override
    public Class<AllReviewPresenter> getPresenterClass() {
        return AllReviewPresenter.class;
    }

    @Override
    public Class<AllReviewFragmentView> getViewClass() {
        return AllReviewFragmentView.class;
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        if (presenter != null) {
            // loadFirstPage returns false when reviews are already loaded. In that case the
            // refresh tries the next page instead.
            if (!presenter.loadFirstPage((AllReviewArgument) getArguments().getParcelable("ARGUMENTS"))) {
                presenter.loadNextPage();
            }
        }
    }

    protected void loadResultIfNeeded() {
        // Loads only when the presenter has no result, so returning to the screen keeps the pages
        // already fetched.
        if (presenter.getResult() == null) {
            presenter.loadFirstPage((AllReviewArgument) getArguments().getParcelable("ARGUMENTS"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added here and removed in onPause, so clicks are handled only while the
        // fragment is in the foreground.
        APPNucleus.getmDispatcher().addEventListener("CUSTOMER_PHOTOS_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CUSTOMER_REVIEW_CLICK", this);
        ((AllReviewActivity) getActivity()).getview().setTitle(getString(R.string.title_all_review));
        loadResultIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CUSTOMER_PHOTOS_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CUSTOMER_REVIEW_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CUSTOMER_PHOTOS_CLICK")) {
            if (getActivity() != null) {
                ((AllReviewActivity) getActivity()).showCustomerPhotos();
            }
        } else if (event.getType().equals("CUSTOMER_REVIEW_CLICK")) {
            if (getActivity() != null) {
                // The event's bundle already holds the ReviewDetailArgument under "ARGUMENTS", so
                // it is passed unchanged as the new activity's extras.
                Bundle bundle = ((CoreEvent) event).getmExtra();
                Intent intent = new Intent(getContext(), ReviewDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
