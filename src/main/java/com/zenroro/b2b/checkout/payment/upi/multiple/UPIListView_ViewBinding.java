/*
 * ButterKnife binding for UPIListView: it looks up the list, Done button and progress layout, and
 * wires a debounced click to onDoneClick. On unbind it nulls these fields and detaches the click
 * listener before the parent unbind runs.
 */
package com.zenroro.b2b.checkout.payment.upi.multiple;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView_ViewBinding;

public class UPIListView_ViewBinding extends ClosableTitleView_ViewBinding {
  private UPIListView listViewOwner;

  /**
   * The button is kept here so unbind can remove the click listener it set.
   */
  private View doneButtonView2;

  public UPIListView_ViewBinding(final UPIListView target, View source) {
    super(target, source);

    this.listViewOwner = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    // One required lookup serves both the field and the click method, so a missing view's error
    // message names both.
    View view = Utils.findRequiredView(source, R.id.upi_done_button, "field 'upiDoneButton' and method 'onDoneClick'");
    target.upiDoneButton = Utils.castView(view, R.id.upi_done_button, "field 'upiDoneButton'", AppCompatTextView.class);
    this.doneButtonView2 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not dispatch two
    // "UPI_DONE_EVENT"s.
    doneButtonView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
      target.progressBar = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressBar'");
  }

  @Override public void unbind() {
    UPIListView target = this.listViewOwner;
    // A second unbind fails here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.listViewOwner = null;

    target.listView = null;
    target.upiDoneButton = null;
    target.progressBar = null;

    // Detaching the listener stops the button's click handler from holding the view after
    // unbinding.
    this.doneButtonView2.setOnClickListener(null);
    this.doneButtonView2 = null;

    super.unbind();
  }
}
