/*
 * Asks for an updated final payment overview through PaymentOverviewInteractor on the io scheduler
 * and reports the outcome as CoreEvents through the app dispatcher. A caller sets the payment
 * option type before a load, and on completion that type decides which event is sent. After the
 * UPI and loyalty events the type is reset to 0, so the next load reports OVERVIEW_COMPLETE unless
 * a type is set again. A failure sends OVERVIEW_FAIL whatever the error code.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview;

import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewInteractor;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.views.BaseView;

import rx.schedulers.Schedulers;

public class PaymentOverviewPresenter extends ProcessorPresenter<BaseView, FinalOverview, PaymentOverviewParams, PaymentOverviewInteractor> {
    public static final String OVERVIEW_FAIL = "OVERVIEW_FAIL";
    public static final String OVERVIEW_COMPLETE = "OVERVIEW_COMPLETE";
    public static final String UPI_OVERVIEW_COMPLETE="UPI_OVERVIEW_COMPLETE";
    public static final String LOYALTY_FINALPRICE_COMPUTED="LOYALTY_FINALPRICE_COMPUTED";

    /**
     * Starts at 0. Any value other than 10 or 16 stays in place across loads.
     */
    private int type;

    public void setType(int type){
        this.type=type;
    }

    /**
     * The payment option (its view type) the next overview is loaded for.
     */
    public void setSelectedIndex(int type) {
        setType(type);
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(PaymentOverviewParams paymentOverviewParams) {
        interactor = new PaymentOverviewInteractor(paymentOverviewParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String message) {
        dispatchEvent(OVERVIEW_FAIL);
    }

    @Override
    protected void onComplete() {
        // 10: UPI, 16: loyalty
        if (type==10){
            dispatchEvent(UPI_OVERVIEW_COMPLETE);
            // Resetting here makes the UPI event one-shot: a following load without setType falls
            // through to OVERVIEW_COMPLETE.
            setType(0);
        } else if (type==16){
            dispatchEvent(LOYALTY_FINALPRICE_COMPUTED);
            setType(0);
        }else {
            dispatchEvent(OVERVIEW_COMPLETE);
        }
    }

    public void dispatchEvent(String eventType) {
        // The event has a null extra, so listeners receive only the event type and no overview
        // data.
        CoreEvent event = new CoreEvent(eventType, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

}
