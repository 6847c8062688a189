/*
 * Binds OtpView's fields to layout views by id and wires three click targets: resend to
 * callResendOtp, use-password to navEvent, and done_cta to validateOtp. Each click goes through a
 * debouncing listener that drops rapid repeat clicks. Required lookups throw if an id is absent,
 * with the quoted field or method in the message. unbind clears the fields and listeners and may
 * run only once.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class OtpView_ViewBinding extends LoginContainerView_ViewBinding {
  private OtpView target;

  private View resendView;

  private View usePasswordView;

  private View doneView;

  public OtpView_ViewBinding(OtpView target, View view) {
    super(target, view);
    this.target = target;

    target.otpLayout = Utils.findRequiredView(view, R.id.form_holder, "field 'otpLayout'");
    target.header = Utils.findRequiredViewAsType(view, R.id.header_secondary, "field 'header'", TextView.class);
    // One view serves as both the resend field and the callResendOtp click target, so the lookup
    // message names both.
    View view1 = Utils.findRequiredView(view, R.id.txvResend, "field 'resend' and method 'callResendOtp'");
    target.resend = Utils.castView(view1, 
        R.id.txvResend, "field 'resend'", TextView.class);
    resendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callResendOtp();
      }
    });
    target.txTimer = Utils.findRequiredViewAsType(view, R.id.txTimer, "field 'txTimer'", AppCompatTextView.class);
    target.llResend = Utils.findRequiredViewAsType(view, R.id.ll_resend, "field 'llResend'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.header, "field 'title'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.txvUsePassword, "field 'usePassword' and method 'navEvent'");
    target.usePassword = Utils.castView(view2, 
        R.id.txvUsePassword, "field 'usePassword'", TextView.class);
    usePasswordView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navEvent();
      }
    });
    target.progress = Utils.findRequiredView(view, R.id.progress_layout, "field 'progress'");

    // view1 is reused for done_cta, which has a click handler but no field in OtpView.
    view1 = Utils.findRequiredView(view, R.id.done_cta, "method 'validateOtp'");
    doneView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOtp();
      }
    });
  }

  @Override
  public void unbind() {
    OtpView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpLayout = null;
    target.header = null;
    target.resend = null;
    target.txTimer = null;
    target.llResend = null;
    target.title = null;
    target.usePassword = null;
    target.progress = null;

    // Listeners are removed so the views stop holding the OtpView through their anonymous click
    // handlers.
    resendView.setOnClickListener(null);
    resendView = null;
    usePasswordView.setOnClickListener(null);
    usePasswordView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
