/*
 * Fills a ProgressView's fields from the views under a source view. It wires retry_button clicks
 * to onRetryClick through a debouncing listener, which drops repeat taps in quick succession.
 * progress_bar is looked up in the com.facebook.R ids imported here, the others in the app's R.
 * unbind nulls every field, detaches the listener, and can run once.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;
import com.zenroro.b2b.views.CustomTextView;

public class ProgressView_ViewBinding implements Unbinder {
  private ProgressView target;

  private View retryButtonView;

  public ProgressView_ViewBinding(final ProgressView target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredView(source, com.nnnow.arvind.R.id.progress_layout, "field 'progressLayout'");
    target.emptyErrorTitle = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.empty_error_title, "field 'emptyErrorTitle'", AppCompatTextView.class);
    target.emptyStateImage = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.empty_state_image, "field 'emptyStateImage'", AppCompatImageView.class);
    target.emptyErrorMessage = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.empty_error_message, "field 'emptyErrorMessage'", AppCompatTextView.class);
    // empty_view_cta is optional, so emptyCTA is null when a subclass layout lacks that id, and
    // code using it must check for null.
    target.emptyCTA = Utils.findOptionalViewAsType(source, com.nnnow.arvind.R.id.empty_view_cta, "field 'emptyCTA'", CustomTextView.class);
    target.retryHolder = Utils.findRequiredView(source, com.nnnow.arvind.R.id.retry_holder, "field 'retryHolder'");
    // retry_button is only wired for clicks, not stored on a target field; this reference is kept
    // here so unbind can detach the listener.
    view = Utils.findRequiredView(source, com.nnnow.arvind.R.id.retry_button, "method 'onRetryClick'");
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
    ProgressView target = this.target;
    // Throws on a second unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressLayout = null;
    target.emptyErrorTitle = null;
    target.emptyStateImage = null;
    target.emptyErrorMessage = null;
    target.emptyCTA = null;
    target.retryHolder = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
