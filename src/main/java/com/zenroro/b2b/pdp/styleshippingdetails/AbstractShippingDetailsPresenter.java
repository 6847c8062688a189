/*
 * Presents delivery options for one product and one pin code. It keeps a single-SKU request and
 * fills it in from the product's selected quantity and size and from the stored pin. After each
 * change it cancels any running load and starts a new one only when pin, size and quantity are all
 * set. Results arrive through onComplete or onFail and are pushed to the bound view.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import androidx.annotation.NonNull;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public abstract class AbstractShippingDetailsPresenter extends ProcessorPresenter<com.zenroro.b2b.pdp.productdetails.ShippingDetailsView, ShippingDetailsResult, ShippingAndStoreDetailsRequest, ShippingDetailsInteractor> {

    /**
     * Request being built; setRequest gives it exactly one SKU, which every update writes through
     * get(0).
     */
    ShippingAndStoreDetailsRequest request;
    ProductVOTransform productVOTransform;

    @Override
    public void bindView(com.zenroro.b2b.pdp.productdetails.ShippingDetailsView shippingDetailsView) {
        super.bindView(shippingDetailsView);
        // The request is built only on the first bind, so values set before a rebind are kept.
        if (request == null) {
            setRequest();
        }
    }

    private void setRequest() {
        request = new ShippingAndStoreDetailsRequest(null, null);
        request.skus = new ArrayList<>();
        // One placeholder SKU is added so the get(0) writes in the update methods always have an
        // entry.
        request.skus.add(new ShippingAndStoreDetailsRequest.Sku("", -1));
    }


    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(ShippingAndStoreDetailsRequest requestParams) {
        interactor = new ShippingDetailsInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int failCode, String failMessage) {
        // Clears the last result so an old delivery answer is not shown for the new input.
        result = null;
        if (didViewAttached())
            getView().showPinCodeError(failMessage, false);
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().show();
            getView().update(result);
        }
    }

    /**
     * Starts a new request, then applies quantity, size and pin in that order; each step calls
     * validateRequestAndLoad, so earlier loads are cancelled and only the final complete request
     * keeps running.
     */
    public void updateDetails(@NonNull ProductVOTransform productVOTransform) {
        this.productVOTransform = productVOTransform;
        setRequest();

        // Out-of-stock products disable the view and skip quantity and size, leaving only the pin
        // to be set.
        getView().setEnabled(productVOTransform.isInStock());

        if (productVOTransform.isInStock()) {
            if (productVOTransform.getStyleInfo().isQuanltitySelected())
                updateQuantities(productVOTransform.getStyleInfo().getSelectedQuantity());

            if (productVOTransform.getStyleInfo().isSizeSelected())
                updateSize(productVOTransform.getStyleInfo().getSelectedSize());
        }
        updatePin();
    }

    /**
     *  Updates the quantity of products
     * @param sizeVOTransform quantity of products
     */

    public void updateQuantities(SizeVOTransform sizeVOTransform) {


        // The selected size text is parsed as a number and written to three quantity fields; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        request.skus.get(0).quantity = Integer.valueOf(sizeVOTransform.getSize());
        request.skus.get(0).qty = Integer.valueOf(sizeVOTransform.getSize());
        request.skus.get(0).requiredFcInventory = Integer.valueOf(sizeVOTransform.getSize());
        validateRequestAndLoad();
    }


    /**
     * Updates sku qualifier
     * @param sizeVOTransform the sku qualifier
     */
    public void updateSize(SizeVOTransform sizeVOTransform) {
        request.skus.get(0).skuId = sizeVOTransform.getSku().getSkuId();
        validateRequestAndLoad();
    }

    public void updatePin() {
        // Reads the last pin saved in preferences, defaulting to an empty string.
        String pin = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        request.pincode = pin;
        if (pin == null || pin.isEmpty()) {
            getView().showPinCodeError("", true);
        } else {
            getView().setPincode(pin);
        }
        validateRequestAndLoad();
    }

    public void validateRequestAndLoad() {
        // Cancels any running load so only the newest request's result can arrive.
        if(interactor!=null)
            interactor.cancel();
        // With pin and size set but no quantity, nothing happens; with no pin, nothing is shown
        // here because updatePin already showed the error.
        if (request.hasPincode() && request.hasSize() && request.hasQuantity()) {
            getView().showProgress();
            load(request);
        } else if (!request.hasSize() && request.hasPincode()) {
            // Example: pin set, no size, product out of stock shows an empty error instead of
            // asking for a size that cannot be chosen.
            if(productVOTransform!=null && !productVOTransform.isInStock()){
                getView().showPinCodeError("", true);
            }else {
                getView().showPinCodeError("Please select a size to get delivery options", true);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored pin each time the screen returns, so a pin saved meanwhile is used.
        updatePin();
        APPNucleus.getmDispatcher().addEventListener("PINCODE_VIEW_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume so events stop while paused.
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_VIEW_EVENT", this);
    }
}
