/*
 * Shows loyalty transactions as a vertical list on top of ProgressiveListView, and reports
 * scrolling and closing through the APPNucleus dispatcher. createView adds a scroll listener and
 * view caching to the list the base builds, and createLayoutManager supplies a LinearLayoutManager
 * with prefetch. The close button reaches onClick through the matching view binding.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class LoyaltyTransactionView extends ProgressiveListView<LinearLayoutManager> {
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // A single event and bundle are reused for every scroll callback; each dispatch overwrites
        // DATA with the latest vertical delta dy.
        final CoreEvent event = new CoreEvent("SCROLL_EVENT", new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                event.getmExtra().putInt("DATA", dy);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }
        });
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    protected int getLayout() {
        return R.layout.loyalty_transaction_layout;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(6);
        return layoutManager;
    }

    public int getLastVisibleItemPosition() {
        return ((LinearLayoutManager) LoyaltyTransactionView.this.getContentView().getLayoutManager()).findLastVisibleItemPosition();
    }

    public int getClampedLastVisiblePosition(int renderBufferSize) {
        // Caps the result at itemCount - 2. With 20 items and item 19 visible it returns 18; with
        // no items it returns -2.
        return Math.min(getLastVisibleItemPosition(), LoyaltyTransactionView.this.getContentView().getLayoutManager().getItemCount() - 2);
    }

    /**
     * Sends POP_EVENT with no extras; the view binding calls this from the close button.
     */
    @OnClick
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null));
    }
}
