/*
 * RecyclerView list that shows review photos in a 4-column grid, where each cell's span comes from
 * its adapter item's layout weight. Every scroll is rebroadcast on the app dispatcher as
 * "SCROLL_EVENT", with dy stored under "DATA". The presenter reacts to that event by checking
 * whether to load the next page. getLastVisiblePosition supplies the position that the presenter's
 * near-the-end check measures against.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.review_ratings.all_review.CustomerPhotosAdapter;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

public class CustomerPhotosListView extends ProgressiveListView<RecyclerView.LayoutManager> {

    public final int spanCount = 4;

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super.createView(layoutInflater, viewGroup);
        // A single event object is reused for every scroll and only its "DATA" value is
        // overwritten, so listeners must read it during dispatch.
        final CoreEvent scrollEvent = new CoreEvent("SCROLL_EVENT", new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollEvent.getmExtra().putInt("DATA", dy);
                APPNucleus.getmDispatcher().dispatchEvent(scrollEvent);
            }
        });
        // Keeps up to 30 off-screen item views ready so that scrolling back does not rebind them.
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    private GridLayoutManager buildGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getView().getContext(), spanCount);
        final CustomerPhotosListView listView = this;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span defaults to 1 when the content view is gone or the position is past the
                // adapter's count; an item with weight 4 fills a whole row.
                int spanSize = 1;
                if(listView.getContentView()!=null) {
                    // This cast relies on the presenter having set a CustomerPhotosAdapter on this
                    // RecyclerView.
                    CustomerPhotosAdapter adapter = (CustomerPhotosAdapter) listView.getContentView().getAdapter();
                    if (position < adapter.getItemCount()) {
                        spanSize = adapter.get(position).getLayoutWeight();
                    }
                }
                return spanSize;
            }
        });
        layoutManager.setItemPrefetchEnabled(true);
        // Prefetches two rows' worth of cells, 4 × 2 = 8 items.
        layoutManager.setInitialPrefetchItemCount(spanCount*2);
        return layoutManager;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // This tells the RecyclerView that adapter changes never resize the view itself, which
        // lets it skip a full layout pass on inserts.
        getContentView().setHasFixedSize(true);
        return buildGridLayoutManager();
    }

    @Override
    protected int getLayout() {
        return R.layout.all_review_images_fragment;
    }

    public int getLastVisiblePosition() {
        RecyclerView recyclerView = getContentView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition=0;
        // GridLayoutManager is a subclass of LinearLayoutManager, so the grid built here takes
        // this first branch.
        if(layoutManager instanceof LinearLayoutManager){
            lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else{
            lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
        }
        return lastVisiblePosition;
    }
}
