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

import eventbus.EventBus;
import events.BundleEvent;

public class LoyaltyTransactionView extends ProgressiveListView<LinearLayoutManager> {
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        final BundleEvent event = new BundleEvent("SCROLL_EVENT", new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                event.getBundle().putInt("DATA", dy);
                EventBus.getInstance().post(event);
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
        return Math.min(getLastVisibleItemPosition(), LoyaltyTransactionView.this.getContentView().getLayoutManager().getItemCount() - 2);
    }

    @OnClick
    void onClick() {
        EventBus.getInstance().post(new BundleEvent("POP_EVENT", null));
    }
}
