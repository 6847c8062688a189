/*
 * Binds and later clears the view's progress bar for ButterKnife.
 */
package com.zenroro.b2b.redirection;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class UrlRedirectionView_ViewBinding implements Unbinder {
  private UrlRedirectionView target;

  public UrlRedirectionView_ViewBinding(UrlRedirectionView target, View source) {
    this.target = target;

    // The view must exist in the inflated layout; findRequiredViewAsType fails if the id is
    // missing or the type differs.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UrlRedirectionView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
