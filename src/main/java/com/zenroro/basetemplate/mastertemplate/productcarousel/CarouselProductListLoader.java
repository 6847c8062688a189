/*
 * Loads the product carousel for a ProductCarouselComponentRequest, using a background scheduler
 * and a main-thread subscriber passed to the base class. fetch sends the request through the
 * shared UI API client. isEmpty decides whether the reply can be used. The
 * ProductCarouselTransformer created in initiateTransformer turns the reply into product view
 * objects.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class CarouselProductListLoader extends AbstractProcessorWithTransformer<RecentlyViewedResponse, List<ProductVOTransform>, ProductCarouselComponentRequest,ProductCarouselTransformer> {
    public CarouselProductListLoader(ProductCarouselComponentRequest request, Scheduler bgScheduler,Subscriber<List<ProductVOTransform>> mainThreadSubscriber) {
        super(request, bgScheduler, mainThreadSubscriber);
    }

    @Override
    protected void initiateTransformer() {
transformer = new ProductCarouselTransformer();
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        // Supplies a new empty list each time, so no earlier product list is reused as the
        // starting result.
        return new ArrayList<>();
    }

    @Override
    protected boolean isEmpty(RecentlyViewedResponse recentlyViewedResponse) {
        // A null body and a body whose hasItems is false both count as empty.
        return recentlyViewedResponse == null || !recentlyViewedResponse.hasItems();

    }

    @Override
    protected Call<RecentlyViewedResponse> fetch(ProductCarouselComponentRequest request) {
        return APPNucleus.getUiAPIClient().getProductCarousel(request);
    }
}
