/*
 * Holds the views for the product page's review strip: a recycler list inside a container, plus a
 * progress indicator. The fragment uses it to build the list's layout manager and to show or hide
 * the container once the product's ratings are known.
 */
package com.zenroro.b2b.pdp.reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

public class PDPReviewScrollView extends BaseView {

    @BindView(R.id.list_view)
    public RecyclerView reviewList;

    @BindView(R.id.container)
    RelativeLayout containerView;

    @BindView(R.id.progress_bar)
    View progress;

    @Override
    protected int getLayout() {
        return R.layout.pdp_review_scroll_fragment;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
    }

    /**
     * Needs getView() to be non-null, so it can only be called after createView. Prefetch is on,
     * with six items fetched up front when this list sits inside another scrolling list.
     */
    public LinearLayoutManager createLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(6);
        return linearLayoutManager;
    }

    public void showContainer(){
        containerView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE, so the progress bar also gives up its space in the layout.
     */
    public void hideProgress(){progress.setVisibility(View.GONE);}

    /**
     * Hides the whole strip, list included, when a product has no ratings to show.
     */
    public void hideContainer(){
        containerView.setVisibility(View.GONE);
    }
}
