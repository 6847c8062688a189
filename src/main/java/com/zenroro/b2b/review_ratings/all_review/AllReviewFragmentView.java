/*
 * Builds the review list screen from three pieces: a RecyclerView with a vertical linear layout
 * manager, a container that becomes visible once content is shown, and a scroll listener. The
 * listener broadcasts each downward scroll distance as "SCROLL_EVENT". The presenter listens for
 * that event to decide whether to fetch the next page. The presenter also calls
 * createLayoutManager and getLastVisiblePosition directly.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class AllReviewFragmentView extends ProgressiveListView<RecyclerView.LayoutManager> {

    @BindView(R.id.container)
    RelativeLayout containerView;

    public final int visibleLimit = 4;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        setupContentView();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Marks the list size as fixed, so changes to the items do not re-measure the RecyclerView
        // itself.
        getContentView().setHasFixedSize(true);
        return createLayoutManager2();
    }

    private LinearLayoutManager createLayoutManager2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        // Prefetching binds upcoming rows during idle frames. The initial count of 6 applies when
        // this list is nested inside another RecyclerView.
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(6);
        return linearLayoutManager;
    }

    public int getLastVisiblePosition() {
        final RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so both branches call the same method.
        // Any other layout manager fails the cast with a ClassCastException.
        return (layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager) : ((GridLayoutManager) layoutManager)).findLastVisibleItemPosition();
    }

    @Override
    protected int getLayout() {
        return R.layout.all_review_fragment;
    }

    /**
     * The state argument is not read; showing content only reveals the container.
     */
    public void showContent(AllReviewState content) {
        showContainer();
    }

    public void setupContentView() {

        // One event and one bundle are reused for every scroll, so "DATA" is overwritten each
        // time. Listeners must read it while handling the dispatch.
        final CoreEvent scrollEvent = new CoreEvent("SCROLL_EVENT", new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // only downward scrolling is reported
                if (dy > 0) {
                    scrollEvent.getmExtra().putInt("DATA", dy);
                    APPNucleus.getmDispatcher().dispatchEvent(scrollEvent);
                }
            }
        });
        // Keeps up to 30 off-screen rows bound, so scrolling back to them does not rebind them.
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
    }

    public void showContainer() {
        containerView.setVisibility(View.VISIBLE);
    }


}
