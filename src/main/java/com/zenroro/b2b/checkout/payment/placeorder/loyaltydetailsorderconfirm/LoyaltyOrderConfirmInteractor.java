/*
 * Requests the loyalty details for a placed order through the shared Retrofit connector and
 * returns the parsed body; the constructor hands the order id, scheduler and subscriber to the
 * base processor, and process takes an order id as input.
 */
package com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm;

import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class LoyaltyOrderConfirmInteractor extends AbstractProcessor<LoyaltyOnConfirmResponse, String> {
    public LoyaltyOrderConfirmInteractor(String orderId, Scheduler scheduler, Subscriber<LoyaltyOnConfirmResponse> subscriber) {
        super(orderId, scheduler, subscriber);
    }

    @Override
    protected LoyaltyOnConfirmResponse process(String orderId) throws InteractionException {
        Response<LoyaltyOnConfirmResponse> call = null;

            call = execute(UIRetrofitConnector.getInstance().getLoyaltyDetailsOrderConfirm(orderId));
            // A null or unsuccessful response leaves result, an inherited field, unchanged, so
            // that earlier value is what gets returned.
            if (call != null && call.isSuccessful()) {
                result  = call.body();
            }

        return result;
    }

}
