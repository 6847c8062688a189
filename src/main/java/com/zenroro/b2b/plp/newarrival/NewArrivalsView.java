/*
 * Supplies the listing view with a LinearLayoutManager, so new-arrival sections stack vertically,
 * one per row.
 */
package com.zenroro.b2b.plp.newarrival;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.plp.PLPFragmentView;

public class NewArrivalsView extends PLPFragmentView {

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getView().getContext());
    }
}
