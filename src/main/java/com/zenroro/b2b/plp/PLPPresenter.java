/*
 * Runs the product listing screen: it loads pages of products through PLPInteractor and feeds the
 * accumulated list to PLPAdapter. createParamsAndLoad starts page 1, and scroll events arriving
 * through onEvent drive loadNextPageIfRequired to fetch each further page. onComplete and onFail
 * receive each outcome and update the adapter, the progress row and the count. Load state goes out
 * on a shared dispatcher through one reused CoreEvent. The scroll listener is only registered
 * between onResume and onPause, and bindView must run before any load, because it creates the
 * adapter and the item counter.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.android.material.snackbar.Snackbar;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.plp.business.PLPInteractor;
import com.zenroro.b2b.plp.business.PLPResult;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * The fields hold the single adapter instance, an indefinite Snackbar used as a floating item
 * counter, and the last request, which paging reuses for later pages.
 */
public class PLPPresenter extends ProcessorPresenter<PLPFragmentView, PLPResult, ProductListingArgument, PLPInteractor> {

    PLPAdapter adapter;

    Snackbar itemCounter;

    ProductListingArgument request;

    /**
     * One event object and one Bundle are reused for every status dispatch, so each dispatch
     * overwrites the TYPE value left by the previous one.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());

    @Override
    public void bindView(PLPFragmentView view) {
        super.bindView(view);
        setAdapter();
        // The Snackbar's own text view is hidden and its background made transparent, so only the
        // view's snackLayout, inserted at index 0, is visible as the counter.
        itemCounter = Snackbar.make(getView().getView(), "", Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) itemCounter.getView().findViewById(R.id.snackbar_text);
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tv.setVisibility(View.INVISIBLE);
        itemCounter.getView().setBackgroundResource(R.color.transparent);
        ((Snackbar.SnackbarLayout) itemCounter.getView()).addView(getView().snackLayout, 0);
    }


    /**
     * Returns false without loading when an earlier request already produced items and only
     * re-sends the status event. Otherwise it stores the request, forces page 1 and starts a load.
     * clearContents resets request so that the next call loads again.
     */
    public boolean createParamsAndLoad(ProductListingArgument request) {
        if (this.request != null && getResult() != null && getResult().hasItems()) {
            if (getResult() != null) {
                dispatchLoadStatusEvent(6);
            }
            return false;
        }

        this.request = request;
        // Paging mutates this same object later, so the page number must be reset here or a new
        // search would start at the last page fetched.
        request.getStylesListRequest().setPageNumber(1);

        hideItemCounter();

        dispatchLoadStatusEvent(5);

        getView().showProgress("");
        load(request);
        return true;
    }

    private void setAdapter() {
        adapter = adapter == null ? new PLPAdapter(getView().getView().getContext(), picassoTag) : adapter;
        // Layout preference value 1, which is also the default when the key is unset, selects list
        // mode and any other value selects the other mode.
        if (APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", 1) == 1) {
            adapter.setList(true);
        } else {
            adapter.setList(false);
        }
        getView().getContentView().setAdapter(adapter);
    }

    public void clearContents() {
        if (getResult() != null) {
            // The interactor reuses its result across pages, so it must be emptied here or the
            // next search would append to the old items.
            interactor.getResult().clear();
            notifyDataSetChanged();
        }
        request = null;
    }

    private Handler updateHandler = new Handler();

