/*
 * Binds a promotion row's views to its PromotionViewHolder. The selection_indicator image becomes
 * the promotion field, and taps on promo_container call onPromoClick through a debouncing
 * listener; the parent binding has already wired the offer fields.
 */
package com.zenroro.b2b.checkout.promotions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.offers.OffersAdapter$OfferViewHolder_ViewBinding;

public final class PromotionsAdapter$PromotionViewHolder_ViewBinding extends OffersAdapter$OfferViewHolder_ViewBinding {
  private PromotionsAdapter.PromotionViewHolder target;

  private View promoContainerView;

  public PromotionsAdapter$PromotionViewHolder_ViewBinding(
      final PromotionsAdapter.PromotionViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.promotion = Utils.findRequiredViewAsType(source, R.id.selection_indicator, "field 'promotion'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.promo_container, "method 'onPromoClick'");
    promoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionsAdapter.PromotionViewHolder target = this.target;
    // A second unbind is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotion = null;

    promoContainerView.setOnClickListener(null);
    promoContainerView = null;

    // The parent is unbound last, after this class has released its own view and listener.
    super.unbind();
  }
}
