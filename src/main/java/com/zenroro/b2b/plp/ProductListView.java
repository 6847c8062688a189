/*
 * Presents the product listing as a RecyclerView that switches between a single-column list and a
 * two-column grid. The first layout comes from the LAY_OUT_TYPE preference, and the layout manager
 * is rebuilt whenever the fragment calls setListLayout or setGridLayout. createView inflates a
 * count badge and sends every vertical scroll delta as a SCROLL_EVENT through the app dispatcher.
 * The position helpers read whichever layout manager is current, and updateItemCount uses the last
 * visible position to write a "current / total" label into the badge.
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

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ProductListView extends ProgressiveListView<RecyclerView.LayoutManager> {


    /**
     * Inflated in createView from its own layout and not attached to the container here; countText
     * inside it is what updateItemCount writes to, so updateItemCount must run after createView.
     */
    RelativeLayout countContainer;
    AppCompatTextView countText;


    private GridLayoutManager createGridLayoutManager() {

        // Two spans per row; each item's span comes from its layout weight, so a weight of 2 fills
        // a whole row and a weight of 1 takes half of it.
        GridLayoutManager layoutManager = new GridLayoutManager(getView().getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to one span when the content view is not available yet or the
                // position is past the adapter's count; otherwise the adapter must be a PLPAdapter
                // holding ProductVOTransform items or the casts throw.
                if (getContentView() != null) {
                    PLPAdapter adapter = (PLPAdapter) getContentView().getAdapter();
                    if (position < adapter.getItemCount()) {
                        ProductVOTransform productVOTransform = (ProductVOTransform) adapter.get(position);
                        return productVOTransform.getLayoutWeight();
                    }
                }
                return 1;
            }
        });
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(8);
        return layoutManager;
    }

    private LinearLayoutManager createLinearLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(6);
        return layoutManager;
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_fragment_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        countContainer = (RelativeLayout) inflater.inflate(R.layout.categories_count_layout, container, false);
        countText = countContainer.findViewById(R.id.listCount);

        // One event object is reused for every scroll callback, so its DATA entry is overwritten
        // with the latest dy before each dispatch and listeners only ever see the current value.
        final CoreEvent scrollEvent = new CoreEvent("SCROLL_EVENT", new Bundle());

        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollEvent.getmExtra().putInt("DATA",dy);
                APPNucleus.getmDispatcher().dispatchEvent(scrollEvent);
            }
        });

        // Keeps up to 30 off-screen item views cached so items scrolled back into view can be
        // shown without rebinding.
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        // Declares that adapter changes do not change the RecyclerView's own size.
        getContentView().setHasFixedSize(true);
        // Layout type preference: 1 shows a single-column list, 0 a two-column grid.
        if (APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", 1) == 1) {
            return createLinearLayoutManager();
        }
        return createGridLayoutManager();
    }

    /**
     * Each switch builds a fresh layout manager; the preference and the adapter's list mode are
     * updated by the caller, not here.
     */
    public void setListLayout() {
        getContentView().setLayoutManager(createLinearLayoutManager());
    }

    public void setGridLayout() {
        GridLayoutManager gridLayoutManager = createGridLayoutManager();
        getContentView().setLayoutManager(gridLayoutManager);
    }


    public int getFirstFullyVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the instanceof test already covers
        // both layouts this view creates, and the position lookups work in either mode.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : (GridLayoutManager) layoutManager;
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    public int getFirstVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : (GridLayoutManager) layoutManager;
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : (GridLayoutManager) layoutManager;
        return linearLayoutManager.findLastVisibleItemPosition();
    }

    /**
     * Example: with 50 items laid out and last visible position 49, offSet is 48, so the label
     * reads "48 / totalSize" and 48 is returned; with last visible position 10 the label shows 10.
     * The returned value always equals what is displayed.
     */
    public int updateItemCount(int totalSize) {
        @SuppressWarnings("ConstantConditions")
        int offSet = getContentView().getLayoutManager().getItemCount() - 2;
        int lastPosition = getLastVisiblePosition();
        int currentPosition = Math.min(lastPosition, offSet);
        countText.setText(currentPosition + " / " + totalSize);
        return currentPosition;
    }


}
