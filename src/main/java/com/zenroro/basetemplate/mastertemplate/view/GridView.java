/*
 * Shows a StoryGridTransform as a vertical staggered grid, reusing the RecyclerView and adapter
 * inherited from SectionView.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

public class GridView extends SectionView {


    public GridView(View view, String picassoTag) {
        super(view, picassoTag);

    }

    public void updateView(StoryGridTransform storyGridTransform) {
        // A new layout manager is built on every update, so the column count follows the current
        // transform, and the adapter then receives that transform's stories.
        recyclerView.setLayoutManager(getLayoutManager(storyGridTransform.getColumn()));
        adapter.setDataprovider(storyGridTransform.getStoryTransforms());
    }

    protected StaggeredGridLayoutManager getLayoutManager(int column) {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setItemPrefetchEnabled(true);
        return gridLayoutManager;
    }
}
