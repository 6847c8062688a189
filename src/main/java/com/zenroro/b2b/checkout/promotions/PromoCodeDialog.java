/*
 * Shows the promo-code dialog. When a coupon list is passed, it shows the list; when none is
 * passed, it shows only a search field with the keyboard up. User actions arrive as dispatcher
 * events: a submit shows a spinner and is re-dispatched as PROMO_CODE_EVENT, and a later fail or
 * COUPON_SUCCESS_EVENT hides the spinner, with the latter filling in the coupon-failure panel.
 * DONE_EVENT is subscribed between onBindView and onUnbindView. The other four event types are
 * subscribed only between onResume and onPause, so this dialog does not receive them while it is
 * paused.
 */
package com.zenroro.b2b.checkout.promotions;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import promotions.CouponDetailListener;
import promotions.CouponEventListener;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.promotions.newpromo.CouponAdapter;
import com.zenroro.b2b.checkout.promotions.newpromo.model.CouponDetails;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.plp.business.CouponVOTransform;

import java.util.List;

import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class PromoCodeDialog extends MVDialogFragment<PromoCodeView> {

    private CouponAdapter couponAdapter;

    private CouponEventListener lifecycleHelper;
    private CouponDetailListener analyticsHelper;

    /**
     * The keyboard opens only when there is no coupon list to pick from; with a non-empty list it
     * stays hidden so the list is visible. A null or empty list under ARGUMENTS counts as no list.
     */
    protected void applySoftInputMode(Dialog dialog) {
        List<Parcelable> couponVOs = getArguments().getParcelableArrayList("ARGUMENTS");
        if (couponVOs == null || couponVOs.isEmpty()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public Class<PromoCodeView> getViewClass() {
        return PromoCodeView.class;
    }

    @Override
    protected void onBindView() {
        CouponVOTransform couponVOTransform = getArguments().getParcelable("ARGUMENTS");
        if (couponVOTransform != null) {
            // The adapter is built once and kept across rebinds, so a later bind reuses it and its
            // data instead of loading them again. With no transform under ARGUMENTS, the list is
            // hidden and focus goes to the search field instead.
            if (couponAdapter == null) {
                couponAdapter = new CouponAdapter(getActivity(), "", 3);
                couponAdapter.setDataprovider(couponVOTransform.getData());
            }
            getview().promoList.setAdapter(couponAdapter);
            getview().searchableView.requestViewFocus();

        } else {
            getview().hidePromoList();
            getview().searchableView.focusSearchField();
        }

        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        NowAnalytics.getInstance().logScreenView(35, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        applySoftInputMode(dialog);
        // Both helpers are created here because DialogFragment calls onCreateDialog before
        // onResume. onResume and onPause call register and unregister on them without a null
        // check.
        if (lifecycleHelper == null) {
            lifecycleHelper = new CouponEventListener((AtomicActivity) getActivity());
        }
        if (analyticsHelper == null) {
            analyticsHelper = new CouponDetailListener((AtomicActivity) getActivity());
        }
        return dialog;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // DONE_EVENT and PROMO_SUBMIT_EVENT take the same path: the event's extras, including the
        // DATA code that the adapter's apply button puts there, are forwarded unchanged as
        // PROMO_CODE_EVENT. The casts to CoreEvent assume the dispatcher delivers CoreEvent
        // instances for these types.
        if (event.getType().equals("DONE_EVENT") || event.getType().equals("PROMO_SUBMIT_EVENT")) {

            // The spinner stays up until a fail or COUPON_SUCCESS_EVENT arrives.
            view.progressLayout.setVisibility(View.VISIBLE);
            CoreEvent bundleEvent = new CoreEvent("PROMO_CODE_EVENT", ((CoreEvent) event).getmExtra());
            APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
            AppsFlyerManager.logEvent("apply_coupon_clicked");

        } else if (event.getType().equals("CLOSE_EVENT")) {
            this.dismiss();
        } else if (event.getType().equals("fail")) {
            view.progressLayout.setVisibility(View.GONE);
        } else if (event.getType().equals("COUPON_SUCCESS_EVENT")) {
            view.progressLayout.setVisibility(View.GONE);

            // The extras must carry a CouponDetails under Coupon. It is handed to the failure view
            // before the visibility branches below.
            CouponDetails couponDetails = ((CoreEvent) event).getmExtra().getParcelable("Coupon");
            view.couponFaliureView.setDetails(couponDetails);
            // With neither a display name nor a description, the panel has nothing to show, so the
            // invalid-reason text goes into the plain error line and the panel is hidden.
            // Otherwise the reason goes into the panel, and the plain line is made INVISIBLE so it
            // keeps its space.
            if (couponDetails.getDisplayName() == null && couponDetails.getDescription() == null) {
                view.faliuremessage.setText(couponDetails.getInavlidReasonMessage());
                view.faliuremessage.setVisibility(View.VISIBLE);
                view.couponFaliureView.getView().setVisibility(View.GONE);

            } else {
                view.couponFaliureView.faliureMessage.setText(couponDetails.getInavlidReasonMessage());
                view.couponFaliureView.getView().setVisibility(View.VISIBLE);
                if (couponDetails.getDescription() != null && !couponDetails.getDescription().isEmpty()) {
                    view.couponFaliureView.faliureDescription.setText(couponDetails.getDescription());
                    view.couponFaliureView.faliureDescription.setVisibility(View.VISIBLE);

                } else
                    view.couponFaliureView.faliureDescription.setVisibility(View.GONE);
                // The add-products button is offered only when the coupon has a display name.
                if (couponDetails.getDisplayName() == null)
                    view.couponFaliureView.addProductsCta.setVisibility(View.GONE);
                else
                    view.couponFaliureView.addProductsCta.setVisibility(View.VISIBLE);
                view.faliuremessage.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals mirror the additions in onResume one for one; a type added there but not
        // removed here would keep delivering events to a paused dialog.
        APPNucleus.getmDispatcher().removeEventListener("COUPON_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PROMO_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("fail", this);
        lifecycleHelper.unregister();
        analyticsHelper.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("COUPON_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PROMO_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("fail", this);
        lifecycleHelper.register();
        analyticsHelper.register();
    }
}
