/*
 * Shows a titled horizontal strip of navigation items. The title view comes from TitleTextView,
 * and the RecyclerView gets a NavTreeAdapter once in the constructor, which bind then refills from
 * a NavTreeTransform.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeTransform;

public class NavTreeView extends TitleTextView {

  @BindView(com.nnnow.arvind.R.id.list_view) RecyclerView recyclerView;

  NavTreeAdapter adapter;

  public NavTreeView(View view, String eventSource) {
    super(view);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
    adapter = new NavTreeAdapter(view.getContext());
    recyclerView.setAdapter(adapter);
  }

  /**
   * The visible case sets only text and color and leaves the title's visibility as the layout or
   * an earlier bind left it.
   */
  public void bind(NavTreeTransform navTreeTransform) {
    if (navTreeTransform.getTitleVisiblity() == View.VISIBLE) {
      setTitle(navTreeTransform.getTitle());
    } else {
      setTitleVisibility(navTreeTransform.getTitleVisiblity());
    }
    adapter.setDataprovider(navTreeTransform.getRootList());
    // The section's position is handed to the adapter together with the root list.
    adapter.setAnalyticsPosition(navTreeTransform.getPosition());
  }

  @Override
  protected int getLayout() {
    return 0;
  }
}
