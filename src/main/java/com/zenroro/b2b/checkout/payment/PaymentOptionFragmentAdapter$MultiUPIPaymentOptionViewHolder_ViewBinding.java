/*
 * Adds the UPI name text to the shared payment-option bindings and clears it before handing unbind
 * to the base. The text is read from the bank_name id, which the net-banking layout also uses.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class PaymentOptionFragmentAdapter$MultiUPIPaymentOptionViewHolder_ViewBinding extends PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding {
  private PaymentOptionFragmentAdapter.MultiUPIPaymentOptionViewHolder holder3;

  public PaymentOptionFragmentAdapter$MultiUPIPaymentOptionViewHolder_ViewBinding(PaymentOptionFragmentAdapter.MultiUPIPaymentOptionViewHolder holder, View source) {
    // The base constructor runs first to bind the option row, the optional CTA and their click
    // listeners.
    super(holder, source);
    this.holder3 = holder;
    holder.upiName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'upiName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.MultiUPIPaymentOptionViewHolder holder = this.holder3;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder3 = null;
    holder.upiName = null;
    super.unbind();
  }
}
