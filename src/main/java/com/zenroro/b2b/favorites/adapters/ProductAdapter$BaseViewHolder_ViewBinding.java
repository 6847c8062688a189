/*
 * Wires the optional favourite button of every favourites tile holder. The view is looked up
 * without being required, cast into the holder's favorite field, and given a debounced click
 * listener that calls onFavoriteClick; unbind clears the field and the listener. Subclass bindings
 * call this constructor first and this unbind last.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ProductAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.BaseViewHolder target;

  private View favoriteView;

  public ProductAdapter$BaseViewHolder_ViewBinding(final ProductAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.favorite);
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", AppCompatImageButton.class);
    // Tiles without a favourite view keep a null field and get no listener.
    if (view != null) {
      favoriteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onFavoriteClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProductAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorite = null;

    if (favoriteView != null) {
      favoriteView.setOnClickListener(null);
      favoriteView = null;
    }
  }
}