    private void notifyDataSetChanged() {
        if (getView() != null) {
            // If the adapter throws while being notified, the same notification is posted to the
            // main-thread handler and retried on a later loop pass.
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        updateHandler.removeCallbacks(this);
                    }
                });
            }
        }
    }

    private void notifyDataItemChanged(final int position) {
        if (getView() != null) {
            try {
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls itself again, so a failure inside the posted retry posts yet
                        // another retry.
                        updateHandler.removeCallbacks(this);
                        notifyDataItemChanged(position);
                    }
                });
            }
        }
    }

    /**
     * Fetches the next page once the scroll position is within the last few rows and no request is
     * in flight. For example, with 20 adapter rows lastIndex is 19 and the check 17 <= position +
     * 1 first holds at position 16. Nothing loads once pageNumber equals totalPages.
     */
    public void loadNextPageIfRequired(int position) {
        int totalItems = adapter.getItemCount();
        int lastIndex = totalItems - 1;
        if (getResult().getPageNumber() != getResult().getTotalPages()) {
            if (lastIndex - 2 <= position + 1) {
                if (!interactor.hasActiveSubscription()) {
                    // The page number is written into the shared request before load, and the
                    // interactor appends the response to its existing result.
                    this.request.getStylesListRequest().setPageNumber(getResult().getPageNumber() + 1);
                    load(this.request);
                }
            }
        }
    }

    private void addHeader() {
        // view type 2 is the header row
        if (getResult().getProducts().get(0).getViewType() != 2) {
            ProductVOTransform transform = new ProductVOTransform();
            transform.setViewType(2);
            transform.setLayoutWeight(2);
            // The header row is inserted only if the first row is not already one, so repeated
            // page-1 completions do not stack headers. The list is never empty here because the
            // transformer always keeps a trailing progress row.
            getResult().getProducts().add(0, transform);
        }
    }

    @Override
    protected void onComplete() {
        // Page 1 logs the search before addHeader inserts the header row, so on a fresh first page
        // the logged style ids come from real products.
        if (getResult().getPageNumber() == 1) {
            logSearchEvent();
            dispatchLoadStatusEvent(6);
            addHeader();
        }

        // The adapter is given the interactor's whole accumulated list, not just the new page.
        adapter.setDataprovider(getResult().getProducts());

        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateCount(getResult().getTotalItems());
            if (getResult().getPageNumber() == 1)
                getView().getContentView().scrollToPosition(0);
        }
    }

    private void logSearchEvent() {
        if (requestParams.isLogSearchEvent()) {
            List<String> idList = new ArrayList<String>();
            // At most the first five style ids are sent. A list of 3 products sends 3.
            int productCount = Math.min(5, getResult().getProducts().size());
            for (int i = 0; i < productCount; i++) {
                idList.add(getResult().getProducts().get(i).getStyleId());
            }
            String searchQuery = ((ProductListingArgument) requestParams).stylesListRequest.getFreeText();

            Map<String, Object> eventValues = new HashMap<String, Object>();
            eventValues.put("af_search_string", searchQuery);
            eventValues.put("af_content_list", idList);
            AppsFlyerLib.getInstance().logEvent(APPNucleus.getAppContext(), "af_search", eventValues);

            Map<String, Object> eventValueMap = new HashMap<String, Object>();
            eventValueMap.put("Search_Query", searchQuery);
            AppsFlyerManager.logEvent(eventValueMap, "search");

        }
    }

    private void dispatchLoadStatusEvent(int type) {
        loadStatusEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // When nothing has been loaded yet, the failure is reported through the status event with
        // the error code. Code 2, raised by the interactor for empty or unparsable responses, is
        // logged as a zero-result analytics event instead of being shown as an error.
        if (getResult() == null || getResult().getProducts().size() == 0) {
            // error code 2 means no items were found
            if (errorCode != 2) {
                if (didViewAttached()) {
                    getView().showError(message, errorCode);
                }
            } else {
                AnalyticsUtils.logGAEvent("zero_result", "land", request.getTitle(), null);
            }
            dispatchLoadStatusEvent(errorCode);
        } else if (getResult().hasItems()) {
            updateProgressVisibility(false);
        }
    }

    private void updateProgressVisibility(boolean show) {
        // The last product entry is the trailing progress row that ProductTransformer keeps at the
        // end of the list.
        getResult().getProducts().get(getResult().getProducts().size() - 1).progressVivibility = show ? View.VISIBLE : View.GONE;
        notifyDataItemChanged(getResult().getProducts().size() - 1);
    }

    @Override
    protected void createInteractor(ProductListingArgument param) {
        interactor = new PLPInteractor((ProductListingArgument) param, Schedulers.io(), getSubscriber());
    }

    /**
     * A negative direction hides the counter, a positive one shows it and zero leaves it as it is.
     * The position returned by updateCount is then used to decide whether to page.
     */
    private void handleScrollEvent(int direction) {
        if (getResult() != null) {
            int current = getView().updateCount(getResult().getTotalItems());
            if (direction < 0) {
                hideItemCounter();
            } else if (direction > 0) {
                showItemCounter();
            }

            loadNextPageIfRequired(current);
        }
    }

    @Override
    public void onEvent(Event e) {
        super.onEvent(e);
        switch (e.getType()) {
            case "SCROLL_EVENT":
                handleScrollEvent(((CoreEvent) e).getmExtra().getInt("DATA"));
                break;
        }
    }

    @Override
    protected void retry() {
        // Reloads with the stored request at whatever page number it currently holds.
        dispatchLoadStatusEvent(5);
        getView().showProgress("");
        load(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops scroll handling while paused, so no paging is triggered while the screen is in the
        // background.
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
        hideItemCounter();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
        if (getResult() != null) {
            getView().updateCount(getResult().getTotalItems());
        }
    }

    private void hideItemCounter() {
        if (itemCounter != null) {
            itemCounter.dismiss();
        }
    }

    private void showItemCounter() {
        if (itemCounter != null) {
            itemCounter.show();
        }
    }

}
