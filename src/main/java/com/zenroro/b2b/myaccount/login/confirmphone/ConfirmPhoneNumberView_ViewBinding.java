/*
 * Binds the header view of ConfirmPhoneNumberView into its title field and clears that field again
 * on unbind.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class ConfirmPhoneNumberView_ViewBinding extends LoginContainerView_ViewBinding {
  private ConfirmPhoneNumberView target;

  public ConfirmPhoneNumberView_ViewBinding(ConfirmPhoneNumberView target, View source) {
    super(target, source);

    this.target = target;

    // The header view must exist in the layout, because it is looked up as a required view.
    target.title = Utils.findRequiredViewAsType(source, R.id.header, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPhoneNumberView target = this.target;
    // unbind can run only once per binding. A second call throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    super.unbind();
  }
}
