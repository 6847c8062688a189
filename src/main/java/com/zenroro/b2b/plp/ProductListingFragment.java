/*
 * Hosts the product listing screen. It reloads the presenter from the "ARGUMENTS" bundle on each
 * resume and listens for header clicks only while resumed. A header click either opens the filter
 * or sort activity or switches between list and grid layouts. Filter results come back through
 * onActivityResult, are reset to the first page and written back into the arguments so later
 * argument loads see them, and then trigger a reload. Each resume also sends listing analytics,
 * including a category_viewed event built from the active filters.
 */
package com.zenroro.b2b.plp;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.business.PLPResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import listing.ListingHost;
import com.zenroro.b2b.common.NnnowAnalyticsUtils;
import app.core.AnalyticsTracker;

public class ProductListingFragment extends MVPFragmentWithEventHelper<LoadingViewState, ProductListView, ProductListingPresenter, ListingHost> {

    /**
     * Set only by applyFilterResult; it stays null until a filter or sort result arrives, so until
     * then resumes without deep-link parameters log no category event.
     */
    StylesListRequest stylesListRequest;
    // Values reported for the "nearby_stores" filter.
    public static HashMap<String, List> nearbyStores = new HashMap<>();


    @Override
    protected boolean isRetained() {
        return true;
    }

    /**
     * Expects the STYLE_FILTER_LIST_EXTRA extra to be present; paging restarts at page 1 with 20
     * items because the filter set changed, and deep-link parameters are cleared so onResume
     * tracks this field's request instead.
     */
    private void applyFilterResult(Intent data) {
        stylesListRequest = data.getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        stylesListRequest.setPageNumber(1);
        stylesListRequest.setPageSize(20);
        // When no argument has been loaded yet, a new one wrapping the request is stored instead,
        // so the next loadArgument call picks it up.
        if (presenter.argument != null) {
            presenter.argument.setStylesListRequest(stylesListRequest);
            presenter.argument.setHasDeepLinkParams(false);
            getArguments().putParcelable("ARGUMENTS", presenter.argument);
        } else {
            getArguments().putParcelable("ARGUMENTS", new ProductListingArgument(stylesListRequest));
        }
        presenter.reload();

    }

    private void onHeaderItemClick(int selectedId) {

        // Captured before any layout switch so the same item can be scrolled back into view after
        // the layout manager is replaced.
        int currentPosition = getview().getFirstFullyVisiblePosition();

        switch (selectedId) {
            // Filter and sort open the same activity with a different IS_FILTER flag and return
            // early, leaving the scroll position untouched.
            case R.id.filter_cta:
                openFilterScreen(true);
                return;
            case R.id.sort_cta:
                openFilterScreen(false);
                return;
            case R.id.list_layout:
                AnalyticsTracker.logFirebaseEvent("listing", "single", null, null);
                // Stores the choice so createLayoutManager picks the same layout the next time the
                // view is built; 1 means list and 0 means grid.
                APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", 1);
                presenter.adapter.setListMode(true);
                getview().setListLayout();
                break;
            case R.id.grid_layout:
                AnalyticsTracker.logFirebaseEvent("listing", "grid", null, null);
                APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", 0);
                presenter.adapter.setListMode(false);
                getview().setGridLayout();
                break;
            // Unknown ids return without scrolling.
            default:
                return;
        }

        getview().getContentView().scrollToPosition(currentPosition);
    }

