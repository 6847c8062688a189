/*
 * Connects a PasswordView to its inflated layout: the constructor looks up the progress, form and
 * use-OTP views and attaches debounced click listeners calling startOtpFlow, loginUser and
 * onForgotPassword. unbind reverses this, clearing the target's fields and each listener, and may
 * run only once.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class PasswordView_ViewBinding extends LoginContainerView_ViewBinding {
  private PasswordView target;

  private View useOtpView;

  private View forgotPasswordView;

  private View doneView;

  public PasswordView_ViewBinding(PasswordView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when an id is absent, so the layout must contain each id looked up
    // here.
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.passwordLayout = Utils.findRequiredView(source, R.id.form_holder, "field 'passwordLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.txvUseOtp, "field 'txvUseOtp' and method 'startOtpFlow'");
    target.txvUseOtp = Utils.castView(view, R.id.txvUseOtp, "field 'txvUseOtp'", TextView.class);
    useOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOtpFlow();
      }
    });
    // The done button is not stored on the target; only this reference is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.done_cta, "method 'loginUser'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.txvForgotPassword, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordView target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.passwordLayout = null;
    target.txvUseOtp = null;

    useOtpView.setOnClickListener(null);
    useOtpView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
