/*
 * Drives paging of the order list: loadFirstPage requests page 1, and each downward scroll event
 * may request the next page when the last visible row nears the loaded end and no request is
 * running. currentPage is raised before a load and lowered again on failure, so retry can work out
 * which page to ask for. Progress shows full screen while the list is empty and on the trailing
 * load-more row otherwise. The event listeners are registered from onResume to onPause.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;

import com.zenroro.b2b.appbase.PresenterWithAdapter;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

/**
 * Presener class to handles progressbar visibility,pagination, inteactor creation,state handling
 */
public class OrderListPresenter extends PresenterWithAdapter<OrderItemViewModel, OrderListAdapter, OrderListView, OrderListResult, Integer,
        OrderListInteractor> {

    /**
     * 0 means nothing has been requested yet; loadFirstPage relies on that to load only once.
     */
    private int currentPage = 0;

    @Override
    protected List<OrderItemViewModel> getDataProvider() {
        if (getResult() != null) return getResult().getList();
        else return new ArrayList<>();

    }

    @Override
    protected void createInteractor(Integer integer) {
        interactor = new OrderListInteractor(integer, Schedulers.io(), getSubscriber());
        currentPage = integer;
        getView().showProgress("");
    }

    @Override
    protected OrderListAdapter getAdapter() {
        return new OrderListAdapter(getView().getView().getContext(), picassoTag);
    }


    protected void loadFirstPage() {
        if (currentPage == 0) {
            currentPage = 1;
            load(currentPage);
        }
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if (didViewAttached()) {
            updateLoadMore(false);
        }
    }

    /**
     * Touches the last list entry, which the interactor keeps as the load-more row, then notifies
     * that position so its holder reapplies the visibility.
     */
    private void updateLoadMore(boolean showProgress) {
        if (getResult() == null || getResult().getList().isEmpty()) {
            if (showProgress) {
                getView().showProgress("");
            } else {
                getView().hideProgress();
            }
        } else {
            int index = getResult().getList().size() - 1;
            getResult().getList().get(index).setProgressVisibility(showProgress ? View.VISIBLE : View.GONE);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "RETRY_BUTTON_CLICK":
                retry();
                break;
            case "SCROLL_EVENT":
                // Trace: on page 1 with last visible position 7, 7+3 = 10 >= 1*10, so page 2 is
                // requested; paging stops once currentPage equals totalPages.
                if (getResult() != null && getResult().getTotalPages() != currentPage) {
                    if (getView().getLastVisiblePosition() + 3 >= currentPage * 10 && !interactor.hasActiveSubscription()) {
                        currentPage = currentPage + 1;
                        updateLoadMore(true);
                        load(currentPage);
                    }
                }
                break;
        }

    }


    @Override
    protected void onFail(int statusCode, String message) {
        super.onFail(statusCode, message);
        if (didViewAttached() && getResult() != null && !getResult().getList().isEmpty()) {
            updateLoadMore(false);
        }
        // Undoes the advance made before the load; page 1 is kept, so a failed first load retries
        // page 1.
        if (currentPage > 1) currentPage = currentPage - 1;
    }

    @Override
    protected void retry() {
        getView().showProgress("");
        // After a failed page 3, currentPage falls to 2 and a non-empty list makes retry ask for
        // 3; with no items it asks for currentPage itself.
        load(getResult() != null && !getResult().getList().isEmpty() ? currentPage + 1 : currentPage);
    }


    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
    }


}
