/*
 * Connects the shared payment-option views to a holder. The required payment_option view becomes
 * paymentOption, and the main_cta view, which a layout may lack, becomes ctaLabel. Taps on either
 * view call the holder's onItemClick through debounced listeners, so a rapid repeat tap is
 * dropped. The views are kept in fields so unbind can detach their listeners. Subclass bindings
 * call this constructor first and this unbind last.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomCheckedTextView;
import com.zenroro.b2b.views.CustomTextView;

public class PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder holder;

  private View paymentOptionView;

  private View ctaView;

  public PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding(final PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder holder, View source) {
    this.holder = holder;
    View view;
    view = Utils.findRequiredView(source, R.id.payment_option, "field 'paymentOption'");
    holder.paymentOption = Utils.castView(view, R.id.payment_option, "field 'paymentOption'", CustomCheckedTextView.class);
    paymentOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onItemClick();
      }
    });
    // A plain findViewById replaces a required lookup here, so a layout without main_cta still
    // binds. The listener and ctaView are only set when the view exists.
    view = source.findViewById(R.id.main_cta);
    holder.ctaLabel = Utils.castView(view, R.id.main_cta, "field 'ctaLabel'", CustomTextView.class);
    if (view != null) {
      ctaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          holder.onItemClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.paymentOption = null;
    holder.ctaLabel = null;

    // Removing the listeners drops the views' references to the holder, whose fields were cleared
    // above.
    paymentOptionView.setOnClickListener(null);
    paymentOptionView = null;

    if (ctaView != null) {
      ctaView.setOnClickListener(null);
      ctaView = null;
    }
  }
}
