/*
 * Butterknife-style binder for NoNetworkView. The constructor finds the status text and retry
 * button in the inflated source view and attaches a debounced click listener that calls onRetry.
 * unbind removes that listener and clears the references.
 */
package com.zenroro.b2b.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class NoNetworkView_ViewBinding implements Unbinder {
  private NoNetworkView target;

  private View retryView;

  public NoNetworkView_ViewBinding(NoNetworkView target, View source) {
    this.target = target;

    target.statusText = Utils.findRequiredViewAsType(source, R.id.connection_status_text, "field 'statusText'", AppCompatTextView.class);
    retryView = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetry'");
    // The debouncing listener ignores rapid repeat taps, so a burst of clicks produces one retry
    // event.
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    NoNetworkView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
