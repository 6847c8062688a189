/*
 * Butter Knife binding that finds the product container and wires the empty-state button and the
 * toolbar back button to ProductLoaderView.onClickBack through debouncing listeners. The
 * constructor binds the parent's views first. unbind clears the fields and listeners, then lets
 * the parent clear its own views.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ProductLoaderView_ViewBinding extends ProgressView_ViewBinding {
  private ProductLoaderView target;

  private View emptyViewCta;

  private View toolBarBackButton;

  public ProductLoaderView_ViewBinding(ProductLoaderView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or is not a LinearLayout.
    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_option_container, "field 'productContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view_cta, "method 'onClickBack'");
    emptyViewCta = view;
    // Both buttons pass the clicked view, so onClickBack can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onClickBack'");
    toolBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductLoaderView target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the target.
    emptyViewCta.setOnClickListener(null);
    emptyViewCta = null;
    toolBarBackButton.setOnClickListener(null);
    toolBarBackButton = null;

    super.unbind();
  }
}
