/*
 * Extends the HeaderView binding: the superclass constructor first binds the title and the button
 * clicks, then this class binds the header holder, the progress layout and a second reference to
 * the tool bar title.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ScanAndShopActivityView_ViewBinding extends HeaderView_ViewBinding {
  private ScanAndShopActivityView target;

  public ScanAndShopActivityView_ViewBinding(ScanAndShopActivityView target, View source) {
    super(target, source);

    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.header_holder, "field 'headerView'");
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanAndShopActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.toolBarTitle = null;
    target.progressBar = null;

    // This class clears its own fields first and runs the superclass unbind last, which releases
    // the button listeners; each class keeps its own target, so each performs its own
    // already-cleared check.
    super.unbind();
  }
}
