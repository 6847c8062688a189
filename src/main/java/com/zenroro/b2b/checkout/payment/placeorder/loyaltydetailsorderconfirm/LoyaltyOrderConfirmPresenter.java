/*
 * Drives the loyalty confirmation request: createInteractor builds the interactor for an order id
 * with the IO scheduler and the base presenter's subscriber, and the base class reports back
 * through onFail or onComplete. On success the earned points of all returned entries are summed
 * and sent out as a core event on the app dispatcher.
 */
package com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm;

import android.os.Bundle;

import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.views.BaseView;

import rx.schedulers.Schedulers;

public class LoyaltyOrderConfirmPresenter extends ProcessorPresenter<BaseView, LoyaltyOnConfirmResponse,
        String, LoyaltyOrderConfirmInteractor> {
    @Override
    protected void createInteractor(String s) {
        interactor = new LoyaltyOrderConfirmInteractor(s, Schedulers.io(),
                getSubscriber());

    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()) {
            APPNucleus.showToast(errorMessage);

        }
    }

    @Override
    protected void onComplete() {
        Bundle bundle = new Bundle();
        double loyaltyAmount = 0.0;
        // Sums as doubles starting from 0.0: entries earning 10 and 5.5 give 15.5, and an empty
        // list gives 0.0.
        for (LoyaltyOnConfirmResponse.Data data : getResult().getData()) {
            loyaltyAmount = loyaltyAmount + data.getEarnedPoints();
        }
        bundle.putDouble("LOYALTY_ORDER_CONFIRM", loyaltyAmount);
        CoreEvent loyaltyOrderEvent = new CoreEvent("LOYALTY_ORDER_CONFIRM_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(loyaltyOrderEvent);
    }

    @Override
    protected void retry() {

    }
}
