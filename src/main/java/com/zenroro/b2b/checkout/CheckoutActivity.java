package com.zenroro.b2b.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.events.OverviewEvent;
import com.zenroro.b2b.checkout.mybag.MyBagFragment;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.shipping.ShippingFragment;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.core.activity.BaseActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

/**
 * The checkout: the bag, then the shipping step, then the payment step, each a fragment on the activity's
 * fragment stack. It starts at the step that its {@link CheckoutActivityArguments} name (the bag, or the
 * shipping step for "buy now" and the checkout links); the steps move on through
 * {@link #pushCheckoutFragment(Parcelable)} and {@link #showPaymentFragment(Parcelable)}, and back with the back key.
 * Under the step, the bag's total and the step's action: checkout in the bag and the shipping step (the step's
 * fragment takes it as its check-out click), "place order" in the payment step once it can be placed.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Step numbers. The flag in CheckoutActivityArguments and the view mode of
     * CheckoutViewStatusEvent use these same values.
     */
    public static final int BAG = 1;
    public static final int SHIPPING = 2;
    public static final int PAYMENT = 3;

    /* set when the payment goes on without the applied coupon: the steps shown next leave the coupon out */
    public boolean restored;

    /**
     * This is the step last reported by a CheckoutViewStatusEvent, not the one last pushed. It
     * decides what the action button does.
     */
    private int step = BAG;
    private TextView total;
    private TextView action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_activity_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.checkout);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        total = findViewById(R.id.checkout_total);
        action = findViewById(R.id.check_out_button);
        action.setOnClickListener(v -> onActionClick());
        // The first step is pushed only on a fresh start, so a recreated activity does not push it
        // again over what it had.
        if (savedInstanceState == null) {
            showInitialFragment();
        }
    }

    /**
     * setIntent comes first so that showInitialFragment reads the new arguments. The checkout then
     * starts over with a root step.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showInitialFragment();
    }

    private void showInitialFragment() {
        // The intent must carry "ARGUMENTS", or this fails. Any flag other than SHIPPING, PAYMENT
        // included, starts at the bag.
        CheckoutActivityArguments arguments = getIntent().getParcelableExtra("ARGUMENTS");
        if (arguments.getCheckoutFlag() == SHIPPING) {
            showStep(SHIPPING, arguments.getShippingFragmentArguments(), true);
        } else {
            showStep(BAG, null, true);
        }
    }

    /**
     * From the bag on to the shipping step.
     */
    public void pushCheckoutFragment(Parcelable shippingArguments) {
        showStep(SHIPPING, shippingArguments, false);
    }

    public void showShippingFragment(Parcelable shippingArguments) {
        pushCheckoutFragment(shippingArguments);
    }

    /**
     * From the shipping step on to the payment step.
     */
    public void showPaymentFragment(Parcelable paymentArguments) {
        showStep(PAYMENT, paymentArguments, false);
    }

    /**
     * isRoot is true only for the first step of a checkout, and later steps go on above it. An
     * unknown step pushes nothing. The arguments go in under "ARGUMENTS" and are null for the bag.
     */
    private void showStep(int step, Parcelable arguments, boolean isRoot) {
        FragmentTransaction ft = new FragmentTransaction();
        ft.mFragmentClass = getStepFragment(step);
        if (ft.mFragmentClass == null) {
            return;
        }
        ft.isRoot = isRoot;
        ft.mFrameId = R.id.content_frame;
        ft.mParameters = new Bundle();
        ft.mParameters.putParcelable("ARGUMENTS", arguments);
        getmFragmentManager().push(ft);
    }

    private Class<? extends Fragment> getStepFragment(int step) {
        switch (step) {
            case BAG:
                return MyBagFragment.class;
            case SHIPPING:
                return ShippingFragment.class;
            case PAYMENT:
                return PaymentOptionFragment.class;
            default:
                return null;
        }
    }

    /**
     * In the payment step a click places the order. In other steps it goes out as the bag's
     * checkout click, with "TYPE" set to the button's id, for the step's fragment to handle.
     */
    private void onActionClick() {
        if (step == PAYMENT) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PLACE_ORDER_EVENT", null));
        } else {
            CoreEvent event = new CoreEvent("CART_ITEM_CLICK_EVENT", new Bundle());
            event.getmExtra().putInt("TYPE", R.id.check_out_button);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    /**
     * Listens only while resumed, so events dispatched while paused are missed. The button and
     * total keep what the last event before onPause set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(CheckoutViewStatusEvent.CHECKOUT_VIEW_STATUS_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(OverviewEvent.OVERVIEW_CHANGED_EVENT, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(CheckoutViewStatusEvent.CHECKOUT_VIEW_STATUS_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(OverviewEvent.OVERVIEW_CHANGED_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event instanceof CheckoutViewStatusEvent) {
            CheckoutViewStatusEvent status = (CheckoutViewStatusEvent) event;
            step = status.getViewMode();
            // The text follows the step. In payment the button shows only when the status allows
            // "place order" and is clickable only when enabled. In other steps it is always shown
            // and enabled.
            action.setText(step == PAYMENT ? R.string.place_order : step == SHIPPING ? R.string.proceed_to_payment : R.string.checkout);
            action.setVisibility(step != PAYMENT || status.isShowPlaceOrder() ? View.VISIBLE : View.GONE);
            action.setEnabled(step != PAYMENT || status.isEnablePlaceOrder());
        } else if (event instanceof OverviewEvent && ((OverviewEvent) event).getOverview() != null) {
            total.setText("Rs. " + StringUtils.getTrimmedFloatString(((OverviewEvent) event).getOverview().total));
        }
    }
}
