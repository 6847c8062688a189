/*
 * Binds the views of a coupon failure message. When its add-products button is clicked, it
 * dispatches a CouponDetailEvent through the APPNucleus dispatcher, carrying the coupon last
 * passed to setDetails.
 */
package com.zenroro.b2b.checkout.promotions.newpromo.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.promotions.newpromo.model.CouponDetails;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import promotions.CouponDetailEvent;

public class CouponFaliureView extends BaseView {
    @BindView(R.id.faliure_message)
    public AppCompatTextView faliureMessage;
    @BindView(R.id.faliure_description)
    public AppCompatTextView faliureDescription;
    @BindView(R.id.add_products_cta)
    public AppCompatTextView addProductsCta;

    /**
     * One event object is reused for every click, and each dispatch first overwrites its coupon.
     */
    final CouponDetailEvent event = new CouponDetailEvent(null);
    CouponDetails details;

    public CouponFaliureView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.coupon_faliure_layout;
    }

    @Override
    protected void init() {
        super.init();
    }

    public void setDetails(CouponDetails details) {
        this.details = details;
    }

    @OnClick
    void onClick(){
        // If setDetails was never called, details is still null, and that null is what setCoupon
        // receives.
        event.setCoupon(details);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}
