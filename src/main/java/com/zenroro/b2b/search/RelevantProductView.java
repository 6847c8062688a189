/*
 * Shows products in a two-column grid backed by an adapter made in init. The span lookup lets the
 * first item take as many columns as its layout weight, while every other item takes one. update
 * hands a result's products to the adapter, and the visible-range getters read positions from the
 * list's layout manager. init must run before update or the getters, because it finds the list and
 * creates the adapter.
 */
package com.zenroro.b2b.search;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;

public class RelevantProductView extends BaseView {

    private PLPAdapter adapter;
    private RecyclerView recyclerView;

    public RelevantProductView(View view) {
        super(view);
    }

    private GridLayoutManager getLayoutManager() {
        // With two columns, a first-item weight of 2 fills the whole row and a weight of 1 takes
        // half of it.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the first item takes the span given by its layout weight, every other item one cell
                if (position == 0) {
                    // The first adapter item is read as a ProductVOTransform to get its weight, so
                    // that item must be of that type.
                    return ((ProductVOTransform) adapter.get(position)).getLayoutWeight();
                } else {
                    return 1;
                }
            }
        });
        layoutManager.setItemPrefetchEnabled(true);
        // The initial prefetch count applies only when this list is nested in another scrolling
        // RecyclerView; 8 items is four two-column rows.
        layoutManager.setInitialPrefetchItemCount(8);
        return layoutManager;
    }

    public PLPAdapter getAdapter() {
        return adapter;
    }

    public int getFirstVisibleItem() {
        int firstVisibleItem;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid set in init takes this
        // branch; it returns -1 (RecyclerView.NO_POSITION) when nothing is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return firstVisibleItem;
    }

    public int getLastVisibleItem() {
        int lastVisibleItem;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return lastVisibleItem;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void init() {
        super.init();
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = new PLPAdapter(view.getContext(),null);
        adapter.setList(false);
        recyclerView.setAdapter(adapter);

    }

    public void update(ProductResult result) {
        // Replaces the adapter's data with the result's product list; the span lookup then reads
        // its first item's weight.
        adapter.setDataprovider(result.getProducts());
    }
}
