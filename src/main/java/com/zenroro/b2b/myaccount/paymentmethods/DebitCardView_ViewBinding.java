/*
 * Binds DebitCardView's four view fields to the views found by id under the given source view, and
 * clears them again in unbind. findRequiredViewAsType fails if an id is missing or its view has a
 * different type, naming the quoted field in its message.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class DebitCardView_ViewBinding implements Unbinder {
  private DebitCardView target;

  public DebitCardView_ViewBinding(DebitCardView target, View source) {
    this.target = target;

    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardImage'", AppCompatImageView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", CustomTextView.class);
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", CustomTextView.class);
    target.validThru = Utils.findRequiredViewAsType(source, R.id.valid_thru, "field 'validThru'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DebitCardView target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the reference to null first marks this binding as spent before the fields are
    // cleared.
    this.target = null;

    // Clearing the fields lets the bound views be collected once their layout is gone, while the
    // DebitCardView object itself can live on.
    target.cardImage = null;
    target.cardNumber = null;
    target.cardHolderName = null;
    target.validThru = null;
  }
}
