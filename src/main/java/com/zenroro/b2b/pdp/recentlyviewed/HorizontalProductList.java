/*
 * Shows a horizontal strip of product tiles with a header, a "view all" button and loading
 * indicators, working on views bound into its fields by HorizontalProductList_ViewBinding. init
 * sets a horizontal layout manager and hides the button. showList then hides the loaders, swaps in
 * the adapter and shows the button only while the adapter holds at least 20 items, re-checking
 * whenever the data changes. A click on the button dispatches VIEW_ALL_EVENT carrying the current
 * type, so setType should be called before the user can click.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class HorizontalProductList extends BaseView {
    @BindView(R.id.recently_viewed_list) RecyclerView recentlyViewedList;
    @BindView(R.id.view_all_button) View viewAllButton;
    @BindView(R.id.recently_viewed_container) View container;
    @BindView(R.id.loading_view) View loadingView;
    @BindView(R.id.progress_bar_carousel) ProgressBar progressBar;

    @BindView(R.id.header) AppCompatTextView header;
    @BindView(R.id.topDivider) View topDivider;
    /**
     * The adapter currently shown, kept so the observer registered on it can be removed when
     * another adapter replaces it.
     */
    private RecentlyViewedAdapter adapter;
    /**
     * Non-null only while the button is being synced to an adapter's item count; otherwise null.
     */
    private RecyclerView.AdapterDataObserver viewAllObserver;
    /**
     * Sent as "TYPE" with the view-all event; it stays 0 until setType is called.
     */
    protected int type;

    public HorizontalProductList() {

    }

    public HorizontalProductList(View view) {
        super(view);
    }

    public AppCompatTextView getHeader() {
        return header;
    }

    public void hideContainer(){
        container.setVisibility(View.GONE);
    }

    public void hideViewAllButton() {
        viewAllButton.setVisibility(View.GONE);
    }

    public void showList(RecentlyViewedAdapter adapter, boolean showViewAllButton){
        loadingView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // The old adapter is detached first, otherwise its later data changes would keep toggling
        // the button for a list no longer shown.
        if (viewAllObserver != null && this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(viewAllObserver);
        }
        viewAllObserver = null;
        this.adapter = adapter;
        recentlyViewedList.setAdapter(adapter);
        // When the button is not wanted or the adapter is null, the button keeps its current
        // visibility and no observer is added.
        if(showViewAllButton && adapter != null) {
            // With 19 items the button is hidden; with 20 or more it is shown.
            if (recentlyViewedList.getAdapter().getItemCount() < 20) {
                hideViewAllButton();
            } else
                showViewAllButton();

            // Keep the "view all" button in sync with the item count as the data changes
            viewAllObserver = new RecyclerView.AdapterDataObserver() {
                // RecyclerView calls onChanged only for whole-data-set notifications, so range
                // inserts or removals do not re-check the count.
                @Override public void onChanged() {
                    super.onChanged();
                    if (adapter.getItemCount() < 20) {
                        hideViewAllButton();
                    } else {
                        showViewAllButton();
                    }
                }
            };
            recentlyViewedList.getAdapter().registerAdapterDataObserver(viewAllObserver);
        }
    }

    @Override protected int getLayout() {
        return R.layout.no_result_item_layout;
    }

    @Override public View getView() {
        return view;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void showContainer(){
        container.setVisibility(View.VISIBLE);
    }

    @Override protected void init() {
        super.init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recentlyViewedList.setLayoutManager(layoutManager);
        // Nested scrolling is disabled so the horizontal list does not take part in a parent's
        // nested scroll handling.
        recentlyViewedList.setNestedScrollingEnabled(false);
        // The button starts hidden until showList decides from the item count.
        hideViewAllButton();
    }

    public void showViewAllButton() {
        // The null check covers calls made while the binding fields are not set, such as after
        // unbind.
        if(viewAllButton != null)
            viewAllButton.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onViewAllClick(){
        // Each click builds a fresh event and bundle, so no extras carry over between clicks.
        CoreEvent event = new CoreEvent("VIEW_ALL_EVENT", new Bundle());
        event.getmExtra().putInt("TYPE",type);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * getHeader, getTitleView and getTitle all return the same header view.
     */
    public AppCompatTextView getTitleView() {
        return header;
    }

    public void showTitle() {
        header.setVisibility(View.VISIBLE);
    }

    public AppCompatTextView getTitle() {
        return header;
    }
}
