/*
 * Binds the EMI button and its container by id, throwing if either is missing. unbind clears both
 * fields and throws if called twice.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.rallerel.merchantsdk.components.RallerelEmiInfoButton;

public class PDPRallerelInfoView_ViewBinding implements Unbinder {
  private PDPRallerelInfoView target;

  public PDPRallerelInfoView_ViewBinding(PDPRallerelInfoView target, View source) {
    this.target = target;

    target.rallerelButton = Utils.findRequiredViewAsType(source, R.id.rallerelButton, "field 'rallerelButton'", RallerelEmiInfoButton.class);
    target.rallerelContainer = Utils.findRequiredViewAsType(source, R.id.rallerel_container, "field 'rallerelContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PDPRallerelInfoView target = this.target;
    // Clearing target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rallerelButton = null;
    target.rallerelContainer = null;
  }
}
