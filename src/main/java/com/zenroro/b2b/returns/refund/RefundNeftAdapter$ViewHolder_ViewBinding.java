/*
 * Fills RefundNeftAdapter.ViewHolder's six text fields and its checkbox with views found by id in
 * a tile. Clicks on the acc_remove view go to onRemoveClick through a debouncing listener. The
 * holder has no field for the remove view; only this binding keeps it, so that unbind can detach
 * its listener. The class implements Unbinder directly, so there is no parent binding to release.
 */
package com.zenroro.b2b.returns.refund;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class RefundNeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundNeftAdapter.ViewHolder target;

  private View removeButton;

  public RefundNeftAdapter$ViewHolder_ViewBinding(RefundNeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.holderName = Utils.findRequiredViewAsType(source, R.id.acc_holder_name, "field 'holderName'", CustomTextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.acc_bank_name, "field 'bankName'", CustomTextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.acc_number, "field 'accountNumber'", CustomTextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.acc_branch_name, "field 'branchName'", CustomTextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.acc_ifsc, "field 'ifscCode'", CustomTextView.class);
    target.accountNature = Utils.findRequiredViewAsType(source, R.id.acc_nature, "field 'accountNature'", CustomTextView.class);
    // The checkbox is only bound as a field; this binding gives it no listener.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.acc_radio, "field 'radioButton'", AppCompatCheckBox.class);
    View view;
    // The description names only the method, because no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.acc_remove, "method 'onRemoveClick'");
    removeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RefundNeftAdapter.ViewHolder target = this.target;
    // Clearing target makes a second unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderName = null;
    target.bankName = null;
    target.accountNumber = null;
    target.branchName = null;
    target.ifscCode = null;
    target.accountNature = null;
    target.radioButton = null;

    // Detaching the listener stops a recycled tile from calling onRemoveClick on a cleared holder.
    removeButton.setOnClickListener(null);
    removeButton = null;
  }
}
