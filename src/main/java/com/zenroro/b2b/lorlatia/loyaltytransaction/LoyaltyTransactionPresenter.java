/*
 * Shows loyalty transactions in an adapter-backed list and pages through them as the user scrolls.
 * While resumed, it listens for SCROLL_EVENT from the app dispatcher. On each event it checks the
 * visible position against the items loaded. When the last page has not been reached and no
 * request is running, it moves the shared request params to the next page and loads again. After
 * page 1 completes, the list scrolls back to the top.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionItem;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionTransform;

import java.util.List;

import rx.schedulers.Schedulers;

public class LoyaltyTransactionPresenter extends PresenterWithAdapter<LoyaltyTransactionItem, LoyaltyTransactionAdapter, LoyaltyTransactionView, LoyaltyTransactionTransform, LoyaltyTransactionParams, LoyaltyTransactionInteractor> {
    @Override
    protected LoyaltyTransactionAdapter getAdapter() {
        return new LoyaltyTransactionAdapter(getView().getContentView().getContext());
    }

    @Override
    protected List<LoyaltyTransactionItem> getDataProvider() {
        // Before the first result arrives there is no data, and null is returned.
        return getResult() == null ? null : getResult().getLoyaltyTransactionItems();
    }

    @Override
    protected void createInteractor(LoyaltyTransactionParams requestParams) {
        interactor = new LoyaltyTransactionInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
        // Reuses the current params, including any page number set by paging.
        load(requestParams);
    }

    @Override
    public void bindView(LoyaltyTransactionView view) {
        super.bindView(view);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if (didViewAttached() && getResult().getPageNumber() == 1) {
            getView().getContentView().scrollToPosition(0);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        switch (event.getType()) {
            case "SCROLL_EVENT":
                handleScrollEvent(((CoreEvent) event).getmExtra().getInt("DATA"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here and adding it in onResume limits scroll handling to the
        // resumed state.
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }

    private void handleScrollEvent(int position) {

        if (getResult() != null) {
            // The view supplies the last visible position, clamped against the total item count.
            loadNextPageIfRequired(getView().getClampedLastVisiblePosition(getResult().getTotalItems()));
        }
    }

    public void loadNextPageIfRequired(int firstCompleteItem) {
        int itemsSize = adapter.getItemCount();
        int size = itemsSize - 1;

        // Request the next page when the list is scrolled near its end
        if (getResult().getPageNumber() != getResult().getTotalPages()) {
            // With 20 items, size is 19, so the next page is requested once the passed position
            // reaches 16. The subscription check prevents a second request while one is in flight.
            if ((size - 2) <= (firstCompleteItem + 1) && !interactor.hasActiveSubscription()) {
                getView().showProgressWithoutMessage();
                // Changes the same params object that retry reloads with.
                requestParams.setPage(getResult().getPageNumber() + 1);
                load(requestParams);
            }
        }
    }
}
