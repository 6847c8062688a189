/*
 * Connects FaqActivityView to its layout for ButterKnife. The toolbar back button's clicks go to
 * onBackClick until unbind removes the listener and both references.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class FaqActivityView_ViewBinding implements Unbinder {
  private FaqActivityView target;

  private View backButtonView;

  public FaqActivityView_ViewBinding(final FaqActivityView target, View source) {
    this.target = target;

    View view;
    // Throws if tool_bar_back_button is absent, so activity_faq must include it.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onBackClick'");
    backButtonView = view;
    // Debouncing drops a tap that follows right after another, so a double tap sends a single
    // close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
