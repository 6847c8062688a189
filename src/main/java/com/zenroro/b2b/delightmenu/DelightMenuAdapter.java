/*
 * Renders the vertical menu as a list of mixed rows. Each item reports a view type,
 * getItemViewType passes it on, createView inflates the matching holder, and updateView hands the
 * item to that holder's update. Group rows host their own horizontal list fed by a child adapter,
 * while divider rows only size and color themselves. Every holder here stops running animations
 * when its view leaves the window.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.views.CustomTextView;

public class DelightMenuAdapter extends AILAdapter.RecyclerAdapter<DelightMenuAdapter.ItemViewHolder, DelightMenuItem> {
  public DelightMenuAdapter(Context context) {
    super(context);
  }

  @Override
  protected ItemViewHolder createView(ViewGroup parent, int viewType) {
    // Type 2 gives a diagonal divider and type 3 a group tile; every other value falls through to
    // the plain divider layout.
    switch (viewType) {
      case 2:
        return new DiagonalDividerViewHolder(getLayoutInflater().inflate(R.layout.delight_child_diagonal_divider, parent, false));
      case 3:
        return new GroupViewHolder(getLayoutInflater().inflate(R.layout.delight_group_tile, parent, false));
    }
    return new PlainDividerViewHolder(getLayoutInflater().inflate(R.layout.delight_child_plain_divider, parent, false));
  }

  @Override
  public void onViewDetachedFromWindow(ItemViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    holder.clear();
  }

  @Override
  protected void updateView(ItemViewHolder holder, DelightMenuItem data, int position) {
    // The holder is raw-typed, so the item is passed unchecked. Its class must match the holder
    // chosen from its view type, or the implicit cast in update throws.
    holder.update(data);
  }

  public class GroupViewHolder extends ItemViewHolder<DelightMenuSectionItem> {
    @BindView(R.id.title) CustomTextView title;
    @BindView(R.id.list_view) RecyclerView recyclerView;
    DelightMenuChildAdapter childAdapter;

    public GroupViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Each group holder owns one child adapter for its whole life; rebinding swaps only that
      // adapter's data.
      childAdapter = new DelightMenuChildAdapter(DelightMenuAdapter.this.getContext());
      recyclerView.setLayoutManager(new LinearLayoutManager(DelightMenuAdapter.this.getContext(), RecyclerView.HORIZONTAL, false));
      recyclerView.setAdapter(childAdapter);
    }

    @Override
    protected void clear() {
      super.clear();
      itemView.clearAnimation();
    }

    @Override
    public void update(DelightMenuSectionItem data) {
      title.setText(data.getTitle());
      childAdapter.setDataprovider(data.getChildren());
      // The item's width value is used as the row height.
      itemView.getLayoutParams().height = data.getWidth();
      itemView.requestLayout();
      itemView.setBackgroundColor(data.getColor());
      title.setVisibility(data.getVisibility());
    }
  }

  public class PlainDividerViewHolder extends ItemViewHolder<DividerItem> {
    public PlainDividerViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void clear() {
      super.clear();
      itemView.clearAnimation();
    }

    @Override
    public void update(DividerItem data) {
      itemView.getLayoutParams().height = data.getHeight();
      itemView.requestLayout();
      itemView.setBackgroundColor(data.getColor());
    }
  }

  public class DiagonalDividerViewHolder extends ItemViewHolder<DiagonalDividerItem> {

    @BindView(R.id.diagonal_view) DiagonalView diagonalView;

    public DiagonalDividerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    protected void clear() {
      super.clear();
      itemView.clearAnimation();
    }

    @Override
    public void update(DiagonalDividerItem data) {
      itemView.getLayoutParams().height = data.getHeight();
      diagonalView.setPrimaryColor(data.getPrimaryColor());
      diagonalView.setSecondaryColor(data.getSecondaryColor());
      // isRotated selects which diagonal the view draws; the call also re-applies the view's
      // stored colors.
      diagonalView.setRotation(data.isRotated());
      itemView.requestLayout();
    }
  }

  public abstract class ItemViewHolder<T> extends AILAdapter.ViewHolder {

    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Called from updateView with the item at the holder's position.
     */
    public abstract void update(T data);

    /**
     * Hook run when the view detaches from the window. It is empty by default, and each holder
     * here overrides it to stop animations.
     */
    protected void clear() {

    }
  }


  @Override
  public int getItemViewType(int position) {
    // Returns whatever the item reports, so createView must handle every value that items use.
    DelightMenuItem d = get(position);
    return d.getViewType();
  }


}
