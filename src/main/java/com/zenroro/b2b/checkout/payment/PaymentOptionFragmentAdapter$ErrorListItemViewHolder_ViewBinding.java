/*
 * Binds the error holder's text field to the required errorString view and releases it on unbind.
 * A missing or wrongly typed view makes construction fail rather than leave the field null.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class PaymentOptionFragmentAdapter$ErrorListItemViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.ErrorListItemViewHolder holder;

  public PaymentOptionFragmentAdapter$ErrorListItemViewHolder_ViewBinding(PaymentOptionFragmentAdapter.ErrorListItemViewHolder holder, View source) {
    this.holder = holder;
    holder.error = Utils.findRequiredViewAsType(source, R.id.errorString, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.ErrorListItemViewHolder holder = this.holder;
    // Nulling the stored holder first makes a second unbind throw instead of quietly doing
    // nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.error = null;
  }
}
