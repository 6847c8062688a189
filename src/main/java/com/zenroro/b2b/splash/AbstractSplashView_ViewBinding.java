/*
 * ButterKnife binding for AbstractSplashView. The constructor looks up the progress bar, retry
 * holder and retry button in the inflated source, and a required view that is missing throws. A
 * debouncing click listener on the retry button calls onRetryClick. unbind clears the fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.zenroro.b2b.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class AbstractSplashView_ViewBinding implements Unbinder {
  private AbstractSplashView target;

  private View retryButtonView;

  public AbstractSplashView_ViewBinding(final AbstractSplashView target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing.
    target.splashProgress = Utils.findRequiredViewAsType(source, R.id.splash_progress, "field 'splashProgress'", ProgressBar.class);
    target.retryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'retryHolder'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    // The button is kept so unbind can remove its listener.
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractSplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.splashProgress = null;
    target.retryHolder = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
