/*
 * Binds QuantitySelectionView to its layout. It assigns the container, both step buttons and the
 * quantity label, and sends taps on either button to onQuantityClick with the tapped view. It also
 * attaches a text watcher whose onTextChanged forwards to the view's onTextChanged. unbind clears
 * the bound fields, detaches both click listeners and removes the same watcher instance it added;
 * a second unbind throws.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.nnnow.arvind.R;

public class QuantitySelectionView_ViewBinding implements Unbinder {
  private QuantitySelectionView target;

  private View increaseView;

  private View decreaseView;

  private View quantityTextView;

  private TextWatcher quantityWatcher;

  public QuantitySelectionView_ViewBinding(final QuantitySelectionView target, View source) {
    this.target = target;

    View view;
    // The container is only looked up and stored, with no cast and no listener.
    view = Utils.findRequiredView(source, R.id.quantity_view, "field 'view'");
    target.view = view;
    view = Utils.findRequiredView(source, R.id.quantity_increase_cta, "field 'increaseCTA' and method 'onQuantityClick'");
    target.increaseCTA = Utils.castView(view, R.id.quantity_increase_cta, "field 'increaseCTA'", AppCompatImageView.class);
    increaseView = view;
    // Both buttons share onQuantityClick, and the clicked view is passed through so the handler
    // can tell increase from decrease by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQuantityClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_decrease_cta, "field 'decreaseCTA' and method 'onQuantityClick'");
    target.decreaseCTA = Utils.castView(view, R.id.quantity_decrease_cta, "field 'decreaseCTA'", AppCompatImageView.class);
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQuantityClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_text, "field 'quantityText' and method 'onTextChanged'");
    target.quantityText = Utils.castView(view, R.id.quantity_text, "field 'quantityText'", AppCompatTextView.class);
    quantityTextView = view;
    // Only onTextChanged forwards, and the before and after callbacks stay empty, so each text
    // change reaches the view once.
    quantityWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(quantityWatcher);
  }

  @Override
  public void unbind() {
    QuantitySelectionView target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.increaseCTA = null;
    target.decreaseCTA = null;
    target.quantityText = null;

    increaseView.setOnClickListener(null);
    increaseView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    ((TextView) quantityTextView).removeTextChangedListener(quantityWatcher);
    // The exact watcher instance added in the constructor has just been removed, so the reference
    // can now be dropped.
    quantityWatcher = null;
    quantityTextView = null;
  }
}
