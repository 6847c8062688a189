/*
 * Drives loading of a bag: it builds request params, loads through the interactor and, on
 * completion, publishes the overview, bag count, coupon outcome and empty state. Params are stored
 * by loadContents and then reused and mutated by every later reload, so a first loadContents must
 * come before onComplete, onFail and the coupon, promo and refresh paths. On resume it registers
 * for shipping-option and promo-submit events. It then uses checkStatusAndLoad to choose between a
 * first load, a refresh, or finishing a removal postponed by login.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Bundle;
import android.widget.Toast;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.checkout.events.OverviewEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BagAbstractPresenter
        <V extends BagFragmentView, T extends BagItemAbstract, A extends MyAbstractBagAdapter, R extends BagTransformAbstract,
                P extends BagRequestAbstract, I extends MyBagAbstractInteractor>
        extends PresenterWithAdapter<T, A, V, R, P, I> implements EventListener {

    protected final OverviewEvent overviewEvent = new OverviewEvent(null);
    /**
     * A single event and bundle are reused; each dispatch overwrites TYPE before sending.
     */
    protected final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    protected P params;
    protected boolean destroyInteractor = true;
    /**
     * Set by changePromotionIfNecessary. When true, the next completed load shows and logs the
     * coupon outcome once, then resets it.
     */
    protected boolean showCouponResponse = false;

    public void setDestroyInteractor(boolean destroyInteractor) {
        this.destroyInteractor = destroyInteractor;
    }

    /**
     * Stores the postponed position and turns refresh off, so checkStatusAndLoad takes its
     * pending-index branch on the next resume.
     */
    public void setRefreshOnResume(int index) {
        interactor.setPendingIndex(index);
        interactor.setRefreshOnResume(false);
    }

    public void setRefreshOnResume(boolean refreshOnResume) {
        interactor.setRefreshOnResume(refreshOnResume);
    }

    public void dispatchOverviewChangedEvent(Overview overview) {
        overviewEvent.setOverview(overview);
        APPNucleus.getmDispatcher().dispatchEvent(overviewEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows full progress with a message before any result exists, otherwise a bare spinner
        // over the existing list.
        if (getResult() == null) {
            getView().showProgress("");
        } else {
            getView().showProgressWithoutMessage();
        }
        dispatchLoadstatusEvent(5);
    }

    @Override
    protected void onFail(int code, String message) {
        // Cleared so that a failed promo reload doesn't make a later successful load open the
        // promo dialog.
        params.setApplicablePromotions(false);
        if(code == 4){
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_LOGIN_VIEW", null));
        }
        if (didViewAttached()) {
            // With nothing loaded yet, the error replaces the screen. With an earlier result, that
            // result stays visible, the overview is re-sent and the message is shown as a toast.
            if (getResult() == null) {
                getView().showError(message, code);
            } else {
                dispatchOverviewChangedEvent(getResult().getOverView());
                adapter.notifyDataSetChanged();
                getView().hideProgress();
                Toast.makeText(getView().getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if(params.isApplicablePromotions()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(BagAbstractFragment.SHOW_PROMO_DIALOG, null));
            params.setApplicablePromotions(false);
        }
        dispatchOverviewChangedEvent(getResult().getOverView());
        MyAccountManager.getInstance().setBagCount(getResult().getBagCount());
        if (getResult().getOverView() != null) {

            // Either branch stores the overview's coupon code as the recent coupon, which refresh
            // later resends through setCouponCode.
            if(getResult().getOverView().isCouponApplied){
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_COUPON", getResult().getOverView().couponCode);
            }
            else{
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_COUPON", getResult().getOverView().couponCode);
            }

            // A non-null invalidReasonMessage marks the coupon as rejected, so the code is cleared
            // from the request and not sent again.
            if (getResult().getOverView().invalidReasonMessage != null) {
                if (showCouponResponse) {
                    if(didViewAttached()) {
                        Toast.makeText(getView().getView().getContext(), getResult().getOverView().invalidReasonMessage, Toast.LENGTH_SHORT).show();
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("Coupon_Code_Applied_Name", params.getRequestBody().getCouponCode());
                        AppsFlyerManager.logEvent(eventValue, "coupon_failed");
                    }
                    showCouponResponse = false;
                }
                params.getRequestBody().setCouponCode("");
            } else {
                if (showCouponResponse) {
                    if(didViewAttached()) {
                        Toast.makeText(getView().getView().getContext(), "Woot! You just got a discount.", Toast.LENGTH_SHORT).show();
                    }
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("Coupon_Code_Applied", params.getRequestBody().getCouponCode());
                    eventValue.put("Coupon_Code_Applied_Amount", getResult().getOverView().discounts);
                    AppsFlyerManager.logEvent(eventValue, "coupon_successful");
                    showCouponResponse = false;
                }
            }
        } else {
            params.getRequestBody().setCouponCode("");
        }
        // An empty result still sends the overview and bag count first; only then does the view
        // switch to the empty-bag message.
        if(!getResult().hasItems() && didViewAttached()){
            handleEmptyBag();
        }
    }

    protected void handleEmptyBag() {
        getView().showError("That’s one really empty bag...", 2);
    }

    protected void dispatchLoadstatusEvent(int status) {
        loadStatusEvent.getmExtra().putInt("TYPE", status);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    /**
     * A null coupon becomes an empty string. This reuses the stored params with type 1 and calls
     * load directly, so params are not replaced.
     */
    public void changePromotionIfNecessary(String couponCode, boolean showCouponResponse) {
        this.showCouponResponse = showCouponResponse;
        params.getRequestBody().setProducts(null);
        if (couponCode == null) {
            params.getRequestBody().setCouponCode("");
        } else {
            params.getRequestBody().setCouponCode(couponCode);
        }
        
        params.setType(1);

        load(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTIONS_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PROMO_SUBMIT_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTIONS_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PROMO_SUBMIT_EVENT", this);

        // Re-sending the overview lets listeners show current totals right away, even when the
        // reload below is skipped because a request is still running.
        if (getResult() != null && getResult().getOverView() != null) {
            dispatchOverviewChangedEvent(getResult().getOverView());
        }

        if (interactor != null && interactor.hasActiveSubscription()) {
            return;
        }

        checkStatusAndLoad();
    }

    public void loadWithApplicablePromotions()
    {
        params.setApplicablePromotions(true);
        checkStatusAndLoad();
    }

    /**
     * With no result, this loads for the first time unless a request is running. If
     * refresh-on-resume is set, it refreshes; otherwise it finishes a pending index. Example:
     * setRefreshOnResume(2) sets pending 2 and refresh false. On return with a result and a
     * logged-in user, removeItem(2, true) runs and the index goes back to -1. Refresh is then
     * re-armed so the following resume reloads.
     */
    protected void checkStatusAndLoad() {
        if (interactor.getResult() == null) {
            if (!interactor.hasActiveSubscription()) {
                loadContents(params);
            }
        } else if (interactor.isRefreshOnResume()) {
            refresh();
        } else if (interactor.getPendingIndex() != -1) {

            if (MyAccountManager.getInstance().isLoggedIn() && getDataProvider() != null) {
                removeItem(interactor.getPendingIndex(), true);
            } else {
                refresh();
            }

            interactor.setPendingIndex(-1);
        }
        setRefreshOnResume(true);
    }

    /**
     * Products are cleared and the last stored coupon is resent with type 2, while coupon changes
     * use type 1.
     */
    protected void refresh() {
        params.getRequestBody().setProducts(null);
        setCouponCode();
        params.setType(2);
        loadContents(params);
    }

    protected void setCouponCode() {
        String recentCoupon = (String) APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
        // Guards against a null preference value so the request always carries a string.
        if(recentCoupon == null ){
            recentCoupon = "";
        }
        params.getRequestBody().setCouponCode(recentCoupon);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String type = event.getType();
        switch (type) {
            case "SHIPPING_OPTIONS_CHANGED_EVENT":
                AppsFlyerManager.logEvent("edit_bag");
                CoreEvent coreEvent = (CoreEvent) event;
                updateParams(coreEvent.getmExtra());
                break;
            case "PROMO_SUBMIT_EVENT":
                coreEvent = (CoreEvent) event;
                changePromotionIfNecessary(coreEvent.getmExtra().getString("DATA"), true);
                break;
        }
    }

    /**
     * Only QUANTITY is handled. A positive DATA value is logged as plus and zero or negative as
     * min, before the subclass applies it and reloads.
     */
    protected void updateParams(Bundle bundle) {
        switch (bundle.getString("TYPE")) {
            case "QUANTITY":
                int quantity = bundle.getInt("DATA");
                AnalyticsUtils.logGAEvent(getEventCategory(), "qty", quantity > 0 ? "plus" :"min", null);
                updateQuantityForPositionAndLoad(bundle);
                break;
        }
    }

    @Override
    public R getResult() {
        return (R) super.getResult();
    }

    /**
     * The only place params is replaced; later reloads reuse this object.
     */
    public void loadContents(P params) {
        this.params = params;
        load(params);
    }

    protected abstract void updateQuantityForPositionAndLoad(Bundle bundle);

    protected abstract String getEventCategory();

    public abstract void removeItem(int index, boolean isSaveForLater);
}
