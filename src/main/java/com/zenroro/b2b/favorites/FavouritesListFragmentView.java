/*
 * View for one favourites page: a recycler list plus an empty-state view built over its container.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.EmptyView;
import com.zenroro.b2b.views.BaseView;

public class FavouritesListFragmentView extends BaseView {

    @BindView(R.id.favourites_list)
    RecyclerView favouritesList;
    EmptyView emptyView;

    @Override
    protected int getLayout() {
        return R.layout.favourite_list_layout;
    }

    @BindView(R.id.empty_view)
    View emptyViewContainer;

    /**
     * super.init runs first. EmptyView wraps emptyViewContainer, so the container must already be
     * bound at that point.
     */
    @Override
    protected void init() {
        super.init();
        emptyView = new EmptyView(emptyViewContainer);
    }

    /**
     * Releases the empty view and drops the reference. Only init builds it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emptyView.onDestroyView();
        emptyView = null;
    }
}
