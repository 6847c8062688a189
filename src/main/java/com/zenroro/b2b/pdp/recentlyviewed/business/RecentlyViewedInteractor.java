/*
 * Loads the products for a horizontal list component and passes them, after
 * RecentlyViewedTransformer has turned them into product objects, to the subscriber on the given
 * scheduler. fetch picks the remote call from the request's kind, testing recently viewed first,
 * then SKU, then style. isEmpty treats a response that is null or has no items as empty, and
 * getCachedResult always returns a new empty list.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import account.AuthManager;

import app.history.RecentlyViewedStore;

import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;


import com.zenroro.b2b.core.APPNucleus;

import java.util.ArrayList;
import java.util.List;

import com.prisarel.lib.utils.CommonUtil;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class RecentlyViewedInteractor extends AbstractProcessorWithTransformer<RecentlyViewedResponse, List<ProductVOTransform>, HorizontalListComponentRequest,
        RecentlyViewedTransformer> {

    public RecentlyViewedInteractor(HorizontalListComponentRequest param, Scheduler postExecutionThread, Subscriber<List<ProductVOTransform>> subscriber) {
        super(param, postExecutionThread, subscriber);
    }

    @Override
    protected boolean isEmpty(RecentlyViewedResponse cachedResponse) {
        return cachedResponse == null || !cachedResponse.hasItems();
    }

    @Override
    protected Call<RecentlyViewedResponse> fetch(HorizontalListComponentRequest param) {
        // Recently viewed is tested first because it means neither nested request is set. The last
        // else branch is reached only when the SKU request is null and a style request is present.
        if(param.isRecentlyViewed()){
            return createRecentlyViewedCall();
        } else if(param.isSKU()){
            return APPNucleus.getUiAPIClient().getSimilarProducts(param.getSkuRequest());
        } else{
            return APPNucleus.getUiAPIClient().getSimilarProducts(param.getStyleRequest());
        }
    }

    // Explicit style ids win; otherwise the server list for a signed-in user, else the locally stored guest list.
    private Call<RecentlyViewedResponse> createRecentlyViewedCall() {
        Call<RecentlyViewedResponse> call;
        if (param.hasStyleIds()) {
            call = APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(param.getStyleIds()));
        } else if(AuthManager.getInstance().refreshIfNeeded()){
            call = APPNucleus.getUiAPIClient().getRecentlyViewed();
        } else{
            // Reads the history kept on the device through the application context rather than
            // from the request.
            List<String> styleIds = RecentlyViewedStore.getInstance(CommonUtil.getAppContext()).getStyleIds();
            call = APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(styleIds));
        }
        return call;
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        return new ArrayList<>();
    }

    @Override
    protected void initiateTransformer() {
        // Creates a new transformer on each call and overwrites the inherited field.
        transformer = new RecentlyViewedTransformer();
    }
}
