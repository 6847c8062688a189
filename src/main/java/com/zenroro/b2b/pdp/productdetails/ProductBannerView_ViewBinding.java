/*
 * Binds the optional banner image and routes its clicks to onPDPBannerClick. The view is looked up
 * without a required check, so a layout without it leaves the field null and registers no
 * listener.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ProductBannerView_ViewBinding implements Unbinder {
  private ProductBannerView target;

  private View bannerView;

  public ProductBannerView_ViewBinding(final ProductBannerView target, View source) {
    this.target = target;

    View view;
    // Plain findViewById may return null, and castView passes null through, which matches the
    // field's Nullable contract.
    view = source.findViewById(R.id.iv_product_banner);
    target.productBanner = Utils.castView(view, R.id.iv_product_banner, "field 'productBanner'", AppCompatImageView.class);
    if (view != null) {
      // The view is kept here only so unbind can detach the listener later.
      bannerView = view;
      // The debouncing listener drops rapid repeat taps, so one burst of taps dispatches a single
      // banner event.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPDPBannerClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProductBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productBanner = null;

    // The guard covers layouts where the banner was never found and no listener was set.
    if (bannerView != null) {
      bannerView.setOnClickListener(null);
      bannerView = null;
    }
  }
}
