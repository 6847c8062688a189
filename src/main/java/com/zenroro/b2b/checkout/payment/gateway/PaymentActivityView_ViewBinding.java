/*
 * Binds and releases the payment WebView for PaymentActivityView, on top of the parent's toolbar
 * bindings.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class PaymentActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
  private PaymentActivityView target;

  public PaymentActivityView_ViewBinding(PaymentActivityView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no payment_web_view or that view is not a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentActivityView target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // This class clears its own field before the parent releases its bindings.
    super.unbind();
  }
}
