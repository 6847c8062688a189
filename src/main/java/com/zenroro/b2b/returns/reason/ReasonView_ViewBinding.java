/*
 * Fills ReasonView's annotated fields with views found by id in the inflated layout. Clicks on the
 * spinner mask are routed to onReasonSpinnerClick through a debouncing listener. unbind nulls the
 * bound fields, detaches that listener and then unbinds the parent. A second unbind throws
 * IllegalStateException.
 */
package com.zenroro.b2b.returns.reason;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class ReasonView_ViewBinding extends ProgressView_ViewBinding {
  private ReasonView target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View spinnerClickView;

  public ReasonView_ViewBinding(final ReasonView target, View source) {
    super(target, source);

    this.target = target;

    // A findRequired lookup throws if the layout lacks the id, naming the field in the
    // description.
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", NestedScrollView.class);
    View view;
    // The same found view is cast into spinnerMask and then becomes the click source.
    target.spinnerMask = Utils.castView(view = Utils.findRequiredView(source, R.id.return_reason_spinner_mask, "field 'spinnerMask' and method 'onReasonSpinnerClick'"), R.id.return_reason_spinner_mask, "field 'spinnerMask'", AppCompatEditText.class);
    spinnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onReasonSpinnerClick();
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.retun_reason_comments, "field 'comments'", AppCompatEditText.class);
    target.title = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.title, "field 'title'", CustomTextView.class);
    target.spinnerAnchor = Utils.findRequiredView(source, R.id.return_spinner_anchor, "field 'spinnerAnchor'");
  }

  @Override
  public void unbind() {
    ReasonView target = this.target;
    // Clearing target marks the binding as used, so a repeat call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMain = null;
    target.spinnerMask = null;
    target.comments = null;
    target.title = null;
    target.spinnerAnchor = null;

    // The listener is removed so clicks can no longer reach the cleared target.
    spinnerClickView.setOnClickListener(null);
    spinnerClickView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
