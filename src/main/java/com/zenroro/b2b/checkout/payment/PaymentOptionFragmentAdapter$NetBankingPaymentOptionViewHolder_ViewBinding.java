/*
 * Binds the net-banking row's bank name text on top of the shared option-row and CTA bindings. On
 * unbind it clears that field and then hands off to the base, so one call releases both levels.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding extends PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding {
  private PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder holder4;

  public PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding(PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder holder, View source) {
    super(holder, source);
    this.holder4 = holder;
    holder.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder holder = this.holder4;
    // A null holder4 means this binding was already released, so a second call throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder4 = null;
    holder.bankName = null;
    super.unbind();
  }
}
