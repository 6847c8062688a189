/*
 * Fetches every loyalty brand for the signed-in user by sending the current access token to the UI
 * API client. The call runs through the base processor's execute on whatever scheduler the
 * presenter supplied.
 */
package com.zenroro.b2b.lorlatia;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.lorlatia.business.LoyaltyAllBrandsResponse;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class LoyaltyInteractor extends AbstractProcessor<LoyaltyAllBrandsResponse, Void> {
    public LoyaltyInteractor(Void requestParameter, Scheduler scheduler, Subscriber<LoyaltyAllBrandsResponse> subscriber) {
        super(requestParameter, scheduler, subscriber);
    }

    @Override
    protected LoyaltyAllBrandsResponse process(Void request) throws InteractionException {

        Response loyaltyRetrofitResponse = execute(APPNucleus.getUiAPIClient().getLoyaltyAllBrandsResponse(AuthenticationManager.getInstance().getAccessToken()));
        LoyaltyAllBrandsResponse response = new LoyaltyAllBrandsResponse();
        // Only the data list is copied into a fresh response; any other fields of the body are
        // dropped.
        response.setData(((LoyaltyAllBrandsResponse) loyaltyRetrofitResponse.body()).getData());
        return response;
    }

}
