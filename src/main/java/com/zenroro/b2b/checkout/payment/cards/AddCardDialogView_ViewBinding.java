/*
 * Binds AddCardDialogView in ButterKnife style. The constructor lets the ProgressView binding run
 * first, then assigns the form holder field and routes main CTA clicks to onDoneClick. unbind
 * reverses these steps and releases the superclass bindings last.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class AddCardDialogView_ViewBinding extends ProgressView_ViewBinding {
  private AddCardDialogView target;

  private View mainCtaView;

  public AddCardDialogView_ViewBinding(AddCardDialogView target, View source) {
    super(target, source);

    this.target = target;

    int view;
    view = R.id.form_holder;
    // findRequiredView throws if the id is absent; the description string only names the member in
    // that error.
    target.cardHolder = Utils.findRequiredView(source, view, "field 'cardHolder'");
    view = R.id.main_cta;
    mainCtaView = Utils.findRequiredView(source, view, "method 'onDoneClick'");
    // ButterKnife's debouncing listener drops clicks that follow too closely, so a double tap does
    // not validate and dispatch twice.
    mainCtaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialogView target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;

    mainCtaView.setOnClickListener(null);
    mainCtaView = null;

    super.unbind();
  }
}
