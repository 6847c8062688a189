/*
 * Connects a size tile holder to its button. It finds the required size button, stores it in the
 * holder and forwards debounced taps to onSizeClick with the tapped view. unbind clears the field
 * and the listener, and it throws if called a second time.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.nnnow.arvind.R;

public final class SizeAdapter$SizeViewHolder_ViewBinding implements Unbinder {
  private SizeAdapter.SizeViewHolder target;

  private View sizeView;

  public SizeAdapter$SizeViewHolder_ViewBinding(SizeAdapter.SizeViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming this field and method, if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.sizeItem, "field 'size' and method 'onSizeClick'");
    target.size = Utils.castView(view, R.id.sizeItem, "field 'size'", AppCompatButton.class);
    sizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSizeClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SizeAdapter.SizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.size = null;

    sizeView.setOnClickListener(null);
    sizeView = null;
  }
}
