/*
 * Drives paging for the customer photos grid. requestFirstPage starts a page-1 load only when no
 * items are held. After that, each SCROLL_EVENT from the list view calls loadMoreIfNeeded, which
 * requests currentPage + 1 only while fewer images than the total are loaded, the user is near the
 * end and no request is in flight. onComplete hands the result's accumulated items to the adapter.
 * Progress is broadcast as "LOAD_STATUS_EVENT" with TYPE 5 when a first-page load starts, 6 when
 * first-page results are ready, or the failure's task id. bindView must run first because it
 * creates the adapter.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.review_ratings.all_review.AllReviewArgument;
import com.zenroro.b2b.review_ratings.all_review.CustomerPhotosAdapter;

import rx.schedulers.Schedulers;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class CustomerPhotosPresenter extends ProcessorPresenter<CustomerPhotosListView, CustomerPhotosResult, AllReviewArgument, CustomerPhotosInteractor> {
    /**
     * One event instance is reused for every broadcast; only its "TYPE" value changes.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    AllReviewArgument argument;
    CustomerPhotosAdapter adapter;
    private final Handler handler = new Handler();
    private long pendingPosition;

    private void sendLoadStatus(int type) {
        loadStatusEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void createInteractor(AllReviewArgument request) {
        this.interactor = new CustomerPhotosInteractor(request, Schedulers.io(), getSubscriber());
    }

    public boolean requestFirstPage(AllReviewArgument request) {
        boolean newRequest = false;
        // Both a saved argument and a non-empty result are required, so resuming after page 1 has
        // loaded does not fetch it again.
        boolean hasResult = argument != null && getResult() != null && getResult().hasItems();
        if (!hasResult) {
            argument = request;
            // This resets the caller's own request object to page 1 and keeps it as argument;
            // later pages advance the same object.
            request.getRequest().setPageNumber(1);
            newRequest = true;
            sendLoadStatus(5);
            getView().showProgress("");
            load(request);
        } else {
            if (getResult() != null) {
                sendLoadStatus(6);
            }
        }
        return newRequest;
    }

    public void loadMoreIfNeeded(long pendingPosition) {
        // This counts loaded images rather than adapter rows, so it can be compared directly with
        // the server's review total.
        int lastIndex = ((CustomerPhotosResult) result).getImages().size();
        // the trailing load-more item (view type 3) is not counted
        if (adapter.getDataprovider().get(adapter.getItemCount() - 1).getViewType() == 3) {
            lastIndex = lastIndex - 1;
        }
        // With a total of 50, 48 loaded images allow another page, while 50 loaded images stop
        // paging.
        if (lastIndex < getResult().getTotalReviews()) {
            if (canLoadMore()) {
                // Scroll events fire repeatedly, and this in-flight check keeps the same page from
                // being requested twice.
                if (!interactor.hasActiveSubscription()) {
                    // The next page comes from the result's currentPage; if page 2 is held, page 3
                    // is requested.
                    argument.getRequest().setPageNumber(getResult().getCurrentPage() + 1);
                    load(argument);
                }
            }
        }
    }

    /**
     * The scroll distance is ignored; any scroll re-runs the paging check once a result exists.
     */
    private void onScroll(int dy) {
        if (getResult() != null) {
            loadMoreIfNeeded(this.pendingPosition);
        }
    }

    // true when the last visible item is within 24 items of the end of the list
    private boolean canLoadMore() {
        // Example: with 100 items the threshold is 100 − 1 − 24 = 75, so a last visible position
        // of 80 allows loading. The min() caps the position at the layout manager's last index.
        return adapter.getItemCount() - 1 - 2 * 12 <= Math.min(getView().getLastVisiblePosition(), getView().getContentView().getLayoutManager().getItemCount() - 1);
    }

    @Override
    public void bindView(CustomerPhotosListView listView) {
        super.bindView(listView);
        // The adapter is created on the first bind and reused on later binds, so items survive
        // view recreation.
        setupAdapter();
    }

    @Override
    protected void onComplete() {
        if (getResult().getCurrentPage() == 1) {
            sendLoadStatus(6);
        }
        // The whole accumulated list is set on every load, since the result already contains all
        // earlier pages.
        adapter.setDataprovider(((CustomerPhotosResult) getResult()).getItems());
        if (didViewAttached()) {
            getView().hideProgress();
            if (getResult().getCurrentPage() == 1) {
                // Only a first-page load scrolls to the top, so appended pages keep the user's
                // position.
                getView().getContentView().scrollToPosition(0);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SCROLL_EVENT":
                onScroll(((CoreEvent) event).getmExtra().getInt("DATA"));
                break;
        }
    }

    private void refreshItem(final int position) {
        if (getView() != null) {
            try {
                // notifyItemChanged can throw while the RecyclerView is computing a layout or
                // scrolling; in that case the refresh is retried on the handler until it succeeds.
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(this);
                        refreshItem(position);
                    }
                });
            }
        }
    }

    private void setupAdapter() {
        adapter = (adapter == null) ? new CustomerPhotosAdapter(getView().getView().getContext(), 4, true, picassoTag) : adapter;
        getView().getContentView().setAdapter(adapter);
    }

    private void setProgressVisible(boolean visible) {
        // Treats the last item in the list as the trailing progress row and toggles only that
        // row's visibility.
        ReviewImageVotTransform item = ((CustomerPhotosResult) getResult()).getItems().get(((CustomerPhotosResult) getResult()).getItems().size() - 1);
        item.progressVisibility = (visible ? View.VISIBLE : View.GONE);
        refreshItem(((CustomerPhotosResult) getResult()).getItems().size() - 1);
    }

    @Override
    protected void retry() {
        sendLoadStatus(5);
        getView().showProgress("");
        // Retries with the saved argument, whose page number is whichever page was last requested.
        load(argument);
    }

    @Override
    protected void onFail(int taskId, String message) {
        // When items are already shown, a failure only hides the trailing progress row and no
        // error is displayed.
        if (getResult() != null && ((CustomerPhotosResult) getResult()).getItems().size() != 0) {
            if (getResult().hasItems()) {
                setProgressVisible(false);
            }
        } else {
            // Code 2 (no items) skips the error view, but its status is still broadcast below.
            if (taskId != 2) {
                if(didViewAttached()) {
                    getView().showError(message, taskId);
                }
            }
            sendLoadStatus(taskId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops scroll-driven paging while paused; onResume registers the listener again.
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }
}