    private void trackCategoryViewed(StylesListRequest stylesListRequest) {

        // Nothing is logged unless the request has at least one article type or one filterBy
        // entry; an on-sale or new-arrivals flag alone does not pass this check.
        if (stylesListRequest != null && (stylesListRequest.getFilters().getArticleType().size() > 0 || stylesListRequest.getFilters().getFilterBy().size() > 0)) {

            Map<String, Object> eventValues = new HashMap<>();

            List category = new ArrayList<>();
            List values = new ArrayList<>();
            // A single "category" key collects the article types, plus ON SALE and NEW ARRIVALS
            // when those flags are set, as its values.
            if (stylesListRequest.getFilters().getArticleType().size() > 0 && stylesListRequest.getFilters().getArticleType() != null
                    || stylesListRequest.getFilters().getOnSale() || stylesListRequest.getFilters().getNewArrivals()) {
                category.add("category");
                for (String entry : stylesListRequest.getFilters().getArticleType()) {
                    values.add(entry);
                }
                if (stylesListRequest.getFilters().getOnSale()) {
                    values.add("ON SALE");
                }
                if (stylesListRequest.getFilters().getNewArrivals()) {
                    values.add("NEW ARRIVALS");
                }
            }

            // Example: article types [Shirts], on sale set and filterBy {brand: [X]} give
            // categories [category, brand] and values [Shirts, ON SALE, X]; every filterBy key is
            // added as a category.
            for (Map.Entry entry : stylesListRequest.getFilters().getFilterBy().entrySet()) {

                category.add(entry.getKey());

                // For nearby_stores the entry's own list is ignored, and every store code in every
                // list of the static nearbyStores map is added instead.
                if (((String) entry.getKey()).equals("nearby_stores")) {
                    Iterator it = nearbyStores.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry store = (Map.Entry) it.next();
                        for (Object storeCode : (List) store.getValue()) {
                            values.add(storeCode);
                        }
                    }
                } else {
                    for (Object srt : (List) entry.getValue()) {
                        // Promotion filters contribute their value and price ranges a "max-min"
                        // string built from their bounds; other objects are added as they are.
                        if (srt instanceof PromotionFilter) {
                            srt = ((PromotionFilter) srt).getValue();
                        } else if (srt instanceof PriceRangeString) {
                            PriceRangeString range = (PriceRangeString) srt;
                            srt = range.getMax() + "-" + range.getMin();
                        }
                        values.add(srt);
                    }
                }
            }

            // Both lists must be non-empty; the event then carries them as strings along with the
            // signed-in user's name, email and mobile number.
            if (values.size() > 0 && category.size() > 0) {
                eventValues.put("category", AppsFlyerManager.getListAsString(category));
                eventValues.put("value", AppsFlyerManager.getListAsString(values));
                eventValues.put("name", UserSession.getInstance().getName());
                eventValues.put("email", UserSession.getInstance().getEmail());
                eventValues.put("mobileNumber", UserSession.getInstance().getMobileNumber());

                AppsFlyerManager.logEvent(eventValues, "category_viewed");
                AppsFlyerManager.trackPageVisited("af_category_page_viewed", "Category page",
                        UserSession.getInstance().getName(), UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(), UserSession.getInstance().getUserId());
            }
        }
    }

    /**
     * Requires presenter.getResult() and presenter.argument to be non-null, and onEvent checks the
     * result before any header click gets here; request code 100 is what onActivityResult matches.
     */
    private void openFilterScreen(boolean isFilter) {
        Intent intent = new Intent(getContext(), FilterActivity.class);
        intent.putExtra("STYLE_FILTER_EXTRA", presenter.getResult().getFilters());
        intent.putExtra("STYLE_FILTER_LIST_EXTRA", presenter.argument.getStylesListRequest());
        intent.putParcelableArrayListExtra("SORT_LIST", (ArrayList) ((PLPResult) presenter.getResult()).getSorts());
        intent.putExtra("IS_FILTER", isFilter);
        startActivityForResult(intent, 100);
    }

    @Override
    protected ListingHost getEventHelper() {
        return new ListingHost(this, "listing");
    }

    @Override
    public Class<ProductListingPresenter> getPresenterClass() {
        return ProductListingPresenter.class;
    }

    @Override
    public Class<ProductListView> getViewClass() {
        return ProductListView.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for the filter screen's request code is applied;
        // cancelled or unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 100) {
            applyFilterResult(data);
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
    }

    @Override
    protected void onViewReady() {

        super.onViewReady();
        // When loadArgument returns false, the presenter is given the last visible position to
        // restore its state from.
        if (presenter != null && !presenter.loadArgument(getArguments().getParcelable("ARGUMENTS"))) {
            presenter.restoreState(getview().getLastVisiblePosition());
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so that arguments rewritten by applyFilterResult are picked up.
        presenter.loadArgument(getArguments().getParcelable("ARGUMENTS"));
        // Registered here and removed in onPause, so header clicks are handled only while the
        // fragment is resumed.
        APPNucleus.getmDispatcher().addEventListener("HEADER_ITEM_VIEW_EVENT", this);
        refreshVisibleItems();
        String trackStr = presenter.argument.url;
        NnnowAnalyticsUtils.logListingScreenView(presenter.argument.getStylesListRequest(), trackStr);
        ((PLPActivity) getActivity()).getview().setTitle(getArguments().getString("TITLE"));

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_content_type", "Listing");
        eventValues.put("af_content_list", presenter.argument.getStylesListRequest());
        AppsFlyerManager.trackEvents("af_list_view", eventValues);

        // Deep-link arguments carry their own request; otherwise the request from the last filter
        // result is used, which may be null.
        trackCategoryViewed(presenter.argument.hasDeepLinkParams ? presenter.argument.stylesListRequest : stylesListRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("HEADER_ITEM_VIEW_EVENT", this);
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        if (busEvent.getType().equals("HEADER_ITEM_VIEW_EVENT")) {
            // Before a result has loaded there are no filters or sorts to show, so header clicks
            // are dropped.
            if (presenter.getResult() == null) {
                return;
            }
            onHeaderItemClick(((CoreEvent) busEvent).getmExtra().getInt("TYPE"));
        }
    }

    private void refreshVisibleItems() {
        // Runs only when the adapter has items and the view exists; the visible positions reported
        // by the view bound the range passed to notifyItemRangeChanged.
        if (presenter.adapter != null && presenter.adapter.getItemCount() > 0 && getview() != null) {
            presenter.adapter.notifyItemRangeChanged(getview().getFirstVisiblePosition(), getview().getLastVisiblePosition());
        }
    }

}
