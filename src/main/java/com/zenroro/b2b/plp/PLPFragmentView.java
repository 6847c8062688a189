/*
 * Recycler-based listing view that picks its starting layout from the saved LAY_OUT_TYPE
 * preference and lets the fragment switch between a two-column grid and a single column at
 * runtime. Every scroll is broadcast through the app dispatcher as a SCROLL_EVENT carrying the
 * vertical delta. The position helpers read the first, last and first fully visible positions from
 * the current layout manager, and updateCount uses the last visible position to show a progress
 * count.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class PLPFragmentView extends ProgressiveListView<RecyclerView.LayoutManager> {

	public static final String SCROLL_EVENT = "SCROLL_EVENT";
	AppCompatTextView countText;
	RelativeLayout snackLayout;

	@Override
	protected int getLayout() {
		return R.layout.plp_fragment_layout;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		// A value of 1 or a missing key gives the single column; any other value gives the grid.
		getContentView().setHasFixedSize(true);
        if (APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", 1) == 1) {
            return getLinearLayoutManager();
        } else {
            return getGridLayoutManager();
        }
	}

	public void setGridLayoutManager() {
		GridLayoutManager layoutManager = getGridLayoutManager();
		getContentView().setLayoutManager(layoutManager);
	}

	public void setLinearLayoutManager() {
		getContentView().setLayoutManager(getLinearLayoutManager());
	}

    private GridLayoutManager getGridLayoutManager() {
        // Two columns, with span sizes taken from each item's layout weight.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getView().getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getContentView() != null) {
                    PLPAdapter adapter = (PLPAdapter) getContentView().getAdapter();
                    // Positions past the adapter's count fall back to one column. Example: an item
                    // with weight 2 takes the full row, and an item with weight 1 takes half of
                    // it.
                    if (position < adapter.getItemCount()) {
                        return adapter.get(position).getLayoutWeight();
                    }
                }
                return 1;
            }
        });
        gridLayoutManager.setItemPrefetchEnabled(true);
        // Prefetch counts differ by layout: 8 for the grid, 6 for the single column.
        gridLayoutManager.setInitialPrefetchItemCount(8);
        return gridLayoutManager;
    }

    private LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(6);
        return linearLayoutManager;
    }

	@Override
	public void createView(LayoutInflater inflater, ViewGroup container) {
		super.createView(inflater, container);
		// Inflated without attaching to the container; the count text lives inside this layout.
		snackLayout = (RelativeLayout) inflater.inflate(R.layout.categories_count_layout, container, false);
		countText = (AppCompatTextView) snackLayout.findViewById(R.id.listCount);
        // A single event object is reused for every scroll, and its DATA value is overwritten with
        // the latest dy before each dispatch, so a listener sees only the latest delta.
        final CoreEvent event = new CoreEvent(SCROLL_EVENT, new Bundle());
		getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
                event.getmExtra().putInt("DATA", dy);
                APPNucleus.getmDispatcher().dispatchEvent(event);
			}
		});
		// Keeps up to 30 off-screen item views ready for reuse.
		getContentView().setItemViewCacheSize(30);
		getContentView().setDrawingCacheEnabled(true);
		getContentView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
	}

	public int updateCount(int pageSize) {
		// Capped at two below the layout's item count. Example: a last visible position of 25 with
		// 22 items gives 20, shown as "20 / pageSize", and the capped value is returned.
		int lastVisibleItem = Math.min(getLastVisibleItem(), getContentView().getLayoutManager().getItemCount() - 2);
		countText.setText(lastVisibleItem + " / " + pageSize);
		return lastVisibleItem;
	}

	public int getLastVisibleItem() {
		int current;
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            current = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            current = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
		return current;
	}

    public int getFirstVisibleItem() {
        int current;
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            current = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            current = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return current;
    }

	/**
	 * Read by the fragment before a layout switch so it can scroll back to this position
	 * afterwards.
	 */
	public int getFirstCompletelyVisibleItem() {
		int current;
		RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			current = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
		} else {
			current = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
		}
		return current;
	}
}
