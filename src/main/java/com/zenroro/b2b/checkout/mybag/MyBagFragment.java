/*
 * Bag screen fragment that plugs BagFragmentView, MyBagPresenter and MyBagEventHelper into the
 * shared bag fragment base and supplies the bag-specific analytics and checkout step. On checkout
 * it reads the presenter's current result to build a tracking payload and logs it with AppsFlyer.
 * It then asks the hosting CheckoutActivity to push the checkout fragment.
 */
package com.zenroro.b2b.checkout.mybag;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.BagAbstractFragment;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import java.util.HashMap;
import java.util.Map;

public class MyBagFragment extends BagAbstractFragment<LoadingViewState, BagFragmentView, MyBagPresenter,MyBagEventHelper> {
    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    public Class<MyBagPresenter> getPresenterClass() {
        return MyBagPresenter.class;
    }

    @Override
    protected MyBagEventHelper getEventHelper() {
        // Each call returns a new helper bound to this fragment.
        return new MyBagEventHelper(this);
    }

    @Override
    protected void onCheckOut() {
        // Every value comes from presenter.getResult() and its overview, so both must be non-null
        // when checkout is pressed; each put dereferences them.
        Map<String,Object> eventData = new HashMap<>();
        eventData.put("Quantity", presenter.getResult().getBagCount() );
        eventData.put("Cart_Amount", presenter.getResult().getOverView().subtotal );
        eventData.put("Coupon_Code_Applied",  presenter.getResult().getOverView().isCouponApplied );
        eventData.put("Coupon_Code_Applied_Name",  presenter.getResult().getOverView().couponCode );
        eventData.put("Purchase_Amount",  presenter.getResult().getOverView().total );
        eventData.put("Coupon_Code_Applied_Amount",  presenter.getResult().getOverView().discounts );


        // The hosting activity must be a CheckoutActivity, because the next step casts it.
        AppsFlyerManager.logEvent(eventData, "proceed_to_checkout");
        ((CheckoutActivity) getActivity()).pushCheckoutFragment(null);
    }


    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logScreenView(6, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The shared status event is set to mode 1 and dispatched again on every resume, so
        // listeners get the mode each time the fragment comes back to the foreground.
        viewStatusEvent.setViewMode(1);
        APPNucleus.getmDispatcher().dispatchEvent(viewStatusEvent);
    }

    @Override
    protected String getEventCategory() {
        return "bag";
    }

    @Override
    protected String getcheckoutAction() {
        return "checkout";
    }

}
