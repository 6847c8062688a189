package com.zenroro.b2b.pdp.recentlyviewed.business;

import account.AuthManager;

import app.history.RecentlyViewedStore;

import com.zenroro.b2b.core.interactors.TransformingInteractor;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import transform.RecentlyViewedTransformer;

import services.EventBus;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class RecentlyViewedInteractor extends TransformingInteractor<RecentlyViewedResponse, List<ProductVOTransform>, HorizontalListComponentRequest,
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
        if(param.isRecentlyViewed()){
            return createRecentlyViewedCall();
        } else if(param.isSKU()){
            return EventBus.getApiService().getSkuProducts(param.getSkuRequest());
        } else{
            return EventBus.getApiService().getStyleProducts(param.getStyleRequest());
        }
    }

    // Explicit style ids win; otherwise the server list for a signed-in user, else the locally stored guest list.
    private Call<RecentlyViewedResponse> createRecentlyViewedCall() {
        Call<RecentlyViewedResponse> call;
        if (param.hasStyleIds()) {
            call = EventBus.getApiService().getGuestRecentlyViewed(new GuestRecentlyViewedList(param.getStyleIds()));
        } else if(AuthManager.getInstance().refreshIfNeeded()){
            call = EventBus.getApiService().getRecentlyViewed();
        } else{
            List<String> styleIds = RecentlyViewedStore.getInstance(AppContextHolder.getContext()).getStyleIds();
            call = EventBus.getApiService().getGuestRecentlyViewed(new GuestRecentlyViewedList(styleIds));
        }
        return call;
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        return new ArrayList<>();
    }

    @Override
    protected void initiateTransformer() {
        transformer = new RecentlyViewedTransformer();
    }
}
