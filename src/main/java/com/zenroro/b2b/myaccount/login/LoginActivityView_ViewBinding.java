/*
 * Binds LoginActivityView's contentView to the content_frame FrameLayout in the source view,
 * failing if it is missing or of another type. unbind clears the field and throws if called a
 * second time.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class LoginActivityView_ViewBinding extends ProgressView_ViewBinding {
  private LoginActivityView target;

  public LoginActivityView_ViewBinding(LoginActivityView target, View source) {
    super(target, source);

    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivityView target = this.target;
    // The target is nulled on the first unbind, so a repeated unbind is reported instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;

    super.unbind();
  }
}
