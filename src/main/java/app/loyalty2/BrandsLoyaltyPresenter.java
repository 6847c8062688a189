/*
 * Fetches loyalty program details for one brand and passes them on as an app-wide event instead of
 * rendering them. createInteractor builds a MoreInfoLoyaltyInteractor on the IO scheduler that
 * reports to this presenter's subscriber. On success, onComplete copies the result's fields into a
 * Bundle and dispatches START_MORE_INFO_LOYALTY_EVENT. On failure, onFail dispatches HIDE_PROGRESS
 * and shows the message on the view. Both callbacks do nothing when no view is attached.
 */
package app.loyalty2;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.lorlatia.brandlistloyalty.BrandsLoyaltyListView;
import com.zenroro.b2b.lorlatia.brandlistloyalty.BrandsRequest;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

import rx.schedulers.Schedulers;

public class BrandsLoyaltyPresenter extends ProcessorPresenter<BrandsLoyaltyListView, MoreInfoLoyaltyResponse, BrandsRequest, MoreInfoLoyaltyInteractor> {


    @Override
    public void bindView(BrandsLoyaltyListView view) {
        super.bindView(view);
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(BrandsRequest requestParams) {
        // Schedulers.io() is passed as the subscribe-on scheduler, so the interactor's process
        // call runs on an IO thread.
        interactor = new MoreInfoLoyaltyInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onComplete() {
        // When the view has detached, a late result is dropped and no event is dispatched.
        if (didViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString("BURN_CAP", interactor.getResult().getData().getBurnCap());
            bundle.putString("CRITERIA_EXPIRY_LOYALTY", interactor.getResult().getData().getExpiryCriteria());
            bundle.putString("POINTS_CONVERSION", interactor.getResult().getData().getPointsConversion());
            bundle.putString("TIER_DOWNGRADE", interactor.getResult().getData().getTierDowngradeCriteria());
            // brandName is set by the interactor from the request, not read from the server reply.
            bundle.putString("BRAND_NAME_LOYALTY", interactor.getResult().brandName);
            // The program count comes from the original request, not from the response.
            bundle.putInt("PROGRAM_COUNT", requestParams.getProgramCount());
            bundle.putParcelableArrayList("TIERS_LOYALTY", interactor.getResult().getData().getTiers());

            CoreEvent moreInfoLoyaltyList = new CoreEvent("START_MORE_INFO_LOYALTY_EVENT", bundle);
            APPNucleus.getmDispatcher().dispatchEvent(moreInfoLoyaltyList);
        }

    }

    @Override
    protected void onFail(int code, String message) {
        if (didViewAttached()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("HIDE_PROGRESS", null));
            getView().showError(message);
        }
    }


}
