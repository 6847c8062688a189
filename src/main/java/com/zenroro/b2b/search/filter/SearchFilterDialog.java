/*
 * Bottom-sheet dialog for editing one filter category, read as a SearchVO from the "ARGUMENTS"
 * bundle, with its values shown in a FilterAdapter grid. onBindView picks the tile type from the
 * category's filter type. The pincode box is shown only for the delivery type, and the text search
 * box only for list tiles. Between onStart and onStop it listens on the app dispatcher for four
 * events. Search text goes to the adapter's filter, and a pincode tap opens
 * SearchSuggestionsActivity for a result. An item selection recomputes the category's selected
 * flag, rebroadcasts it when it changes and logs analytics. Done dismisses the dialog.
 */
package com.zenroro.b2b.search.filter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.search.SearchVO;

import app.core.AnalyticsTracker;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class SearchFilterDialog extends MViewDialog<SearchFilterView> implements EventListener {

    public static final String SEARCH_CATEGORY_SELECTION = "SEARCH_CATEGORY_SELECTION";
    /**
     * Built in onBindView, released in onUnbindView, and used by onEvent.
     */
    FilterAdapter adapter;

    /**
     * The category being edited; its selected flag is kept equal to "some item is selected".
     */
    SearchVO data;

    /**
     * Matched in onActivityResult to recognize the pincode picker's result.
     */
    private static final int PINCODE_REQUEST_CODE = 35;

    private void startPincodeSelection() {
        Intent intent = new Intent(getContext(), SearchSuggestionsActivity.class);
        startActivityForResult(intent, PINCODE_REQUEST_CODE);
    }

    @Override
    public Class<SearchFilterView> getViewClass() {
        return SearchFilterView.class;
    }

    /**
     * Exact, case-sensitive match on the filter type, e.g. "Color" gives COLOR but "color" falls
     * to CHIP.
     */
    int getViewType() {
        String filterType = data.getFilterType();
        switch (filterType) {
            case "delivery_time": {
                return FilterAdapter.PINCODE;
            }
            case "Brand": {
                return FilterAdapter.LIST;
            }
            case "Color": {
                return FilterAdapter.COLOR;
            }
            default: {
                return FilterAdapter.CHIP;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pincode picker's OK result is handled; the Intent parameter here hides the data
        // field.
        if (requestCode == PINCODE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String query = data.getStringExtra("RESULT");
                if (query != null && !query.isEmpty()) {
                    // A non-empty result fills the pincode box without submitting it; the list
                    // visibility is then recomputed even when the result is empty.
                    getview().pincodeSearch.setQuery(query, false);
                }
                updateDeliveryOptionsListView();
            }
        }
    }

    @Override
    protected void onBindView() {
        // Must run first: getViewType reads data.
        data = getArguments().getParcelable("ARGUMENTS");
        int type = getViewType();
        adapter = new FilterAdapter(getContext(), type);
        if (type == FilterAdapter.PINCODE) {
            // Pre-fills the last pin stored under PREF_KEY_RECENT_PIN, default empty. The list is
            // then shown only if that pin is non-empty.
            getview().pincodeSearch.setQuery(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""), false);
            getview().pincodeSearchLayout.setVisibility(View.VISIBLE);
            updateDeliveryOptionsListView();
        } else {
            getview().pincodeSearchLayout.setVisibility(View.GONE);
            getview().recyclerView.setVisibility(View.VISIBLE);
        }
        if (type == FilterAdapter.LIST) {
            getview().searchViewLayout.setVisibility(View.VISIBLE);
        } else {
            getview().searchViewLayout.setVisibility(View.GONE);
        }
        // The data goes in before the adapter is attached; this first call fixes the adapter's
        // originalList to the full category list.
        adapter.setDataprovider(data.getList());
        getview().recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), APPNucleus.getGridSpanCount());
        getview().recyclerView.setLayoutManager(gridLayoutManager);
        // Each row's span comes from the adapter, so list rows fill a line and chips take a
        // width-based span.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanCount(position);
            }
        });
        getview().title.setText(data.getDisplayName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window pans instead of resizing when the keyboard opens; this is set before the base
        // class builds the view.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cast expects the host activity to be a SearchActivity.
        if (getActivity() != null && getview() != null) {
            ((SearchActivity) getActivity()).getview().dismissKeyboard();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case SearchFilterView.SEARCH_QUERY: {
                String query = ((CoreEvent) event).getmExtra().getString("DATA");
                // Filtering runs asynchronously and the adapter updates its rows when the result
                // is published.
                adapter.getFilter().filter(query);
                break;
            }
            case SearchFilterView.PINCODE_CLICK: {
                startPincodeSelection();
                break;
            }
            case FilterAdapter.FILTER_SELECTION_EVENT: {
                // The old state is kept so the category event fires only on a change. The first
                // pick in an empty category (false to true) dispatches; a second pick (true to
                // true) does not.
                boolean oldState = data.isSelected();
                updateCategorySelection();

                if (oldState != data.isSelected()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DATA", data);
                    CoreEvent bundleEvent = new CoreEvent(SEARCH_CATEGORY_SELECTION, bundle);
                    APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
                }

                FilterItem filterItem = (FilterItem) ((CoreEvent) event).getmExtra().getParcelable("DATA");
                Bundle param = null;
                // The label joins category and item names, e.g. "Color" and "Red" give
                // "Color_Red".
                String label = data.getDisplayName() + "_" + filterItem.getDisplayName();
                AnalyticsTracker.logFirebaseEvent("search", "filter", label, param);
                break;
            }
            case "DONE_EVENT": {
                dismiss();
                break;
            }
        }
    }

    /**
     * Stops at the first selected item; an empty list leaves the category unselected.
     */
    private void updateCategorySelection() {
        boolean filterSelected = false;
        for (FilterItem item : data.getList()) {
            if (item.isSelected()) {
                filterSelected = true;
                break;
            }
        }
        data.setSelected(filterSelected);
    }

    private void updateDeliveryOptionsListView() {
        // INVISIBLE hides the list but keeps its space, unlike GONE.
        getview().recyclerView.setVisibility(getview().pincodeSearch.getQuery().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SearchActivity) getActivity()).getview().dismissKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are added here and removed in onStop, so events reach the dialog only while it
        // is started.
        APPNucleus.getmDispatcher().addEventListener(SearchFilterView.SEARCH_QUERY, this);
        APPNucleus.getmDispatcher().addEventListener(SearchFilterView.PINCODE_CLICK, this);
        APPNucleus.getmDispatcher().addEventListener(FilterAdapter.FILTER_SELECTION_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onStop() {
        ((SearchActivity) getActivity()).getview().dismissKeyboard();
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener(SearchFilterView.SEARCH_QUERY, this);
        APPNucleus.getmDispatcher().removeEventListener(SearchFilterView.PINCODE_CLICK, this);
        APPNucleus.getmDispatcher().removeEventListener(FilterAdapter.FILTER_SELECTION_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        // Drops the adapter; onBindView builds a new one on the next bind.
        adapter = null;
    }
}
