/*
 * Loads a product's style details through the UI API client on the processor's scheduler and maps
 * them into a ProductVOTransform. subscribe picks a style request or a sku request by whether the
 * arguments carry a style ID, fills it in and then hands off to the base class, which later calls
 * process. process makes the same choice, so subscribe must have run first for the chosen request
 * to be set. dumb drops both requests, and the inherited result is fed back to the mapper so
 * repeated loads update one object.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.model.request.StyleDetailsRequest;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import app.pdp.productinfo.ProductInfoMapper;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ProductDetailsInteractor extends AbstractProcessor<ProductVOTransform, ProductArguments> {

    final ProductInfoMapper styleMapper = new ProductInfoMapper();

    StyleDetailsRequest styleRequest;
    SkuDetailsRequest skuRequest;

    public ProductDetailsInteractor(ProductArguments param, Scheduler subscribeToOn, Subscriber<ProductVOTransform> subscriber) {
        super(param, subscribeToOn, subscriber);
    }

    @Override
    protected ProductVOTransform process(ProductArguments param) throws InteractionException {
        // The choice mirrors the one in subscribe; the request used here is whichever that call
        // last filled in.
        Response<StyleResponse> response = param.hasStyleID() ? execute(com.zenroro.b2b.core.APPNucleus.getUiAPIClient().stylesDetails(styleRequest)) : execute(com.zenroro.b2b.core.APPNucleus.getUiAPIClient().stylesDetails(skuRequest));
        // A response with no main style becomes an InteractionException with code 2 instead of
        // being mapped.
        if (response.body().getData().getMainStyle() == null)
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        // result holds the previous load's value, so a reload updates the same ProductVOTransform;
        // the mapper creates one only when it is null.
        result = styleMapper.mapStyleDetails(response.body().getData().getMainStyle(), result, param);
        if (result.getOffers() != null && !result.getOffers().isEmpty()) {
            // When there is at least one offer, a blank OfferVOTransform is put at index 0, so 2
            // offers become 3 items with the blank first.
            result.getOffers().add(0, new OfferVOTransform());
        }
        return result;
    }

    @Override
    public void subscribe(Subscriber<ProductVOTransform> subscriber, ProductArguments productArguments) {

        if (productArguments.hasStyleID()) {
            // The request object is kept across subscriptions and only its ID is overwritten.
            styleRequest = (styleRequest == null ? new StyleDetailsRequest(productArguments.getStyleID()) : styleRequest);
            styleRequest.styleId = productArguments.getStyleID();
        } else {
            skuRequest = skuRequest == null ? new SkuDetailsRequest(productArguments.getSkuID()) : skuRequest;
            skuRequest.setSkuId(productArguments.getSkuID());
        }
        super.subscribe(subscriber, productArguments);
    }

    @Override
    public void dumb() {
        // Both requests are cleared after the base cleanup, so the next subscribe builds fresh
        // ones.
        super.dumb();
        styleRequest = null;
        skuRequest = null;
    }
}
