/*
 * Connects LoginContainerView to its layout: it assigns formHolder and doneCTA, and routes clicks
 * on done_cta and close_button to the target's onCTA. The clicked views are kept in fields so
 * unbind can detach their listeners, since close_button has no field on the target. Each lookup
 * fails if the id is missing, and unbind throws when repeated.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class LoginContainerView_ViewBinding extends ProgressView_ViewBinding {
  private LoginContainerView target;

  private View doneCtaView;

  private View closeButtonView;

  public LoginContainerView_ViewBinding(final LoginContainerView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.formHolder = Utils.findRequiredView(source, R.id.form_holder, "field 'formHolder'");
    // One lookup serves both the doneCTA field and the click listener; castView then checks that
    // it is an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.done_cta, "field 'doneCTA' and method 'onCTA'");
    target.doneCTA = Utils.castView(view, R.id.done_cta, "field 'doneCTA'", AppCompatImageView.class);
    doneCtaView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one it has handled, so
    // a quick double tap dispatches one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {

        target.onCTA(arg0);

      }

    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCTA'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {

        target.onCTA(arg0);

      }

    });
  }

  @Override
  public void unbind() {
    LoginContainerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formHolder = null;
    target.doneCTA = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the unbound target.
    doneCtaView.setOnClickListener(null);
    doneCtaView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
