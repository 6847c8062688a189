/*
 * Drives the all-reviews list. It owns the adapter, starts the interactor for the first and later
 * pages, and pushes each finished state into the adapter. Paging is triggered by "SCROLL_EVENT"
 * from the view. Loading progress goes out to other listeners through a reused
 * "LOAD_STATUS_EVENT". The stored argument's request is changed in place to set the page number,
 * and retry reloads it as it stands. loadNextPage reads the result, the adapter and the stored
 * argument, so a first-page load must have set them.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.review_ratings.all_review.transforms.ProgressTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

public class AllReviewPresenter extends ProcessorPresenter<AllReviewFragmentView, AllReviewState, AllReviewArgument, AllReviewInteractor> {

    AllReviewAdapter adapter;

    /**
     * Reused for every status post; "TYPE" is overwritten before each dispatch.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    /**
     * Kept so that retry and paging reload with the same request object.
     */
    AllReviewArgument argument;
    private Handler handler = new Handler();

    private void postLoadStatus(int status) {
        loadStatusEvent.getmExtra().putInt("TYPE", status);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void onFail(int code, String reason) {
        // When nothing is shown yet, the failure is reported. Code 2 skips the error view but is
        // still posted as a load status. Once reviews are on screen, a failed page only hides the
        // loading footer.
        if (this.getResult() == null || this.getResult().getReviews().size() == 0) {
            if (code != 2 && didViewAttached()) {
                getView().showError(reason, code);
            }
            postLoadStatus(code);
        } else if (this.getResult().hasReviews()) {
            setProgressVisible(false);
        }

    }

    private void onScrolled(int dy) {
        // The scroll distance is not used. Any downward scroll with a loaded result checks whether
        // the next page is due.
        if (getResult() != null) {
            loadNextPage();
        }
    }

    // true when the last visible item is within 8 items of the end of the list
    private boolean isNearBottom() {
        // Example: with 23 adapter items the last index is 22. A last visible position of 14 or
        // more (22 - 8) then counts as near the bottom.
        final int itemCount = adapter.getItemCount() - 1;
        // The visible position is clamped to the layout manager's last index.
        final int lastVisible = Math.min(getView().getLastVisiblePosition(), getView().getContentView().getLayoutManager().getItemCount() - 1);
        return itemCount - 8 <= lastVisible;
    }

    private void refreshAdapter() {
        if (getView() != null) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        handler.removeCallbacks(this);
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }


    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SCROLL_EVENT":
                onScrolled(((CoreEvent) event).getmExtra().getInt("DATA"));
                break;
        }
    }

    @Override
    public void bindView(AllReviewFragmentView view) {
        super.bindView(view);
        setupAdapter();
        if (getResult() != null) {
            getView().showContent(getResult());
        }
    }

    private void setupAdapter() {
        // The adapter outlives view rebinding, so reviews already loaded reappear when a new view
        // is bound.
        adapter = this.adapter == null ? new AllReviewAdapter(getView().getView().getContext(), picassoTag) : adapter;
        // Each bind needs a new layout manager, because one layout manager cannot be attached to
        // two RecyclerViews.
        getView().getContentView().setLayoutManager(getView().createLayoutManager());
        getView().getContentView().setAdapter(adapter);
    }

    @Override
    protected void createInteractor(AllReviewArgument argument) {
        // Loads run on the io scheduler and report back through the presenter's subscriber.
        interactor = new AllReviewInteractor(argument, Schedulers.io(), getSubscriber());
    }

    public boolean loadFirstPage(AllReviewArgument argument) {
        // Reviews already loaded are kept. Status 6 is posted and false is returned, so the caller
        // can try the next page instead.
        if (this.argument != null && getResult() != null && getResult().hasReviews()) {
            if (getResult() != null) {
                postLoadStatus(6);
            }
            return false;
        }
        this.argument = argument;
        // The caller's argument is changed in place, so the request restarts at page 1.
        argument.getRequest().setPageNumber(1L);
        postLoadStatus(5);
        getView().showProgress("");
        load(argument);
        return true;
    }

    @Override
    protected void retry() {
        postLoadStatus(5);
        getView().showProgress("");
        load(argument);
    }

    public void loadNextPage() {
        // Counts reviews by subtracting the rows that are not reviews: 3 when there are review
        // images, otherwise 2, plus one more if a progress footer ends the list. Example: 23 items
        // with images and a footer give 19. Another page then loads if total reviews exceed 19,
        // the list is near the bottom and no load is running.
        int lastItem = adapter.getItemCount() - (getResult().getReviewImageCount2() > 0 ? 3 : 2);
        boolean progressVisible = adapter.getDataprovider().get(adapter.getItemCount() - 1) instanceof ProgressTransform;

        if (progressVisible) {
            lastItem -= 1;
        }

        // hasActiveSubscription blocks a second request while a page is still loading.
        if (lastItem < (getResult().getTotalReviews2()) && isNearBottom() && !interactor.hasActiveSubscription()) {
            // The next page number follows the page that the last result recorded.
            argument.getRequest().setPageNumber(getResult().getPage() + 1);
            load(argument);
        }
    }

    private void setProgressVisible(boolean visible) {

        // Only a trailing ProgressTransform is toggled, but the adapter is refreshed either way.
        if (getResult().getItems().get(getResult().getItems().size() - 1) instanceof ProgressTransform) {
            ((ProgressTransform) getResult().getItems().get(getResult().getItems().size() - 1)).progressVisibility = visible ? View.VISIBLE : View.GONE;
        }
        refreshAdapter();
    }

    @Override
    protected void onComplete() {
        // Page 1 means a fresh list: listeners get status 6, the list scrolls to the top and the
        // content is revealed. Later pages only refresh the data and hide the progress view.
        if (this.getResult().getPage() == 1) {
            postLoadStatus(6);
        }
        // The adapter always receives the full item list from the shared result, not just the new
        // page.
        adapter.setDataprovider(getResult().getItems());
        if (didViewAttached()) {
            if (getResult().getPage() == 1) {
                getView().getContentView().scrollToPosition(0);
                getView().showContent(getResult());
            }
            getView().hideProgress();
        }
    }
}
