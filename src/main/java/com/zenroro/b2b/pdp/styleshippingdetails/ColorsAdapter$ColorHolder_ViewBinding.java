/*
 * Wires a color tile holder to its layout. It looks up the color dot and the swatch image views,
 * stores them in the holder's fields and routes taps on either view to the holder's single
 * onClick. unbind undoes this by clearing the holder fields and detaching both listeners. It may
 * run only once per binding.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.nnnow.arvind.R;

public final class ColorsAdapter$ColorHolder_ViewBinding implements Unbinder {
  private ColorsAdapter.ColorHolder target;

  private View colorItemView;

  private View swatchImageView;

  public ColorsAdapter$ColorHolder_ViewBinding(ColorsAdapter.ColorHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming this field and method, when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.color_item, "field 'colorItem' and method 'onClick'");
    target.colorItem = Utils.castView(view, R.id.color_item, "field 'colorItem'", AppCompatImageView.class);
    colorItemView = view;
    // The debouncing listener drops repeat taps that arrive before its posted re-enable runs, so a
    // quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.swatch_image, "field 'swatchImage' and method 'onClick'");
    target.swatchImage = Utils.castView(view, R.id.swatch_image, "field 'swatchImage'", AppCompatImageView.class);
    swatchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ColorsAdapter.ColorHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorItem = null;
    target.swatchImage = null;

    colorItemView.setOnClickListener(null);
    colorItemView = null;
    swatchImageView.setOnClickListener(null);
    swatchImageView = null;
  }
}
