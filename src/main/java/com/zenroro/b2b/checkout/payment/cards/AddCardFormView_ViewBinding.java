/*
 * Binds AddCardFormView to its layout in ButterKnife style. The constructor finds each required
 * view by id, casts it into the target's field, and attaches listeners that forward to the form's
 * handlers; unbind detaches those listeners and nulls every reference. Views that carry a handler
 * are kept as plain Views, so unbind can remove the exact watcher or click listener it added. Text
 * watchers forward only onTextChanged, and month, year and info clicks go through debouncing
 * listeners. Only one unbind is allowed; a second call throws.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomCheckBox;
import com.zenroro.b2b.views.CustomTextView;

public class AddCardFormView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private AddCardFormView target;

  /**
   * Each view below is kept only so unbind can detach its listener.
   */
  private View cardNumberView;

  /**
   * The watcher instances are kept because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher cardNumberWatcher;

  private View cardHolderNameView;

  private TextWatcher cardHolderNameWatcher;

  private View cardMonthView;

  private View cardYearView;

  private View cardCvvView;

  private TextWatcher cardCvvWatcher;

  private View moreInfoView;

  public AddCardFormView_ViewBinding(final AddCardFormView target, View source) {
    this.target = target;

    int view;
    view = R.id.card_icon;
    target.cardIcon = Utils.findRequiredViewAsType(source, view, "field 'cardIcon'", AppCompatImageView.class);
    view = R.id.card_number_input;
    // findRequiredView throws if the id is missing, and castView then checks the type. The
    // description string only labels the error.
    cardNumberView = Utils.findRequiredView(source, view, "field 'cardNumber' and method 'onCardNumberCahnged'");
    target.cardNumber = Utils.castView(cardNumberView, view, "field 'cardNumber'", AppCompatEditText.class);
    // Only onTextChanged forwards, so onCardNumberCahnged runs on every edit, including
    // programmatic setText calls such as those in populateCard.
    cardNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNumberCahnged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) cardNumberView).addTextChangedListener(cardNumberWatcher);
    view = R.id.card_holder_name_input;
    cardHolderNameView = Utils.findRequiredView(source, view, "field 'cardHolderName' and method 'onCardNameChanged'");
    target.cardHolderName = Utils.castView(cardHolderNameView, view, "field 'cardHolderName'", AppCompatEditText.class);
    cardHolderNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) cardHolderNameView).addTextChangedListener(cardHolderNameWatcher);
    view = R.id.card_month_input;
    cardMonthView = Utils.findRequiredView(source, view, "field 'cardMonth' and method 'onDateClick'");
    target.cardMonth = Utils.castView(cardMonthView, view, "field 'cardMonth'", AppCompatEditText.class);
    // Month and year share onDateClick, which tells them apart by the clicked View's id.
    cardMonthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = R.id.card_year_input;
    cardYearView = Utils.findRequiredView(source, view, "field 'cardYear' and method 'onDateClick'");
    target.cardYear = Utils.castView(cardYearView, view, "field 'cardYear'", AppCompatEditText.class);
    cardYearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = R.id.card_cvv_input;
    // This watcher calls onCardNameCVVChanged, which clears only the CVV error.
    cardCvvView = Utils.findRequiredView(source, view, "field 'cardCVV' and method 'onCardNameCVVChanged'");
    target.cardCVV = Utils.castView(cardCvvView, view, "field 'cardCVV'", AppCompatEditText.class);
    cardCvvWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNameCVVChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) cardCvvView).addTextChangedListener(cardCvvWatcher);
    // Error labels and the checkbox need no listener, so each is found and cast in one step.
    view = R.id.card_number_error;
    target.cardNumberError = Utils.findRequiredViewAsType(source, view, "field 'cardNumberError'", CustomTextView.class);
    view = R.id.card_name_error;
    target.cardNameError = Utils.findRequiredViewAsType(source, view, "field 'cardNameError'", CustomTextView.class);
    view = R.id.exp_error;
    target.expiryError = Utils.findRequiredViewAsType(source, view, "field 'expiryError'", CustomTextView.class);
    view = R.id.cvv_error;
    target.cardCVVError = Utils.findRequiredViewAsType(source, view, "field 'cardCVVError'", CustomTextView.class);
    view = R.id.save_card;
    target.saveCartd = Utils.findRequiredViewAsType(source, view, "field 'saveCartd'", CustomCheckBox.class);
    view = R.id.more_price_info;
    // The info view only needs a click handler and is not assigned to any form field.
    moreInfoView = Utils.findRequiredView(source, view, "method 'onInfoClick'");
    moreInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeat call fails the check above.
    this.target = null;

    // Nulling the fields leaves the form holding no references to the unbound views.
    target.cardIcon = null;
    target.cardNumber = null;
    target.cardHolderName = null;
    target.cardMonth = null;
    target.cardYear = null;
    target.cardCVV = null;
    target.cardNumberError = null;
    target.cardNameError = null;
    target.expiryError = null;
    target.cardCVVError = null;
    target.saveCartd = null;

    ((TextView) cardNumberView).removeTextChangedListener(cardNumberWatcher);
    cardNumberWatcher = null;
    cardNumberView = null;
    ((TextView) cardHolderNameView).removeTextChangedListener(cardHolderNameWatcher);
    cardHolderNameWatcher = null;
    cardHolderNameView = null;
    // Click listeners are cleared by setting null, while the watchers above had to be removed by
    // instance.
    cardMonthView.setOnClickListener(null);
    cardMonthView = null;
    cardYearView.setOnClickListener(null);
    cardYearView = null;
    ((TextView) cardCvvView).removeTextChangedListener(cardCvvWatcher);
    cardCvvWatcher = null;
    cardCvvView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
