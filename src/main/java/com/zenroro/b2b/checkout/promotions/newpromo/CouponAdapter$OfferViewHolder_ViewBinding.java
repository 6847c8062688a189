/*
 * Binds an offer row's text and image views and wires its three buttons to the holder. The apply
 * button goes to onClick, the add-products button to onClickThis, and the terms button to
 * onTnCClick, which also gets the tapped view as its popup anchor. Each button view is kept in a
 * field only so that unbind can remove its listener. Every lookup is required, so a layout lacking
 * any of these ids fails when the holder is created.
 */
package com.zenroro.b2b.checkout.promotions.newpromo;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class CouponAdapter$OfferViewHolder_ViewBinding implements Unbinder {
    private CouponAdapter.OfferViewHolder target;

    private View promoCtaView;
    private View addProductsView;
    private View tncCtaView;

    public CouponAdapter$OfferViewHolder_ViewBinding(CouponAdapter.OfferViewHolder target, View source) {
        this.target = target;

        target.offerText = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'offerText'", AppCompatTextView.class);
        target.offerCode = Utils.findRequiredViewAsType(source, R.id.coupon_code_text, "field 'offerCode'", AppCompatTextView.class);
        target.couponDuration = Utils.findRequiredViewAsType(source, R.id.coupon_duration, "field 'couponDuration'", AppCompatTextView.class);
        target.savingText = Utils.findRequiredViewAsType(source, R.id.saving_text, "field 'savingText'", AppCompatTextView.class);
        target.couponHeader = Utils.findRequiredViewAsType(source, R.id.coupon_header, "field 'couponHeader'", AppCompatTextView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // untyped view is needed afterwards to attach the listener and later detach it.
        View view1 = Utils.findRequiredView(source, R.id.apply_promo_cta, "field 'promoCta' and method 'onClick'");
        target.promoCta = Utils.castView(view1, R.id.apply_promo_cta, "field 'promoCta'", AppCompatTextView.class);
        promoCtaView = view1;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on apply dispatches the submit event once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.couponImage = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'couponImage'", AppCompatImageView.class);

        View view2 = Utils.findRequiredView(source, R.id.add_productes_cta, "field 'addProducts' and method 'onClickThis'");
        target.addProducts = Utils.castView(view2, R.id.add_productes_cta, "field 'addProducts'", AppCompatTextView.class);
        addProductsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickThis();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tnc_cta, "field 'tncCta' and method 'onTnCClick'");
        target.tncCta = Utils.castView(view3, R.id.tnc_cta, "field 'tncCta'", AppCompatTextView.class);
        tncCtaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because the terms popup is positioned relative to
                // it.
                target.onTnCClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponAdapter.OfferViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offerText = null;
        target.offerCode = null;
        target.couponDuration = null;
        target.savingText = null;
        target.couponHeader = null;
        target.promoCta = null;
        target.couponImage = null;
        target.addProducts = null;
        target.tncCta = null;

        // Removing the listeners drops their references to the holder, so the views no longer call
        // into a holder whose fields are now null.
        promoCtaView.setOnClickListener(null);
        promoCtaView = null;
        addProductsView.setOnClickListener(null);
        addProductsView = null;
        tncCtaView.setOnClickListener(null);
        tncCtaView = null;
    }
}
