/*
 * Adds the CVV views to the DebitCardView binding for PaymentCardView. Both the cvv text and its
 * cvv_holder container are looked up as optional, and each one that is present sends its debounced
 * click to onCVVClick. unbind detaches only the listeners that were set and then calls the base
 * unbind.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.paymentmethods.DebitCardView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class PaymentCardView_ViewBinding extends DebitCardView_ViewBinding {
  private PaymentCardView target;

  private View cvvView;

  private View cvvHolderView;

  public PaymentCardView_ViewBinding(final PaymentCardView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findViewById may return null here, which leaves target.cvv null on layouts without a CVV
    // field.
    view = source.findViewById(R.id.cvv);
    target.cvv = Utils.castView(view, R.id.cvv, "field 'cvv'", CustomTextView.class);
    if (view != null) {
      cvvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
    // A tap on the holder has the same effect as a tap on the text itself.
    view = source.findViewById(R.id.cvv_holder);
    if (view != null) {
      cvvHolderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentCardView target = this.target;
    // Throws on a second unbind instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvv = null;

    if (cvvView != null) {
      cvvView.setOnClickListener(null);
      cvvView = null;
    }
    if (cvvHolderView != null) {
      cvvHolderView.setOnClickListener(null);
      cvvHolderView = null;
    }

    super.unbind();
  }
}
