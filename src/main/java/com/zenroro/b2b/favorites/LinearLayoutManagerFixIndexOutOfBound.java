package com.zenroro.b2b.favorites;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical {@link LinearLayoutManager} for a list whose items are removed while it lays out (favourites removed
 * from their list): a layout pass that finds its positions gone is dropped instead of crashing, the next one
 * lays out the list as it is.
 */
public class LinearLayoutManagerFixIndexOutOfBound extends LinearLayoutManager {

    public LinearLayoutManagerFixIndexOutOfBound(Context context) {
        // Vertical and not reversed.
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is swallowed, so that pass lays out nothing. Any
            // other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed under the layout pass
        }
    }
}
