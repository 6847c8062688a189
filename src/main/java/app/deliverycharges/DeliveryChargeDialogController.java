/*
 * Dialog fragment that pairs the delivery-charge view with its presenter, starts a load with no
 * request parameters when initial data is loaded, and logs a screen view once the view is bound.
 */
package app.deliverycharges;

import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.deliverycharges.DeliveryChargeDialogView;

public class DeliveryChargeDialogController extends MViewstatePDialogFragment<LoadingViewState, DeliveryChargeDialogView, DeliveryChargesPresenter> {
    @Override
    protected void loadInitialData() {
        super.loadInitialData();
        // Passes null because the presenter's request parameter type is Void, so there is nothing
        // to send.
        presenter.load(null);
    }

    @Override
    public Class<DeliveryChargesPresenter> getPresenterClass() {
        return DeliveryChargesPresenter.class;
    }

    @Override
    public Class<DeliveryChargeDialogView> getViewClass() {
        return DeliveryChargeDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logScreenView(36, null);
    }
}
