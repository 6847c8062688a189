/*
 * Fetches the list of payment options for a set of PaymentMethodParams and turns the response into
 * a PaymentResultTransform. Each method overrides a hook of the base processor. fetch builds the
 * Retrofit call, initiateTransformer supplies a PaymentOptionsTransform, and isEmpty decides
 * whether a response counts as empty.
 */
package com.zenroro.b2b.checkout.payment.business;

import com.zenroro.b2b.checkout.payment.transforms.PaymentOptionsTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class PaymentOptionInteractor extends AbstractProcessorWithTransformer<PaymentOptionResponse, PaymentResultTransform, PaymentMethodParams, PaymentOptionsTransform> {

    public PaymentOptionInteractor(PaymentMethodParams params, Scheduler scheduler, Subscriber<PaymentResultTransform> subscriber) {
        super(params, scheduler, subscriber);
    }

    @Override
    protected Call<PaymentOptionResponse> fetch(PaymentMethodParams params) {
        return APPNucleus.getUiAPIClient().getPaymentOptions(params);
    }

    @Override
    protected PaymentResultTransform getCachedResult() {
        // Never returns null. When no result is held yet, it returns a new, empty
        // PaymentResultTransform.
        return (result == null) ? new PaymentResultTransform() : result;
    }

    @Override
    protected void initiateTransformer() {
        transformer = new PaymentOptionsTransform();
    }

    @Override
    protected boolean isEmpty(PaymentOptionResponse responseModel) {
        // A null list and an empty list both count as empty.
        return responseModel.getData().paymentOptions == null ||
                responseModel.getData().paymentOptions.size() == 0;
    }
}
