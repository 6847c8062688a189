/*
 * Attaches the brand tile's image view to BrandViewHolder.brandImage on top of the shared
 * favourite-button binding, and clears it again on unbind. The view must exist and be an
 * AppCompatImageView, or binding throws.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class BrandAdapter$BrandViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
  private BrandAdapter.BrandViewHolder target;

  public BrandAdapter$BrandViewHolder_ViewBinding(BrandAdapter.BrandViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BrandAdapter.BrandViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;

    super.unbind();
  }
}
