/*
 * Looks up the four views the loyalty row needs (checkbox, earned-points text, remaining-payable
 * text and info icon), assigns them to the holder's fields and nulls them all on unbind. Every
 * lookup is required, so the layout must contain all four ids with matching view types.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class PaymentOptionFragmentAdapter$LoyaltyViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.LoyaltyViewHolder holder;

  public PaymentOptionFragmentAdapter$LoyaltyViewHolder_ViewBinding(PaymentOptionFragmentAdapter.LoyaltyViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws if the id is absent or the view is not of the named class, and the quoted
    // field name appears in that error.
    holder.loyaltyCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_loyalty, "field 'loyaltyCheckbox'", CheckBox.class);
    holder.txvLoyaltyEarned = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyEarned, "field 'txvLoyaltyEarned'", TextView.class);
    holder.txvRemainingPayable = Utils.findRequiredViewAsType(source, R.id.txvRemainingPayable, "field 'txvRemainingPayable'", TextView.class);
    holder.loyaltyInfo = Utils.findRequiredViewAsType(source, R.id.imvLoyaltyInfo, "field 'loyaltyInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.LoyaltyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing fields makes any later unbind fail fast.
    this.holder = null;
    holder.loyaltyCheckbox = null;
    holder.txvLoyaltyEarned = null;
    holder.txvRemainingPayable = null;
    holder.loyaltyInfo = null;
  }
}
