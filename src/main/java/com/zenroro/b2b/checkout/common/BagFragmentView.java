/*
 * Shows the bag's price breakup and coupon row above the product list that ProgressiveListView
 * manages. The view subscribes to OVERVIEW_CHANGED_EVENT in createView and unsubscribes in
 * onDestroyView, and each overview it hears rewrites the subtotal, discount, shipping, total and
 * coupon fields. Coupon clicks go out through the app dispatcher as one reused click event whose
 * TYPE extra tells the two actions apart, and the empty state's button dispatches an event of its
 * own.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.events.OverviewEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.model.mybag.Overview;

/**
 * The bag's products with the price breakup of the bag (its {@link OverviewEvent}s) and the coupon: "view offers"
 * loads the offers that apply, the cross takes the applied coupon off. An empty bag leads to the favourites.
 */
public class BagFragmentView extends ProgressiveListView<LinearLayoutManager> implements EventListener {

    @BindView(R.id.bag_subtotal)
    AppCompatTextView subtotal;

    @BindView(R.id.discount)
    AppCompatTextView discount;

    @BindView(R.id.shipping_charges)
    AppCompatTextView shippingCharges;

    @BindView(R.id.total_price)
    AppCompatTextView total;

    @BindView(R.id.coupon_code)
    AppCompatTextView couponCode;

    @BindView(R.id.remove_coupon)
    View removeCoupon;

    /**
     * One event and one bundle serve every click: each send overwrites TYPE before dispatching, so
     * a listener that keeps the bundle sees only the latest type.
     */
    private final CoreEvent clickEvent = new CoreEvent(BagAbstractFragment.CART_ITEM_CLICK_EVENT, new Bundle());

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // Registered only for OVERVIEW_CHANGED_EVENT, which is what lets onEvent cast every event
        // it gets to OverviewEvent.
        APPNucleus.getmDispatcher().addEventListener(OverviewEvent.OVERVIEW_CHANGED_EVENT, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.bag_fragment_layout;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(view.getContext());
    }

    @Override
    protected String getEmptyTitle() {
        return "That’s one really empty bag...";
    }

    @Override
    protected String getEmptyMessage() {
        return "Add the ones you love from your favourites";
    }

    @Override
    public void showEmptyState(String message) {
        // The empty layout and its call-to-action are made visible after the base class sets up
        // the empty state; the click listener is replaced on each call, not stacked.
        super.showEmptyState(message);
        progressLayout.setVisibility(View.VISIBLE);
        emptyCTA.setVisibility(View.VISIBLE);
        emptyCTA.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EMPTY_VIEW_CTA_EVENT", null)));
    }

    @Override
    public void onEvent(Event event) {
        Overview overview = ((OverviewEvent) event).getOverview();
        // A null overview leaves the previous figures on screen.
        if (overview == null) {
            return;
        }
        subtotal.setText(formatPrice(overview.subtotal));
        discount.setText("- " + formatPrice(overview.discounts));
        // A shipping cost of zero or less reads "FREE"; a positive one is formatted like the other
        // prices.
        shippingCharges.setText(overview.shippingCost > 0 ? formatPrice(overview.shippingCost) : "FREE");
        total.setText(formatPrice(overview.total));
        // With no coupon applied, the row invites one and the cross is hidden.
        couponCode.setText(overview.isCouponApplied ? overview.couponCode : "Apply coupon");
        removeCoupon.setVisibility(overview.isCouponApplied ? View.VISIBLE : View.GONE);
    }

    private static String formatPrice(double price) {
        return "Rs. " + StringUtils.getTrimmedFloatString(price);
    }

    @OnClick(R.id.coupon_code)
    void onViewOffersClick() {
        sendClick(2);
    }

    @OnClick(R.id.remove_coupon)
    void onRemoveCouponClick() {
        sendClick(3);
    }

    /**
     * Sends TYPE 2 for a tap on the coupon row and 3 for a tap on the cross, both on the shared
     * clickEvent.
     */
    private void sendClick(int type) {
        clickEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before the base teardown, matching the subscription made in createView, so
        // the dispatcher stops holding this view.
        APPNucleus.getmDispatcher().removeEventListener(OverviewEvent.OVERVIEW_CHANGED_EVENT, this);
        super.onDestroyView();
    }
}
