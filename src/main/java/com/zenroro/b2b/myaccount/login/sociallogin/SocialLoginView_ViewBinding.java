/*
 * Butter Knife binding for SocialLoginView. The constructor finds each required view in the
 * source, assigns it to the target's fields, and wires debounced click listeners for the two
 * social buttons and the close button. findRequiredView fails when an id is missing from the
 * layout, so these lookups must match the layout. unbind nulls the fields, detaches the listeners
 * and then releases the parent binding.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class SocialLoginView_ViewBinding extends LoginContainerView_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SocialLoginView target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View loginButtonView;
  private View signInButtonView;
  private View closeButtonView;

  public SocialLoginView_ViewBinding(final SocialLoginView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view is cast into loginButton and also kept in loginButtonView for later listener
    // removal.
    target.loginButton = Utils.castView(view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onGoogleSigninClick'"), R.id.login_button, "field 'loginButton'", RelativeLayout.class);
    loginButtonView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap dispatches one SIGN_IN_CLICK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSigninClick(p0);
      }
    });
    // The Google button is bound the same way and sends its clicks to the same handler, which
    // tells the two apart by view id.
    target.googleLogin = Utils.castView(view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'googleLogin' and method 'onGoogleSigninClick'"), R.id.sign_in_button, "field 'googleLogin'", RelativeLayout.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSigninClick(p0);
      }
    });
    target.orLayout = Utils.findRequiredViewAsType(source, R.id.or_layout, "field 'orLayout'", RelativeLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.done_cta, "field 'btnDone'", ImageView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.tncTextView = Utils.findRequiredViewAsType(source, R.id.txvTnc, "field 'tncTextView'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.txvPrivacy, "field 'privacy'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.form_holder, "field 'content'");

    // The close button gets no field; only its listener is bound, to OnCloseClick.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'OnCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialLoginView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.googleLogin = null;
    target.orLayout = null;
    target.btnDone = null;
    target.progress = null;
    target.tncTextView = null;
    target.privacy = null;
    target.content = null;

    // The listeners are detached so the released views no longer call back into the view.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
