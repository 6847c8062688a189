/*
 * Connects AddNeftView to its layout. Each annotated field is found by resource id and cast, click
 * listeners call the account-type handlers, and focus listeners call the per-field handlers. The
 * views given listeners are kept in fields so unbind can detach them. unbind clears the target's
 * fields and may run only once per binding.
 */
package com.zenroro.b2b.returns.neft;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomCheckedTextView;

public class AddNeftView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been cleared.
   */
  private AddNeftView target;

  /**
   * These views are kept only so unbind can remove the listeners they hold.
   */
  private View savingsClickView;
  private View currentClickView;
  private View nameFocusView;
  private View bankNameFocusView;
  private View accountNumberFocusView;
  private View confirmAccountNumberFocusView;
  private View branchNameFocusView;
  private View ifscFocusView;

  public AddNeftView_ViewBinding(AddNeftView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or its view has another type, so the
    // layout must contain every one of these views.
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ScrollView.class);
    target.holderName = Utils.findRequiredViewAsType(source, R.id.acc_holder_name, "field 'holderName'", TextInputLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.acc_bank_name, "field 'bankName'", TextInputLayout.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.acc_number, "field 'accountNumber'", TextInputLayout.class);
    target.confirmAccNumber = Utils.findRequiredViewAsType(source, R.id.acc_number_confirm, "field 'confirmAccNumber'", TextInputLayout.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.acc_branch_name, "field 'branchName'", TextInputLayout.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.acc_ifsc, "field 'ifscCode'", TextInputLayout.class);
    // Each option view is stored on the target and also given a click listener; the debouncing
    // listener filters out rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.radioSavings, "field 'savings' and method 'onSavingsClick'");
    target.savings = Utils.castView(view, R.id.radioSavings, "field 'savings'", CustomCheckedTextView.class);
    savingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavingsClick();
      }
    });
    // Same wiring as savings, but calling onCurrentClick.
    view = Utils.findRequiredView(source, R.id.radioCurrent, "field 'current' and method 'onCurrentClick'");
    target.current = Utils.castView(view, R.id.radioCurrent, "field 'current'", CustomCheckedTextView.class);
    currentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClick();
      }
    });
    // Focus listeners are attached to the inner text views with the _text ids, not to the
    // TextInputLayouts stored as fields.
    view = Utils.findRequiredView(source, R.id.acc_holder_name_text, "method 'onNameFocusChange'");
    nameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_bank_name_text, "method 'onBAnkNameFocusChange'");
    bankNameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onBAnkNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_number_text, "method 'onAccNumFocusChange'");
    accountNumberFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAccNumFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_number_confirm_text, "method 'onConfirmAccNumFocusChange'");
    confirmAccountNumberFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onConfirmAccNumFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_branch_name_text, "method 'onBranchNameFocusChange'");
    branchNameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onBranchNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_ifsc_text, "method 'onIfscFocusChange'");
    ifscFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onIfscFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    AddNeftView target = this.target;
    // A second unbind throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be released while the target lives on.
    target.contentMain = null;
    target.holderName = null;
    target.bankName = null;
    target.accountNumber = null;
    target.confirmAccNumber = null;
    target.branchName = null;
    target.ifscCode = null;
    target.savings = null;
    target.current = null;

    // The listeners capture target, so removing them is what stops these views from keeping it
    // reachable.
    savingsClickView.setOnClickListener(null);
    savingsClickView = null;
    currentClickView.setOnClickListener(null);
    currentClickView = null;
    nameFocusView.setOnFocusChangeListener(null);
    nameFocusView = null;
    bankNameFocusView.setOnFocusChangeListener(null);
    bankNameFocusView = null;
    accountNumberFocusView.setOnFocusChangeListener(null);
    accountNumberFocusView = null;
    confirmAccountNumberFocusView.setOnFocusChangeListener(null);
    confirmAccountNumberFocusView = null;
    branchNameFocusView.setOnFocusChangeListener(null);
    branchNameFocusView = null;
    ifscFocusView.setOnFocusChangeListener(null);
    ifscFocusView = null;

    // Superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
