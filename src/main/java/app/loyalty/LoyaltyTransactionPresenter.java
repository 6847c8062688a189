/*
 * Drives the paged loyalty transaction list: it builds a LoyaltyTransactionProcessor for each
 * load, feeds the transform's accumulated items to the adapter and asks for the next page when
 * scrolling nears the end. Scroll notices arrive as "SCROLL_EVENT" bus events, heard only between
 * onResume and onPause. Each one reads the clamped last visible position from the view and passes
 * it to loadNextPageIfNeeded, which reuses requestParams with the page number advanced.
 */
package app.loyalty;

import android.os.Bundle;

import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionItem;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionTransform;
import com.zenroro.b2b.lorlatia.loyaltytransaction.LoyaltyTransactionAdapter;
import com.zenroro.b2b.lorlatia.loyaltytransaction.LoyaltyTransactionView;

import java.util.List;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import rx.schedulers.Schedulers;

public class LoyaltyTransactionPresenter extends PresenterWithAdapter<LoyaltyTransactionItem, LoyaltyTransactionAdapter, LoyaltyTransactionView, LoyaltyTransactionTransform, LoyaltyTransactionParams, LoyaltyTransactionProcessor> {

    @Override
    protected List<LoyaltyTransactionItem> getDataProvider() {
        // Null until the first page arrives.
        return getResult() == null ? null : getResult().getLoyaltyTransactionItems();
    }

    @Override
    public void bindView(LoyaltyTransactionView loyaltyTransactionView) {
        super.bindView(loyaltyTransactionView);
    }

    @Override
    protected void createInteractor(LoyaltyTransactionParams loyaltyTransactionParams) {
        interactor = new LoyaltyTransactionProcessor(loyaltyTransactionParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected LoyaltyTransactionAdapter getAdapter() {
        return new LoyaltyTransactionAdapter(getView().getContentView().getContext());
    }

    @Override
    protected void retry() {
        // Reissues the request with requestParams as they stand, including any page number set for
        // paging.
        load(requestParams);
    }

    /**
     * Nothing is fetched once the current page number equals the total pages. Otherwise the item
     * count is reduced by three in all and compared with the position plus one, so with 20 items a
     * load starts once the last visible position reaches 16 (17 <= 17). hasActiveSubscription
     * keeps a second request from starting while one is in flight.
     */
    public void loadNextPageIfNeeded(int lastClampedPosition) {
        int itemCount;

        itemCount = adapter.getItemCount();
        itemCount = itemCount - 1;

        if (getResult().getPageNumber() == getResult().getTotalPages()) {
            return;
        } else {
            itemCount = itemCount - 1 - 1;
            if (itemCount <= lastClampedPosition + 1) {
                if (!interactor.hasActiveSubscription()) {
                    getView().showProgressWithoutMessage();
                    requestParams.setPage(getResult().getPageNumber() + 1);
                    load(requestParams);
                }
            }
        }
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if (didViewAttached()) {
            // Only the first page scrolls the list back to the top, so appended pages leave the
            // scroll position alone.
            if (getResult().getPageNumber() == 1) {
                getView().getContentView().scrollToPosition(0);
            }
        }
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        switch (busEvent.getType()) {
            case "SCROLL_EVENT":
                Bundle bundle2 = ((CoreEvent) busEvent).getmExtra();
                int lastClampedPosition = bundle2.getInt("DATA");
                handleScroll(lastClampedPosition);
                break;
        }
    }

    private void handleScroll(int position) {
        if (getResult() != null) {
            int lastCompletelyVisiblePosition = getView().getClampedLastVisiblePosition(getResult().getTotalItems());
            loadNextPageIfNeeded(lastCompletelyVisiblePosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }
}
