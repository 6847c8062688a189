/*
 * ButterKnife binding that adds lookups for the message and title text views on top of the parent
 * binding, and clears them again on unbind.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class UPIDialogView_ViewBinding extends CVVDialogView_ViewBinding {
  private UPIDialogView dialogView;

  public UPIDialogView_ViewBinding(UPIDialogView target, View source) {
    super(target, source);

    this.dialogView = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'messageView'", CustomTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleView'", CustomTextView.class);
  }

  @Override public void unbind() {
    UPIDialogView target = this.dialogView;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialogView = null;

    target.messageView = null;
    target.titleView = null;

    // The parent's bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
