/*
 * Shows delivery charges in a dialog fragment wired to DeliveryChargeDialogView and
 * DeliveryChargePresenter. It starts the load as soon as the presenter is created and logs a
 * screen view when the view is bound.
 */
package com.zenroro.b2b.deliverycharges;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class DeliveryChargesDialog
        extends MViewstatePDialogFragment<LoadingViewState, DeliveryChargeDialogView, DeliveryChargePresenter> {

    public static final String SHOW_DELIVERY_CHARGE_DIALOG = "SHOW_DELIVERY_CHARGE_DIALOG";

    @Override
    public Class<DeliveryChargeDialogView> getViewClass() {
        return DeliveryChargeDialogView.class;
    }

    @Override
    public Class<DeliveryChargePresenter> getPresenterClass() {
        return DeliveryChargePresenter.class;
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // This runs after the superclass step, so the load starts only once the presenter has been
        // created; null is passed because the presenter takes no request parameter.
        presenter.load(null);

    }

    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logScreenView(36, null);
    }

}
