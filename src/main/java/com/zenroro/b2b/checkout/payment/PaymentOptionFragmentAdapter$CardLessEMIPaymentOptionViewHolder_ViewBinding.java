/*
 * Adds the card-less EMI row's required rallerelButtonNNNow view to the shared payment-option
 * bindings and clears it on unbind. The constructor calls super first, so the option row and CTA
 * are bound before this subclass field.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.rallerel.merchantsdk.components.RallerelEmiInfoNNNowButton;

public final class PaymentOptionFragmentAdapter$CardLessEMIPaymentOptionViewHolder_ViewBinding extends PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding {
  private PaymentOptionFragmentAdapter.CardLessEMIPaymentOptionViewHolder holder2;

  public PaymentOptionFragmentAdapter$CardLessEMIPaymentOptionViewHolder_ViewBinding(PaymentOptionFragmentAdapter.CardLessEMIPaymentOptionViewHolder holder, View source) {
    super(holder, source);
    this.holder2 = holder;
    holder.rallerelNNNowButton = Utils.findRequiredViewAsType(source, R.id.rallerelButtonNNNow, "field 'rallerelNNNowButton'", RallerelEmiInfoNNNowButton.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.CardLessEMIPaymentOptionViewHolder holder = this.holder2;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder2 = null;
    holder.rallerelNNNowButton = null;
    // This level's field is cleared before delegating, so a repeated unbind throws at the check
    // above before the base bindings are touched.
    super.unbind();
  }
}
