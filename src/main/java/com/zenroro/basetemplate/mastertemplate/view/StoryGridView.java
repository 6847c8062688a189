/*
 * Reuses SectionView's adapter and spacing decoration but lays the stories out in a vertical
 * staggered grid whose column count comes from a StoryGridTransform.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

public class StoryGridView extends SectionView {

  public StoryGridView(View view, String eventSource) {
    super(view, eventSource);
  }

  protected StaggeredGridLayoutManager createLayoutManager(int column) {
    final StaggeredGridLayoutManager layoutManager =
        new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setItemPrefetchEnabled(true);
    return layoutManager;
  }

  /**
   * This overload of bind leaves the background color unchanged and never calls getLayoutManager,
   * so the 12-span grid is not used here.
   */
  public void bind(StoryGridTransform sectionTransform) {
    recyclerView.setLayoutManager(createLayoutManager(sectionTransform.getColumn()));
    adapter.setDataprovider(sectionTransform.getStoryTransforms());
  }
}
