/*
 * Loads a product's reduced detail data by SKU and turns it into a ProductVOTransform through
 * ProductLiteTransformer, by filling in the hooks of the shared processor base: the request, an
 * emptiness test, transformer creation and a fallback result.
 */
package com.zenroro.b2b.sacnandshop.productloader.lite;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class ProductLiteInteractor
        extends AbstractProcessorWithTransformer<ProductLiteResponse, ProductVOTransform, ProductArguments, ProductLiteTransformer> {
    public ProductLiteInteractor(ProductArguments params, Scheduler executeOnThread, Subscriber<ProductVOTransform> postOnThreadSubscriber) {
        super(params, executeOnThread, postOnThreadSubscriber);
    }

    @Override
    protected Call<ProductLiteResponse> fetch(ProductArguments params) {
        return APPNucleus.getUiAPIClient().stylesDetails(new SkuDetailsRequest(params.getSkuID()), "lite");
    }

    @Override
    protected boolean isEmpty(ProductLiteResponse response) {
        // A false status counts as empty even when the HTTP call itself succeeded.
        return !response.getStatus();
    }

    @Override
    protected void initiateTransformer() {
        transformer = new ProductLiteTransformer();
    }

    @Override
    protected ProductVOTransform getCachedResult() {
        // Returns a new blank object on every call; nothing stored is returned.
        return new ProductVOTransform();
    }
}
