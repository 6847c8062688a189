/*
 * Shows the saved payment methods in a dialog fragment. It hands its parcelled arguments to the
 * presenter when the presenter is created, then uses them to set the title and to choose which
 * screen view to log.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;

public class MyPaymentMethodFragment extends MViewstatePDialogFragment<LoadingViewState, MyPaymentMethodView, MyPaymentMethodPresenter> {

    MyPaymentArguments arguments;

    @Override
    public Class<MyPaymentMethodView> getViewClass() {
        return MyPaymentMethodView.class;
    }

    @Override
    public Class<MyPaymentMethodPresenter> getPresenterClass() {
        return MyPaymentMethodPresenter.class;
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();

        // This must run before onBindView, because that method and the presenter's bindView both
        // read these arguments.
        arguments = getArguments().getParcelable("ARGUMENTS");
        presenter.arguments = arguments;
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        ((MyPaymentMethodView) getview()).titleView.setTitle(arguments.getTitle());

        // Selection mode and the plain account screen are logged under different screen
        // identifiers.
        if (arguments.isShowSelection()) {
            NowAnalytics.getInstance().logScreenView(44, null);
        } else {
            NowAnalytics.getInstance().logScreenView("myacc_paym", null);
        }
    }
}
