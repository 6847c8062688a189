/*
 * Fetches terms for offers that lack them, in one request on the given scheduler. It collects the
 * ids of offers without terms, requests their terms and writes each returned entry back onto the
 * matching offer, making its terms control visible. If no offer needs terms, no request is made.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;


import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;

public class TnCInteractor extends AbstractProcessor<Void, List<OfferVOTransform>> {

    public TnCInteractor(List<OfferVOTransform> param, Scheduler subscribeOn, Subscriber<Void> subscriber) {
        super(param, subscribeOn, subscriber);
    }

    @Override
    protected Void process(List<OfferVOTransform> param) throws InteractionException {
        TnCRequestBody builder = buildRequest();
        if (builder != null) {
            return fetchTnCs(builder);
        }
        return null;
    }

    private TnCRequestBody buildRequest() {
        TnCRequestBody builder = null;
        // Offers with no id are skipped, and the body is created lazily, so a list where every
        // offer has terms or lacks an id yields null.
        for (OfferVOTransform offer : param) {
            if (!offer.hasTnC() && (offer.getId() != null)) {
                if (builder == null) {
                    builder = new TnCRequestBody();
                }
                builder.addPromotionsId(offer.getId());
            }
        }
        return builder;
    }

    private Void fetchTnCs(TnCRequestBody builder) throws InteractionException {
        Response<TnCResponse> response = execute(APPNucleus.getUiAPIClient().getTnCForOffers(builder));
        // On an unsuccessful response no offer is changed, so their terms stay unset.
        if (response.isSuccessful()) {
            int index = 0;
            for (OfferVOTransform offer : param) {
                // This loop uses the same condition and order as buildRequest, so the nth
                // requested id lines up with the nth entry of tncs.
                if (!offer.hasTnC() && (offer.getId() != null)) {
                    offer.setTnc((response.body().getData().tncs.get(index)));
                    offer.tncVisibility = View.VISIBLE;
                    index++;
                }
            }
        }
        return null;
    }

}
