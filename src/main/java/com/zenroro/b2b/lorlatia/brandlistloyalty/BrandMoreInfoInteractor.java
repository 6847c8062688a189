/*
 * Fetches loyalty details for the single brand named in a BrandsRequest, sending the current
 * access token and that brand name. A null or unsuccessful response becomes an
 * InteractionException with code 2. Otherwise the data is copied into a new response tagged with
 * the brand name, because the presenter reads brandName from the result when it builds the detail
 * bundle.
 */
package com.zenroro.b2b.lorlatia.brandlistloyalty;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class BrandMoreInfoInteractor extends AbstractProcessor<MoreInfoLoyaltyResponse, BrandsRequest> {

    /**
     * Package-private, so only BrandsListLoyaltyPresenter in this package creates it, once per
     * load.
     */
    BrandMoreInfoInteractor(BrandsRequest requestParameter, Scheduler scheduler, Subscriber<MoreInfoLoyaltyResponse> subscriber) {
        super(requestParameter, scheduler, subscriber);
    }

    @Override
    protected MoreInfoLoyaltyResponse process(BrandsRequest request) throws InteractionException {
        Response moreInfoLoyaltyRetrofitResponse = execute(APPNucleus.getUiAPIClient().getBrandLoyaltyInfo(AuthenticationManager.getInstance().getAccessToken(), request.getBrandName()));
        // Null covers a call that produced no response. isSuccessful covers non-2xx HTTP codes.
        if (moreInfoLoyaltyRetrofitResponse == null || !moreInfoLoyaltyRetrofitResponse.isSuccessful()) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        } else {
            MoreInfoLoyaltyResponse response = new MoreInfoLoyaltyResponse();
            response.setData(((MoreInfoLoyaltyResponse) moreInfoLoyaltyRetrofitResponse.body()).getData());
            // The brand name is not part of the returned data, so it is copied from the request.
            response.brandName = request.getBrandName();
            return response;
        }
    }
}
