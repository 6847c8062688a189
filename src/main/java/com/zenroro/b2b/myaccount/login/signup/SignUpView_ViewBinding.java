/*
 * Connects SignUpView's spinner, progress overlay and gender error text to views in the source
 * layout, after the base container's bindings, and clears them again on unbind. findRequired
 * lookups fail if an id is missing from the layout.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class SignUpView_ViewBinding extends LoginContainerView_ViewBinding {
  private SignUpView target;

  public SignUpView_ViewBinding(SignUpView target, View source) {
    super(target, source);
    this.target = target;
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", AppCompatSpinner.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.errorGender = Utils.findRequiredViewAsType(source, R.id.genderSelectError, "field 'errorGender'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpView target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerGender = null;
    target.progress = null;
    target.errorGender = null;

    super.unbind();
  }
}
