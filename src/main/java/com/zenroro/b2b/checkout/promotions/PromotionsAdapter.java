/*
 * Shows promotions as offer rows of a single view type, and a tap on a row publishes the chosen
 * offer's id as a PROMO_SUBMIT_EVENT. Each holder is created with its own event carrying an empty
 * Bundle, which onPromoClick fills before dispatch. Each holder also hides the eligible-products
 * element and draws the selection indicator as a coloured ring.
 */
package com.zenroro.b2b.checkout.promotions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.offers.OffersAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.business.OfferVOTransform;

public class PromotionsAdapter extends OffersAdapter {

    public PromotionsAdapter(Context context, String pdpInfo, int titleGravity) {
        super(context, pdpInfo, titleGravity);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected PLPAdapter.BaseProductHolder createView(ViewGroup viewGroup, int viewType) {
        // Every holder gets a fresh event and bundle, so an id written by one row never reaches
        // another row's event.
        return new PromotionViewHolder(getLayoutInflater().inflate(getItemLayout(), viewGroup, false), tncPopup, titleGravity, new CoreEvent("PROMO_SUBMIT_EVENT", new Bundle()));
    }




    @Override
    protected int getItemLayout() {
        return R.layout.promotion_item_layout;
    }

    static final class PromotionViewHolder extends OfferViewHolder {
        @BindView(R.id.selection_indicator)
        AppCompatImageView promotion;

        final CoreEvent event;
        final int stoke;

        @OnClick(R.id.promo_container)
        void onPromoClick() {
            // The same bundle is reused on every click, so "DATA" is overwritten with the current
            // offer's id; CLOSE_EVENT is sent before the submit event.
            event.getmExtra().putString("DATA", offer.getId());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(OfferVOTransform vo) {
            vo.setShowEligibleProductVisibility(View.GONE);
            super.update(vo);
        }

        public PromotionViewHolder(View view, PopupWindow window, int titleGravity, CoreEvent event) {
            super(view, window, titleGravity);
            this.event = event;
            // Ring width in pixels, read once from the padding_3 dimension.
            stoke = view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_3);
        }

        @Override
        protected void updateCountBadge() {
            // mutate() gives this row its own drawable state, so the stroke and colour changes do
            // not spread to other views that share the background.
            GradientDrawable drawable = (GradientDrawable) promotion.getBackground().mutate();
            int colorID = pickColor(getCurrentPosition());
            drawable.setStroke(stoke, ContextCompat.getColor(itemView.getContext(), colorID));
            drawable.setColor(Color.TRANSPARENT);
        }

        @Override
        protected String getOfferCode() {
            return offer.getId();
        }
    }
}
