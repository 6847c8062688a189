/*
 * Presenter that fetches delivery options for the selected product, size and pincode. It keeps one
 * request with a single sku entry, which size and sku selections fill in. Each change calls
 * requestDelivery, which cancels any running interactor and loads only once pincode, size and
 * quantity are all present. Results arrive through onComplete or onFail and are shown only while a
 * view is attached. On resume it reloads the saved pincode and listens for PINCODE_VIEW_EVENT, and
 * it removes the listener on pause.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import com.zenroro.b2b.pdp.productdetails.ShippingDetailsView;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.pdp.productdetails.ShippingDetailsView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;

import com.zenroro.b2b.core.APPNucleus;
import rx.schedulers.Schedulers;

public abstract class ShippingDetailsPresenter extends ProcessorPresenter<ShippingDetailsView, ShippingDetailsResult, ShippingAndStoreDetailsRequest, ShippingAndStoreDetailsInteractor> {
    ProductVOTransform product;
    ShippingAndStoreDetailsRequest request;

    /**
     * Discards any earlier selection; the single sku built from "" and -1 gives onSizeSelected and
     * onSkuSelected an index 0 to write into.
     */
    private void initRequest() {
        request = new ShippingAndStoreDetailsRequest(null, null);
        request.skus = new ArrayList<>();
        request.skus.add(new ShippingAndStoreDetailsRequest.Sku("", -1));
    }

    @Override
    public void bindView(ShippingDetailsView view) {
        super.bindView(view);
        // The request is built only when none exists, so binding the view again keeps the current
        // selections.
        if (request == null) {
            initRequest();
        }
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(ShippingAndStoreDetailsRequest request) {
        this.interactor = new ShippingAndStoreDetailsInteractor(request, Schedulers.io(), getSubscriber());
    }

    public void onProductSelected(final ProductVOTransform product) {
        this.product = product;
        // A new product starts from a fresh request, and defaults are applied only when it is in
        // stock. Each default call, plus restorePincode below, runs requestDelivery, so up to
        // three loads can start, each first cancelling the current interactor.
        initRequest();
        getView().setPinCodeEnabled(product.isInStock());
        if (product.isInStock()) {
            if (product.getStyleInfo().hasDefaultSize())
                onSizeSelected(product.getStyleInfo().getDefaultSize());
            if (product.getStyleInfo().hasDefaultSku())
                onSkuSelected(product.getStyleInfo().getDefaultSku());
        }
        restorePincode();
    }

    public void restorePincode() {
        String pincode;
        // A missing preference yields "", which shows the blank error state instead of filling in
        // the pincode.
        pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        request.pincode = pincode;
        if (pincode!=null && !pincode.isEmpty()) {
            getView().setPinCode(pincode);
        } else {
            getView().showError("", true);
        }
        requestDelivery();
    }

    public void onSizeSelected(final SizeVOTransform sizeData) {
        // The size string is parsed as an integer into all three fields, so size "8" sets each to
        // 8. A non-numeric size such as "M" makes Integer.valueOf throw NumberFormatException.
        request.skus.get(0).quantity = Integer.valueOf(sizeData.getSize());
        request.skus.get(0).qty = Integer.valueOf(sizeData.getSize());
        request.skus.get(0).requiredFcInventory = Integer.valueOf(sizeData.getSize());
        requestDelivery();
    }

    public void onSkuSelected(final SizeVOTransform sizeData) {
        request.skus.get(0).skuId = sizeData.getSku().getSkuId();
        requestDelivery();
    }

    public void requestDelivery() {
        if (interactor != null) {
            // Cancelling first means a response for an older selection cannot arrive after the
            // newest request starts.
            interactor.cancel();
        }
        if (request.hasPincode() && request.hasSize() && request.hasQuantity()) {
            getView().showProgress();
            load(request);
        } else if (!request.hasSize() && request.hasPincode()) {
            getView().showError(product != null && !product.isInStock() ? "" : "Please select a size to get delivery options", true);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().showShippingOptions();
            getView().bindDetails(result);
        }
    }

    @Override
    protected void onFail(int code, String message) {
        // The previous result is dropped so it is not kept as the answer to the request that just
        // failed.
        result = null;
        if (didViewAttached()) {
            getView().showError(message, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_VIEW_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        restorePincode();
        APPNucleus.getmDispatcher().addEventListener("PINCODE_VIEW_EVENT", this);
    }

}
