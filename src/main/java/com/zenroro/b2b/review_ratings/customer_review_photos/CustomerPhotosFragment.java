/*
 * Hosts the customer photos grid by pairing CustomerPhotosListView with CustomerPhotosPresenter.
 * It passes the presenter the AllReviewArgument stored in its arguments bundle under the key
 * "ARGUMENTS". Between onResume and onPause it listens on the app dispatcher for
 * "CUSTOMER_REVIEW_CLICK" and opens ReviewDetailsActivity for the clicked photo. Each resume asks
 * the presenter for the first page, which only loads when no items are held yet.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import android.content.Intent;
import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.review_ratings.AllReviewActivity;
import com.zenroro.b2b.review_ratings.all_review.AllReviewArgument;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public class CustomerPhotosFragment extends MViewstatePFragment<LoadingViewState, CustomerPhotosListView, CustomerPhotosPresenter> {

    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    public Class<CustomerPhotosPresenter> getPresenterClass() {
        return CustomerPhotosPresenter.class;
    }

    @Override
    public Class<CustomerPhotosListView> getViewClass() {
        return CustomerPhotosListView.class;
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        // requestFirstPage returns false when results already exist; a refresh then re-checks
        // paging from the current last visible position instead of reloading page 1.
        if (presenter != null && !presenter.requestFirstPage((AllReviewArgument) getArguments().getParcelable("ARGUMENTS"))) {
            presenter.loadMoreIfNeeded(getview().getLastVisiblePosition());
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CUSTOMER_REVIEW_CLICK")) {
            if(getActivity()!=null) {
                // The click event's extras bundle is forwarded as-is to become the detail
                // activity's extras.
                Bundle bundle = ((CoreEvent) event).getmExtra();
                Intent intent = new Intent(getContext(), ReviewDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This removal pairs with the registration in onResume, so a paused fragment does not
        // react to clicks or start activities.
        APPNucleus.getmDispatcher().removeEventListener("CUSTOMER_REVIEW_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CUSTOMER_REVIEW_CLICK", this);
        // This runs on every resume, but the presenter starts a network load only when it holds no
        // items.
        presenter.requestFirstPage((AllReviewArgument) getArguments().getParcelable("ARGUMENTS"));
        ((AllReviewActivity) getActivity()).getview().setToolbarTitle( getString(R.string.customer_photos_title));
    }
}
