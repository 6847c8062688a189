/*
 * Loads one style from the UI API and turns it into a ProductVOTransform. subscribe prepares
 * either a style id request or a SKU id request, reusing the earlier object, before handing over
 * to the base class. process then sends the matching request, runs the PDP transformer with the
 * previous result so its view objects are reused, and returns the updated result.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.model.request.StyleDetailsRequest;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.scanandshop.productloader.PDPTransformer;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ProductLoaderInteractor extends AbstractProcessor<ProductVOTransform, ProductArguments> {
    SkuDetailsRequest request;
    StyleDetailsRequest styleRequest;
    final PDPTransformer transformer = new PDPTransformer();

    public ProductLoaderInteractor(ProductArguments param, Scheduler scheduler, Subscriber<ProductVOTransform> subscriber) {
        super(param, scheduler, subscriber);
    }


    @Override
    protected ProductVOTransform process(ProductArguments param) throws InteractionException {
        // The choice here must match subscribe: a style id selects the style request, otherwise
        // the SKU request is used.
        Response<StyleResponse> response = execute(param.hasStyleID() ? APPNucleus.getUiAPIClient().stylesDetails(styleRequest) : APPNucleus.getUiAPIClient().stylesDetails(request));
        StyleResponse styleResponse = response.body();
        // A response without a main style ends the load with error code 2.
        if (styleResponse.getData().getMainStyle() == null) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        }
        result = transformer.getProductTransform(styleResponse.getData().getMainStyle(), result, param);

        // A blank offer is put at index 0 of any non-empty offer list.
        if (result.getOffers() != null && !result.getOffers().isEmpty()) {
            result.getOffers().add(0, new OfferVOTransform());
        }
        return result;
    }

    @Override
    public void subscribe(Subscriber<ProductVOTransform> subscriber, ProductArguments param) {
        if (param.hasStyleID()) {
            styleRequest = styleRequest == null ? new StyleDetailsRequest(param.getStyleID()) : styleRequest;
            styleRequest.styleId = param.getStyleID();
        } else {
            request = request == null ? new SkuDetailsRequest(param.getSkuID()) : request;
            request.setSkuId(param.getSkuID());
        }
        super.subscribe(subscriber, param);
    }

    /**
     * Drops both requests so that the next subscribe builds new ones.
     */
    @Override
    public void dumb() {
        super.dumb();
        styleRequest = null;
        request = null;
    }
}
