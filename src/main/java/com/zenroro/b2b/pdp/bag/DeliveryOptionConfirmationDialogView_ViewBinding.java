/*
 * Binds the confirmation message field and sends clicks on the negative and positive buttons to
 * the view's onClick, where the view id tells them apart. Every lookup is required, so the layout
 * must contain all three ids. unbind clears the field and both listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zenroro.b2b.pdp.bag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class DeliveryOptionConfirmationDialogView_ViewBinding implements Unbinder {
  private DeliveryOptionConfirmationDialogView target;

  private View negativeButtonView;

  private View positiveButtonView;

  public DeliveryOptionConfirmationDialogView_ViewBinding(
      final DeliveryOptionConfirmationDialogView target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'message'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'onClick'");
    negativeButtonView = view;
    // The debouncing listener filters near-simultaneous clicks, so one tap posts one close event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onClick'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOptionConfirmationDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes a repeated unbind fail fast rather than call into
    // nulled listener views.
    this.target = null;

    target.message = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
