/*
 * Drives a paged product listing screen. loadArgument starts a first-page request through the
 * interactor, and onComplete hands the accumulated products to the adapter. For page 1 it also
 * adds a header row and logs search and item-list analytics. Between onResume and onPause, scroll
 * events from the app dispatcher update the item count, show or hide the count snackbar and call
 * loadNextPageIfNeeded. The argument field holds the current request and is reused for paging and
 * retry; reset clears it together with the results, and load progress is reported to other
 * listeners through a CoreEvent carrying a TYPE extra.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.material.snackbar.Snackbar;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.plp.business.PLPResult;
import com.zenroro.b2b.plp.business.ProductListingInteractor;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import app.core.AnalyticsTracker;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class ProductListingPresenter extends ProcessorPresenter<ProductListingView, PLPResult, ProductListingArgument, ProductListingInteractor> {

    /**
     * One event object and Bundle are reused for every status, so each dispatch overwrites the
     * previous TYPE value; a listener that keeps the event will see later values.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    PLPAdapter adapter;
    Snackbar snackbar;
    ProductListingArgument argument;
    /**
     * Created on the constructing thread's looper; used only to re-post adapter notifications that
     * threw.
     */
    private Handler handler = new Handler();

    /**
     * Inserts a header row (view type 2, layout weight 2) at position 0 unless the first row
     * already has view type 2, so repeated page-1 completions do not stack headers. The list must
     * be non-empty, since get(0) on an empty list throws.
     */
    private void addHeaderTransform() {
        if (((ProductVOTransform) getResult().getProducts().get(0)).getViewType() != 2) {
            ProductVOTransform header = new ProductVOTransform();
            header.setViewType(2);
            header.setLayoutWeight(2);
            getResult().getProducts().add(0, header);
        }
    }

    /**
     * Writes the status into the shared bundle before dispatching, so listeners read the value
     * just set.
     */
    private void sendLoadStatus(int type) {
        loadStatusEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    /**
     * A negative direction hides the snackbar, a positive one shows it, and zero leaves it as is.
     * The value returned by updateItemCount is passed on as the last visible position. Nothing
     * happens until a first result exists.
     */
    private void handleScroll(int direction) {
        if (getResult() != null) {
            int bottom= getView().updateItemCount(getResult().getTotalItems());
            if (direction < 0) {
                hideSnackbar();
            } else if (direction > 0) {
                showSnackbar();
            }
            loadNextPageIfNeeded(bottom);
        }
    }

    private void hideSnackbar() {
        if (snackbar != null)
            snackbar.dismiss();

    }

    /**
     * Sends a Firebase item-list event for at most the first five products: with 12 products 5
     * items are logged, with 3 products all 3 are. It runs before addHeaderTransform in
     * onComplete, so a header inserted by that call is not among them.
     */
    private void logViewItemList() {
        if (getResult().getProducts() == null || getResult().getProducts().isEmpty()) {
            return;
        }
        FirebaseEventsArguments arguments = new FirebaseEventsArguments();
        arguments.setItem_list_id(argument.url);
        arguments.setItem_list_name(argument.getTitle());
        int len = Math.min(5, getResult().getProducts().size());
        ProductVOTransform item;
        for (int i = 0; i < len; i++) {
            item = getResult().getProducts().get(i);
            FirebaseEventItem firebaseEventItem = new FirebaseEventItem();
            firebaseEventItem.setItemId(item.getStyleId());
            firebaseEventItem.setItemName(item.getProductName());
            firebaseEventItem.setItemBrand(item.getBrandName());
            firebaseEventItem.setPrice(item.getSellingPriceMin());
            // Without style info the category and variant fields are left unset.
            if (item.getStyleInfo() != null) {
                firebaseEventItem.setItemCategory2(item.getStyleInfo().getCategory());
                firebaseEventItem.setItemCategory3(item.getStyleInfo().getSubCategory());
                firebaseEventItem.setItemVariant(item.getStyleInfo().getColorInfo().getSelectedColor().getColorName());
            }
            arguments.getItems().add(firebaseEventItem);
        }
        NowAnalytics.getInstance().logFirebaseViewItemList(arguments);
    }

    /**
     * Logs an AppsFlyer search event with up to five style IDs; success is 1 only when at least
     * one ID was collected. When called from onFail with error code 2, the list is empty and
     * success is 0. A second custom "search" event carries only the query.
     */
    private void logSearchEvent() {
        if (requestParams.isLogSearchEvent()) {
            int len = 0;
            List<String> productIds = new ArrayList<>();
            if (getResult() != null
                    && getResult().getProducts() != null
                    && !getResult().getProducts().isEmpty()) {
                len = Math.min(5, getResult().getProducts().size());
                for (int i = 0; i < len; i++) {
                    productIds.add(getResult().getProducts().get(i).getStyleId());
                }
            }
            String searchQuery = ((ProductListingArgument) requestParams).stylesListRequest.getFreeText();

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(AFInAppEventParameterName.SEARCH_STRING, searchQuery);
            eventValue.put(AFInAppEventParameterName.CONTENT_LIST, productIds);
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "product");
            boolean success = len > 0;
            eventValue.put(AFInAppEventParameterName.SUCCESS, success ? 1 : 0);
            AppsFlyerLib.getInstance().logEvent(APPNucleus.getAppContext(), AFInAppEventType.SEARCH, eventValue);

            Map<String, Object> map = new HashMap<>();
            map.put("Search_Query", searchQuery);
            AppsFlyerManager.logEvent(map, "search");
        }
    }

    /**
     * If the adapter throws, the call is re-posted to the handler, and the posted runnable calls
     * this method again. It keeps retrying on later loop passes until the call stops throwing or
     * the view is unbound.
     */
    private void notifyItemChanged(final int index) {
        if (getView() != null) {
            try {
                adapter.notifyItemChanged(index);
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(this);
                        notifyItemChanged(index);
                    }
                });
            }
        }
    }

    /**
     * Unlike notifyItemChanged, the posted retry runs once and calls the adapter directly without
     * checking the view.
     */
    private void notifyDataChanged() {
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

    /**
     * An existing adapter is kept across rebinds, so its data survives them. The preference
     * LAY_OUT_TYPE defaults to 1, which selects list mode; any other value turns list mode off.
     */
    private void setupAdapter() {


        adapter = adapter == null ? new PLPAdapter(getView().getView().getContext(), picassoTag) : adapter;

        if (APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", 1) == 1) {
            adapter.setListMode(true);
        } else {
            adapter.setListMode(false);
        }
        getView().getContentView().setAdapter(adapter);
    }

    private void showSnackbar() {
        if (snackbar != null)
            snackbar.show();
    }

    /**
     * Sets the progress visibility on the last row and refreshes only that row. onFail uses it to
     * hide the spinner when a later page fails while the list already has items.
     */
    private void setProgressVisible(boolean visible) {
        ((ProductVOTransform) getResult().getProducts().get(getResult().getProducts().size() - 1)).progressVivibility = visible ? View.VISIBLE : View.GONE;
        notifyItemChanged(getResult().getProducts().size() - 1);
    }

    /**
     * Logs the Facebook "searched" event only for search requests with a non-empty term; success
     * is 1 when any product is present.
     */
    private void searchFbEvent(String searchTerm) {
        if(requestParams.isLogSearchEvent()) {
            if (searchTerm != null && !searchTerm.isEmpty()) {

                Bundle facebookBundle = new Bundle();
                boolean success = getResult() != null && getResult().getProducts() != null && !getResult().getProducts().isEmpty();

                facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                facebookBundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchTerm);
                facebookBundle.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
                FacebookEventLogger.getInstance().addFacebookEventNameWithParms(AppEventsConstants.EVENT_NAME_SEARCHED, facebookBundle);
            }
        }
    }

    /**
     * The adapter is set up first. The indefinite snackbar has its text hidden and its background
     * transparent, and the view's countContainer is inserted at index 0, so the snackbar works as
     * a floating holder for the count that scrolling shows and hides.
     */
    @Override
    public void bindView(ProductListingView view) {
        super.bindView(view);
        setupAdapter();
        snackbar = Snackbar.make(getView().getView(), "", Snackbar.LENGTH_INDEFINITE);
        TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
        ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        text.setVisibility(View.INVISIBLE);
        snackbar.getView().setBackgroundResource(R.color.transparent);
        ((Snackbar.SnackbarLayout) snackbar.getView()).addView(getView().countContainer, 0);


    }

    /**
     * Clears the interactor's result and refreshes the adapter. Nulling argument lets the next
     * loadArgument start a fresh request instead of keeping the current list.
     */
    public void reset() {
        if (getResult() != null) {
            interactor.getResult().clear();
            notifyDataChanged();
        }
        argument = null;
    }

    @Override
    protected void createInteractor(ProductListingArgument ProductListingArgument) {
        interactor = new ProductListingInteractor(ProductListingArgument, Schedulers.io(), getSubscriber());
    }

    /**
     * Returns false and re-sends status 6 when an argument is loaded and items exist, which keeps
     * the current list. Otherwise it stores the argument, forces page 1, sends status 5, shows
     * progress, starts the load and returns true.
     */
    public boolean loadArgument(ProductListingArgument argument) {
        if (ProductListingPresenter.this.argument != null && getResult() != null && getResult().hasItems()) {
            if (getResult() != null) {
                sendLoadStatus(6);
            }
            return false;
        } else {
            ProductListingPresenter.this.argument = argument;
            argument.getStylesListRequest().setPageNumber(1);
            hideSnackbar();
            sendLoadStatus(5);
            getView().showProgress("");
            load(argument);
            return true;
        }
    }

    /**
     * For example, with 20 adapter items the threshold is 19, so a load starts once
     * lastVisibleItemPosition + 1 >= 17, that is from position 16. No load starts on the last page
     * or while a request is still active, which prevents duplicate page requests. The page number
     * is advanced on the stored argument itself.
     */
    public void loadNextPageIfNeeded(int lastVisibleItemPosition) {
        int visibilityThreshold = (adapter.getItemCount()) - 1;
        if (getResult().getPageNumber() != getResult().getTotalPages() && (visibilityThreshold - 2) <= (lastVisibleItemPosition + 1) && !interactor.hasActiveSubscription()) {
            argument.getStylesListRequest().setPageNumber(getResult().getPageNumber() + 1);
            load(argument);
        }

    }

    /**
     * Analytics, status 6 and the header run only for page 1. The adapter receives the product
     * list after every page, and the view is updated only if attached; on page 1, k1(0) is also
     * called on the content view.
     */
    @Override
    protected void onComplete() {
        if (getResult().getPageNumber() == 1) {
            logSearchEvent();
            // The free text is read after the interactor may have replaced the request with the
            // server's decoded one.
            searchFbEvent(((ProductListingArgument) requestParams).stylesListRequest.getFreeText());
            logViewItemList();

            sendLoadStatus(6);
            addHeaderTransform();
        }
        adapter.setDataprovider(getResult().getProducts());

        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateItemCount(getResult().getTotalItems());
            if (getResult().getPageNumber() == 1) {
                getView().getContentView().k1(0);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SCROLL_EVENT": {
                // The DATA extra is the scroll direction whose sign handleScroll uses.
                handleScroll(((CoreEvent) event).getmExtra().getInt("DATA"));
                break;
            }
        }
    }

    /**
     * With no products, error codes other than 2 show the error view, while code 2 logs
     * zero-result analytics instead. In both cases the error code itself is dispatched as the load
     * status. When items are already shown, as for a failing later page, the list is kept and only
     * the last row's progress is hidden.
     */
    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (getResult() == null || getResult().getProducts().size() == 0) {
            // error code 2 is raised by the interactor when no items were found
            if (errorCode != 2) {
                if (didViewAttached()) {
                    getView().showError(errorMessage, errorCode);
                }
            } else {
                AnalyticsTracker.logFirebaseEvent("zero_result", "land", argument.getTitle(), null);
                logSearchEvent();
                searchFbEvent(((ProductListingArgument) requestParams).stylesListRequest.getFreeText());
            }
            sendLoadStatus(errorCode);

        } else if (getResult().hasItems()) {
            setProgressVisible(false);
        }

    }

    /**
     * Removing the scroll listener here, paired with adding it in onResume, stops paging and
     * snackbar changes while paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
        hideSnackbar();
    }

    @Override
    public void onResume() {
        super.onResume();

        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
        if (getResult() != null) {
            getView().updateItemCount(getResult().getTotalItems());
        }

    }

    /**
     * Reloads with the stored argument, keeping whatever page number it currently holds.
     */
    @Override
    protected void retry() {
        sendLoadStatus(5);
        getView().showProgress("");
        load(argument);
    }
}
