/*
 * Binds OtpDialogView's progress bar, input holder and timer text from the inflated view after the
 * parent binding has bound its own fields. On unbind it clears them in the reverse order, its own
 * fields first and then the parent's.
 */
package com.zenroro.b2b.checkout.otp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView_ViewBinding;

public class OtpDialogView_ViewBinding extends CVVDialogView_ViewBinding {
  private OtpDialogView target;

  public OtpDialogView_ViewBinding(OtpDialogView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the view.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.otpLyt = Utils.findRequiredView(source, com.nnnow.arvind.R.id.input_holder, "field 'otpLyt'");
    target.txTimer = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.txtTimer, "field 'txTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    OtpDialogView target = this.target;
    // A second unbind throws. target is cleared before the fields so the check catches a repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.otpLyt = null;
    target.txTimer = null;

    super.unbind();
  }
}
