/*
 * Performs the brand loyalty info request for a BrandsRequest and wraps the reply in a new
 * MoreInfoLoyaltyResponse. process calls the UI API client with the current access token and the
 * request's brand name. A null or unsuccessful response fails with an InteractionException.
 * Otherwise it copies only the data payload and sets brandName from the request.
 */
package app.loyalty2;

import com.zenroro.b2b.lorlatia.brandlistloyalty.BrandsRequest;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import account.AuthManager;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.APPNucleus;

public class MoreInfoLoyaltyInteractor extends AbstractProcessor<MoreInfoLoyaltyResponse, BrandsRequest> {
    /**
     * The constructor is package-private, so only classes in this package, such as
     * BrandsLoyaltyPresenter, can create the interactor.
     */
    MoreInfoLoyaltyInteractor(BrandsRequest requestParams, Scheduler subscribeOn, Subscriber<MoreInfoLoyaltyResponse> subscriber) {
        super(requestParams, subscribeOn, subscriber);
    }

    @Override
    protected MoreInfoLoyaltyResponse process(BrandsRequest requestParams) throws InteractionException {

        Response<MoreInfoLoyaltyResponse> response = execute(APPNucleus.getUiAPIClient()
                .getBrandLoyaltyInfo(AuthManager.getInstance().getAccessToken(), requestParams.getBrandName()));

        if (response == null || !response.isSuccessful()) {
            // A null response and a non-2xx status both end here, with the same message and code
            // 2.
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        }
        MoreInfoLoyaltyResponse moreInfoLoyaltyResponse = new MoreInfoLoyaltyResponse();
        moreInfoLoyaltyResponse.setData(response.body().getData());
        moreInfoLoyaltyResponse.brandName = requestParams.getBrandName();
        return moreInfoLoyaltyResponse;
    }
}
