/*
 * Shows the order list in a vertical RecyclerView with empty-state text, image and title, and
 * dispatches a shared SCROLL_EVENT on every downward scroll callback. It does not decide whether
 * to load: the presenter filters those events using getLastVisiblePosition, which reads the same
 * lazily created layout manager this view hands out.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class OrderListView extends ProgressiveListView<LinearLayoutManager> {

    /**
     * One event instance is reused for every dispatch, since it carries no data.
     */
    private final CoreEvent scrollEvent = new CoreEvent("SCROLL_EVENT", null);

    @BindView(R.id.order_list_container)
    RelativeLayout container;
    private LinearLayoutManager layoutManager2;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy, a scroll toward later rows, posts the event; upward scrolls
                // never trigger paging.
                if (dy > 0) {
                    postScrollEvent();
                }
            }
        });
    }

    private void postScrollEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(scrollEvent);
    }


    @Override
    protected String getEmptyMessage() {
        return "This is heartbreakingly empty. Go on, \n" +
                getView().getContext().getString(R.string.shop_now);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    @Override
    protected String getEmptyTitle() {
        return "You Haven’t Shopped Yet";
    }

    @Override
    protected int getLayout() {
        return R.layout.order_list_fragment_layout;
    }


    int getLastVisiblePosition() {
        return createLayoutManager().findLastVisibleItemPosition();
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Lazy creation returns one instance for every call, so the position query and the list
        // share the same manager.
        if (layoutManager2 == null) {
            layoutManager2 = new LinearLayoutManager(getView().getContext(), RecyclerView.VERTICAL, false);
        }
        return layoutManager2;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
