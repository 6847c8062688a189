/*
 * Loads and updates the shipping step's bag through the UI API client, held as one static instance
 * that presenters get, reuse or clear. fetch, update and remove each build a Retrofit call with
 * the pincode from the held params, the access token and the promotions flag, and update and
 * remove also send the request body. When the params ask for a clean bag, update first rewrites
 * the request's products from the last result, taking sold-out, undeliverable or over-quantity
 * items down and recording their style ids. process clears that record, runs the base processing,
 * then adds any recorded style ids to favourites as products.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.view.View;

import com.zenroro.b2b.checkout.common.MyBagAbstractInteractor;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class ShippingInteractor extends MyBagAbstractInteractor<ShippingResponse,
        ShippingTransformVO, ShippingInteractorParams, ShippingItemVOTransform, ShippingTransformer> {

    /**
     * Shared across presenter instances; the presenter reads it at construction and clears it when
     * the bag is to be dropped.
     */
    private static ShippingInteractor interactor;

    public ShippingInteractor(ShippingInteractorParams param,
                              Scheduler scheduler,
                              Subscriber<ShippingTransformVO> subscriber) {
        super(param, scheduler, subscriber);
    }

    /**
     * Returns the existing instance whatever params or scheduler are passed, and builds a new one
     * only when none is held. It starts with no subscriber; one is attached later through
     * subscribe.
     */
    public static final ShippingInteractor getInstance(ShippingInteractorParams param,
                                                       Scheduler scheduler) {
        interactor = interactor == null ? new ShippingInteractor(param, scheduler, null) : interactor;
        return interactor;
    }

    public static void setInteractor(ShippingInteractor interactor) {
        ShippingInteractor.interactor = interactor;
    }

    public static ShippingInteractor getInteractor() {
        return interactor;
    }

    @Override
    protected Call<ShippingResponse> fetch(ShippingInteractorParams params)
            throws InteractionException {
        // The pincode and body come from the params held at construction (param), while only the
        // promotions flag is read from the argument.
        return APPNucleus.getUiAPIClient()
                .getShippingDetails(
                        param.getPincode(),
                        AuthenticationManager.getInstance().getAccessToken(),
                        true,
                        true,
                        params.isApplicablePromotions());
    }

    @Override
    protected Call<ShippingResponse> update(ShippingInteractorParams params) {
        // Must run before the call is built, because it can replace the request body's products
        // that are sent below.
        if (params.isCleanBag()) {
            regulateUpdateRequestForCleanBag();
        }
        return APPNucleus.getUiAPIClient()
                .updateCheckoutItem(
                        param.getPincode(),
                        param.getRequestBody(),
                        AuthenticationManager.getInstance().getAccessToken(),
                        true, true, params.isApplicablePromotions());
    }

    @Override
    protected Call<ShippingResponse> remove(ShippingInteractorParams params)
            throws InteractionException {
        return APPNucleus.getUiAPIClient()
                .removeCheckoutItem(
                        param.getPincode(),
                        param.getRequestBody(),
                        AuthenticationManager.getInstance().getAccessToken(),
                        true,
                        true, params.isApplicablePromotions());
    }

    @Override
    protected ShippingTransformer getTransformer() {
        return new ShippingTransformer();
    }

    @Override
    protected ShippingTransformVO getCachedResult() {
        // Gives an empty result instead of null when nothing has loaded yet.
        return getResult() != null ? getResult() : new ShippingTransformVO();
    }

    /**
     * For each item, sold-out or undeliverable items get a delta of minus their selected quantity.
     * Items whose quantity spills over get available minus selected. Example: selected 3 and
     * available 1 gives -2. Each such style id is recorded for favourites. If no item matches, the
     * request keeps the products it already had.
     */
    private void regulateUpdateRequestForCleanBag() {
        toBeMovedToFavourites.clear();
        List<ShippingRequestBody.Product> products = new ArrayList<>();
        for (ShippingItemVOTransform item : getResult().getItems()) {
            if (item.isSoldOut() || item.noShippingOptionsVisibility == View.VISIBLE) {//show out of stock view
                products.add(new ShippingRequestBody.Product(item.getSkuId(), -item.getSelectedQuantity()));
                toBeMovedToFavourites.add(item.getStyleId());
            } else if (item.quantitySpillOverVisibility == View.VISIBLE) {//mark it as spill over
                products.add(new ShippingRequestBody.Product(item.getSkuId(), item.getAvailableQuantity() - item.getSelectedQuantity()));
                toBeMovedToFavourites.add(item.getStyleId());
            }
            if (!products.isEmpty()) {
                param.getRequestBody().setProducts(products);
            }
        }
    }

    private List<String> toBeMovedToFavourites = new ArrayList<>();

    @Override
    protected ShippingTransformVO process(ShippingInteractorParams params) throws InteractionException {
        // Cleared before the base processing so only style ids recorded during this run, such as
        // by the clean-bag rewrite, are added to favourites.
        toBeMovedToFavourites.clear();
        ShippingTransformVO result = super.process(params);
        if (!toBeMovedToFavourites.isEmpty()) {
            moveToFavourites();
        }
        return result;
    }

    private void moveToFavourites() {
        for (String styleId : toBeMovedToFavourites) {
            APPNucleus.getFavouritesRepo().addToFavourites(styleId, "PRODUCT");
        }
    }

}
