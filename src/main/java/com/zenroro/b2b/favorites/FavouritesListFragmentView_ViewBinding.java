/*
 * Fills FavouritesListFragmentView's list and empty-state container from the inflated layout, and
 * clears them on unbind. Unlike the activity binding, it has no parent binding to chain to.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class FavouritesListFragmentView_ViewBinding  implements Unbinder {

    private FavouritesListFragmentView target;

    public FavouritesListFragmentView_ViewBinding(FavouritesListFragmentView target, View source) {
        this.target = target;
        // The container is looked up as a plain View. The list must be a RecyclerView, or the
        // lookup throws.
        target.emptyViewContainer = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyViewContainer'");
        target.favouritesList = Utils.findRequiredViewAsType(source, R.id.favourites_list, "field 'favouritesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavouritesListFragmentView target = this.target;
        // Unbinding twice throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyViewContainer = null;
        target.favouritesList = null;
    }
}
