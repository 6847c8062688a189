/*
 * Builds the network call for a horizontal product strip and turns its response into a list of
 * ProductVOTransform items. The base class calls fetch with the request parameters, then uses
 * isEmpty to judge the response and hands non-empty data to the RecentlyViewedTransformer created
 * in initiateTransformer. fetch picks one of two endpoints: a recently-viewed list, or similar
 * products keyed by SKU or by style. No cache is kept, so getCachedResult always returns a new
 * empty list.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import androidx.annotation.NonNull;

import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class HorizontalProductListLoader extends AbstractProcessorWithTransformer<RecentlyViewedResponse, List<ProductVOTransform>, HorizontalListComponentRequest, RecentlyViewedTransformer> {

    @Override
    protected boolean isEmpty(RecentlyViewedResponse recentlyViewedResponse) {
        // A null response and a response without items are both treated as empty.
        return (recentlyViewedResponse == null || !recentlyViewedResponse.hasItems());
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        return new ArrayList<>();
    }

    public HorizontalProductListLoader(HorizontalListComponentRequest requestParams, Scheduler scheduler, Subscriber<List<ProductVOTransform>> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        // Assigns the transformer field held by the base class, which the base class uses to map
        // each response.
        transformer = new RecentlyViewedTransformer();
    }

    @Override
    protected Call<RecentlyViewedResponse> fetch(HorizontalListComponentRequest requestParams) {
        // The recently-viewed flag is checked first, so it wins over the SKU and style settings;
        // between those two, the SKU request wins over the style request.
        if (requestParams.isRecentlyViewed()) {
            return getRecentlyViewedRequest();
        } else {
            if (requestParams.isSKU()) {
                return APPNucleus.getUiAPIClient().getSimilarProducts(requestParams.getSkuRequest());
            } else {
                return APPNucleus.getUiAPIClient().getSimilarProducts(requestParams.getStyleRequest());
            }
        }
    }

    @NonNull
    private final Call<RecentlyViewedResponse> getRecentlyViewedRequest() {
        Call<RecentlyViewedResponse> request;
        // Sources are tried in a fixed order: explicit style ids on the inherited param, then the
        // signed-in user's list from the server, then style ids stored on the device, sent as a
        // guest list.
        if (param.hasStyleIds()) {
            request = APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(param.getStyleIds()));
        } else if (AuthenticationManager.getInstance().isLoggedin()) {
            request = APPNucleus.getUiAPIClient().getRecentlyViewed();
        } else {
            List<String> rvStyleIds = RecentlyViewedDb.getInstance(CommonUtil.getAppContext()).getAllStyleId();
            request = APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(rvStyleIds));
        }
        return request;
    }
}
