/*
 * Wires the fields of CVVDialogView to its layout with ButterKnife: the card number, title and
 * secondary button views are required, and a click on the button goes to onClick. unbind reverses
 * this and may run only once.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class CVVDialogView_ViewBinding implements Unbinder {
  private CVVDialogView target;

  private View ctaView;

  public CVVDialogView_ViewBinding(final CVVDialogView target, View source) {
    this.target = target;

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", CustomTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleView'", CustomTextView.class);
    View view;
    // The same view fills the secondaryCta field and receives the click listener; the debouncing
    // listener drops taps that arrive while one is already being handled.
    view = Utils.findRequiredView(source, R.id.cta_done, "field 'secondaryCta' and method 'onClick'");
    target.secondaryCta = Utils.castView(view, R.id.cta_done, "field 'secondaryCta'", CustomTextView.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CVVDialogView target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.titleView = null;
    target.secondaryCta = null;

    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
