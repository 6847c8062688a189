/*
 * Renders a section as a nested RecyclerView on a 12-span grid, where each item's transform sets
 * both its column span and its spacing. The constructor wires a MasterAdapter and a spacing
 * decoration once. Each bind then sets the background color, installs a new layout manager and
 * gives the adapter the section's item list. StoryGridView reuses the same adapter and decoration
 * with its own layout manager.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import app.master.MasterAdapter;
import app.master.MasterUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import app.core.EventLogger;

public class SectionView extends BaseView {

  @BindView(R.id.list_view)
  RecyclerView recyclerView;

  @BindView(R.id.parentLayout)
  ConstraintLayout parentLayout;
  final MasterAdapter adapter;

  public SectionView(View view, String eventSource) {
    super(view);
    // Nested scrolling is disabled so this inner list does not send nested scroll events to an
    // enclosing scrolling parent.
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new MasterAdapter(view.getContext(),eventSource);
    recyclerView.setAdapter(adapter);

    recyclerView.addItemDecoration(createItemDecoration());
  }

  @NonNull
  public static RecyclerView.ItemDecoration createItemDecoration() {
    return new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect rect,
                      @NonNull View view, @NonNull RecyclerView parent,
                      @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        MasterAdapter adapter = (MasterAdapter) parent.getAdapter();
        BaseMasterItemTransform masterItemTransform = adapter.get(position);
        // When the transform has no rect, the offsets stay as RecyclerView passed them in, which
        // is zero on every side.
        if (masterItemTransform.getRect() != null) {
          // Each side is copied from the transform's rect. A rect with left 8, top 0, right 8 and
          // bottom 16 puts 8 pixels on each side of the item and 16 below it.
          rect.left = masterItemTransform.getRect().left;
          rect.right = masterItemTransform.getRect().right;
          rect.top = masterItemTransform.getRect().top;
          rect.bottom = masterItemTransform.getRect().bottom;
          EventLogger.logDebug(this.getClass().getSimpleName(),
                  "type   " + masterItemTransform.getStoryType() + "       " +
                  "Rect    " + rect.top + "       " + rect.bottom + "       " + rect.left + "       " + rect.right + "       ");
        }
      }
    };
  }


  public void bind(SectionTransform sectionTransform) {
    parentLayout.setBackgroundColor(MasterUtils.parseColor(sectionTransform.getBackgroundColor()));
    // getLayoutManager is protected, so this call uses whichever grid a subclass supplies.
    recyclerView.setLayoutManager(getLayoutManager());
    adapter.setDataprovider(sectionTransform.masterVOTransform.getList());
  }

  @Override
  protected int getLayout() {
    return R.layout.bt_section_layout;
  }

  protected GridLayoutManager getLayoutManager() {
    // The grid has 12 spans per row, and each item's span is its width value. Widths 6 and 6 share
    // one row, and widths 4, 4 and 4 make three equal columns.
    final GridLayoutManager layoutManager = new GridLayoutManager(getView().getContext(), 12);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if(recyclerView != null){
          MasterAdapter adapter = (MasterAdapter) recyclerView.getAdapter();
          return adapter.get(position).getWidthAsInt();
        }
        // Without a RecyclerView, the item takes the full row of 12.
        return 12;
      }
    });
    layoutManager.setItemPrefetchEnabled(true);
    // Lets up to 8 items be prepared ahead when this list sits inside another scrolling list.
    layoutManager.setInitialPrefetchItemCount(8);
    return layoutManager;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }
}
