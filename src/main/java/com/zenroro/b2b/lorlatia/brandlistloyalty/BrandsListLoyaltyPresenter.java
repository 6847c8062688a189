/*
 * Loads details for one brand through BrandMoreInfoInteractor on the io scheduler. It reports
 * results through dispatcher events rather than by navigating itself. On success it packs the
 * brand's burn cap, expiry criteria, points conversion, tier downgrade criteria, brand name,
 * program count and tiers into a Bundle and dispatches START_MORE_INFO_LOYALTY_EVENT, which the
 * fragment turns into the detail screen. On failure it dispatches HIDE_PROGRESS to clear the
 * activity spinner and shows the message on the view.
 */
package com.zenroro.b2b.lorlatia.brandlistloyalty;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;

import rx.schedulers.Schedulers;

public class BrandsListLoyaltyPresenter extends ProcessorPresenter<BrandsLoyaltyListView, MoreInfoLoyaltyResponse, BrandsRequest, BrandMoreInfoInteractor> {
    /**
     * These are the bundle keys under which onComplete stores each detail field.
     */
    public static final String BRAND_NAME_LOYALTY = "BRAND_NAME_LOYALTY";
    public static final String CRITERIA_EXPIRY_LOYALTY = "CRITERIA_EXPIRY_LOYALTY";
    public static final String POINTS_CONVERSION = "POINTS_CONVERSION";
    public static final String TIER_DOWNGRADE = "TIER_DOWNGRADE";
    public static final String BURN_CAP = "BURN_CAP";
    public static final String TIERS_LOYALTY = "TIERS_LOYALTY";
    public static final String PROGRAM_COUNT = "PROGRAM_COUNT";

    @Override
    protected void createInteractor(BrandsRequest request) {
        interactor = new BrandMoreInfoInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    public void bindView(BrandsLoyaltyListView view) {
        super.bindView(view);

    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int errorCode, String message) {
        if (didViewAttached()) {
            // The spinner is cleared through the fragment's HIDE_PROGRESS handler before the error
            // message appears.
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("HIDE_PROGRESS", null));
            getView().showError(message);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString(BURN_CAP, interactor.getResult().getData().getBurnCap());
            bundle.putString(CRITERIA_EXPIRY_LOYALTY, interactor.getResult().getData().getExpiryCriteria());
            bundle.putString(POINTS_CONVERSION, interactor.getResult().getData().getPointsConversion());
            bundle.putString(TIER_DOWNGRADE, interactor.getResult().getData().getTierDowngradeCriteria());
            // brandName comes from the result, where the interactor copied it from the request.
            bundle.putString(BRAND_NAME_LOYALTY, ((MoreInfoLoyaltyResponse) interactor.getResult()).brandName);
            // requestParams is the request this load was started with, so a list of 3 brands gives
            // PROGRAM_COUNT 3.
            bundle.putInt(PROGRAM_COUNT, requestParams.getProgramCount());
            bundle.putParcelableArrayList(TIERS_LOYALTY, interactor.getResult().getData().getTiers());
            CoreEvent event = new CoreEvent("START_MORE_INFO_LOYALTY_EVENT", bundle);
            APPNucleus.getmDispatcher().dispatchEvent(event);

        }
    }
}
