/*
 * Fills RefundDetailsView's fields with views found by id in the inflated layout. Both add-NEFT
 * buttons are wired to onAddNeftClick through debouncing click listeners, and references to those
 * two views are kept. unbind nulls all seven bound fields, detaches both listeners and then lets
 * the parent binding unbind. Calling it twice throws IllegalStateException.
 */
package com.zenroro.b2b.returns.refund;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class RefundDetailsView_ViewBinding extends ProgressView_ViewBinding {
  private RefundDetailsView target;

  /**
   * Kept, with addNeft2Button, so that unbind can detach the button's listener.
   */
  private View addNeft1Button;

  private View addNeft2Button;

  public RefundDetailsView_ViewBinding(final RefundDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequired lookup throws if the layout lacks the id, naming the field in the
    // description.
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", CustomTextView.class);
    target.sourceLabel = Utils.findRequiredViewAsType(source, R.id.source_label, "field 'sourceLabel'", CustomTextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'", CustomTextView.class);
    View view;
    // The view is assigned inline, so the same found view is cast into addNeft1 and then receives
    // the click listener. The local variable is reused for the second button below.
    target.addNeft1 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_neft_btn_1, "field 'addNeft1' and method 'onAddNeftClick'"), R.id.add_neft_btn_1, "field 'addNeft1'", CustomTextView.class);
    addNeft1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onAddNeftClick();
      }
    });
    target.addNeft2 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_neft_btn_2, "field 'addNeft2' and method 'onAddNeftClick'"), R.id.add_neft_btn_2, "field 'addNeft2'", CustomTextView.class);
    addNeft2Button = view;
    // The second button calls the same onAddNeftClick, so the two buttons are indistinguishable to
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onAddNeftClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RefundDetailsView target = this.target;
    // Clearing target marks the binding as used, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundAmount = null;
    target.sourceLabel = null;
    target.sourceText = null;
    target.addNeft1 = null;
    target.addNeft2 = null;
    target.recyclerView = null;
    target.content = null;

    // The listeners are removed so clicks can no longer reach the cleared target.
    addNeft1Button.setOnClickListener(null);
    addNeft1Button = null;
    addNeft2Button.setOnClickListener(null);
    addNeft2Button = null;

    super.unbind();
  }
}
