/*
 * Binds SignInView to its layout: the close button is looked up as an AppCompatImageView, and the
 * forgot-password CTA gets a debounced listener calling onNavigationItemClick with the tapped
 * view. unbind clears both plus the parent binding, and throws if called twice.
 */
package com.zenroro.b2b.myaccount.login.signin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class SignInView_ViewBinding extends LoginContainerView_ViewBinding {
  private SignInView target;

  private View forgotPasswordView;

  public SignInView_ViewBinding(SignInView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not an AppCompatImageView.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password_cta, "method 'onNavigationItemClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the handler choose the navigation type from its id.
        target.onNavigationItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    super.unbind();
  }
}
