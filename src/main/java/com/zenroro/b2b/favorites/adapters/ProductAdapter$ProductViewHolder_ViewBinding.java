/*
 * Binds the product tile's out-of-stock overlay, divider and remove button to ProductViewHolder
 * after the base binding has wired the favourite button; the remove button's debounced click opens
 * the holder's options menu. All three views are required, so a layout missing any of them fails
 * at bind time.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class ProductAdapter$ProductViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
  private ProductAdapter.ProductViewHolder target;

  private View removeItemView;

  public ProductAdapter$ProductViewHolder_ViewBinding(final ProductAdapter.ProductViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.outOfStockOverlay = Utils.findRequiredView(source, R.id.out_of_stock_container, "field 'outOfStockOverlay'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    View view;
    view = Utils.findRequiredView(source, R.id.remove_item, "method 'onRemoveClick'");
    removeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoveClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outOfStockOverlay = null;
    target.divider = null;

    // No null check is needed here because the constructor always sets this view or throws.
    removeItemView.setOnClickListener(null);
    removeItemView = null;

    super.unbind();
  }
}
