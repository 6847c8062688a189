/*
 * Connects ExchangeConfirmationView to its inflated layout for ButterKnife. The constructor looks
 * up the close button and sends its clicks to dispatchEvent. unbind removes that listener and
 * drops both references.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ExchangeConfirmationView_ViewBinding implements Unbinder {
  private ExchangeConfirmationView target;

  private View closeButtonView;

  public ExchangeConfirmationView_ViewBinding(final ExchangeConfirmationView target, View source) {
    this.target = target;

    View view;
    // Throws if imv_close_button is missing from source, so the thank-you layout must contain it.
    view = Utils.findRequiredView(source, R.id.imv_close_button, "method 'dispatchEvent'");
    closeButtonView = view;
    // The debouncing listener ignores a tap that comes right after another, so one quick double
    // tap dispatches one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dispatchEvent();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of touching the cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
