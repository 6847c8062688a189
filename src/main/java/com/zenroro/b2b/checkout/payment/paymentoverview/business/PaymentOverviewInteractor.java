/*
 * Fetches the updated order overview for the given params through the UI API client.
 * AbstractProcessor runs this on the supplied scheduler and hands the result to the subscriber.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.mybag.FinalOverview;

import rx.Scheduler;
import rx.Subscriber;

public class PaymentOverviewInteractor extends AbstractProcessor<FinalOverview, PaymentOverviewParams> {

    public PaymentOverviewInteractor(PaymentOverviewParams paymentOverviewParams, Scheduler scheduler, Subscriber<FinalOverview> subscriber) {
        super(paymentOverviewParams, scheduler, subscriber);
    }

    @Override
    protected FinalOverview process(PaymentOverviewParams paymentOverviewParams) throws InteractionException {
        // The cast also accepts a null body and passes it on as null rather than failing.
        return (FinalOverview) execute(APPNucleus.getUiAPIClient().getUpdatedOverview(paymentOverviewParams)).body();
    }

}
