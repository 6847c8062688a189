/*
 * Shows the shopping bag screen on top of the shared bag fragment base, which gets BagPresenter,
 * BagFragmentView and an EmptyViewHandler through the hooks below. Each time the screen resumes,
 * it dispatches a view status event and logs a cart page view with the signed-in user's details.
 * When the user proceeds to checkout, it logs bag totals read from the presenter's current result,
 * then asks the hosting CheckoutActivity to show the shipping step.
 */
package app.bag;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.checkout.common.BagAbstractFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;

public class BagFragment extends BagAbstractFragment<LoadingViewState, BagFragmentView, BagPresenter,EmptyViewHandler> {

    @Override
    public Class<BagPresenter> getPresenterClass() {
        return BagPresenter.class;
    }

    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    protected String getAnalyticsScreen() {
        return "bag";
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        NowAnalytics.getInstance().logScreenView(6,null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The inherited viewStatusEvent is reused, so its status is set before every dispatch and
        // listeners see the current value.
        viewStatusEvent.setStatus(1);
        APPNucleus.getmDispatcher().dispatchEvent(viewStatusEvent);
        trackCartPageView();
    }

    /**
     * Reads bagPresenter.getResult() repeatedly, so a result must already be loaded, and the cast
     * requires the host activity to be CheckoutActivity.
     */
    @Override
    protected void proceedToCheckout() {
        //Proceed to checkout
        Map<String, Object> cartMap = new HashMap<>();
        cartMap.put("Quantity", bagPresenter.getResult().getPageCount());
        cartMap.put("Cart_Amount", bagPresenter.getResult().getOverview().subtotal);
        cartMap.put("Coupon_Code_Applied", bagPresenter.getResult().getOverview().isCouponApplied);
        cartMap.put("Coupon_Code_Applied_Name", bagPresenter.getResult().getOverview().couponCode);
        cartMap.put("Purchase_Amount", bagPresenter.getResult().getOverview().total);
        cartMap.put("Coupon_Code_Applied_Amount", bagPresenter.getResult().getOverview().discounts);
        AppsFlyerManager.logEvent(cartMap,"proceed_to_checkout");
        ((CheckoutActivity) getActivity()).showShippingFragment(null);

    }

    /**
     * Sends the same user identity twice: once as a plain cart_page_viewed event, and once through
     * trackPageVisited, which also receives the country code.
     */
    private void trackCartPageView() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Platform_shared", "ANDROID");
        eventValues.put("name", UserSession.getInstance().getName());
        eventValues.put("email", UserSession.getInstance().getEmail());
        eventValues.put("mobileNumber", UserSession.getInstance().getMobileNumber());
        AppsFlyerManager.logEvent(eventValues,"cart_page_viewed");
        AppsFlyerManager.trackPageVisited("af_cart_page_viewed", "Cart page", UserSession.getInstance().getName(),
                UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(),
                UserSession.getInstance().getCountryCode());
    }

    @Override
    protected EmptyViewHandler createEmptyViewHandler(){
        return new EmptyViewHandler(this);
    }

}
