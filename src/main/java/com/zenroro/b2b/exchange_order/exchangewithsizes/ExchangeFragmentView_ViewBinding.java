/*
 * Butterknife-style binder for ExchangeFragmentView. The constructor finds each required view in
 * the inflated source by id and stores it in the matching package-private field. unbind nulls all
 * seven fields so the view no longer holds the hierarchy. findRequiredViewAsType fails with the
 * given field description when an id is missing or has the wrong type. No click listeners are
 * bound here, because ExchangeFragmentView.init sets its own.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ExchangeFragmentView_ViewBinding implements Unbinder {
  private ExchangeFragmentView target;

  public ExchangeFragmentView_ViewBinding(ExchangeFragmentView target, View source) {
    this.target = target;

    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeList'", RecyclerView.class);
    target.txvGreetCustomer = Utils.findRequiredViewAsType(source, R.id.txv_greet_customer, "field 'txvGreetCustomer'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", RelativeLayout.class);
    target.sizeSelect = Utils.findRequiredViewAsType(source, R.id.txv_size_select, "field 'sizeSelect'", TextView.class);
    target.sizeMessage = Utils.findRequiredViewAsType(source, R.id.txv_select_size, "field 'sizeMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ExchangeFragmentView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeList = null;
    target.txvGreetCustomer = null;
    target.submitButton = null;
    target.closeButton = null;
    target.progressBar = null;
    target.sizeSelect = null;
    target.sizeMessage = null;
  }
}
