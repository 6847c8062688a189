/*
 * Loads a product's details for the product page through ProductDetailsInteractor and reports the
 * product view to several analytics services. When a load completes, a product with size mapping
 * enabled first loads a size chart through sizeChartLoader, and the "COMPLETE" event later copies
 * its inch measurements into the result; any other product is logged at once and
 * PRODUCT_LOAD_EVENT is dispatched. Dispatcher listeners are added in onResume and removed in
 * onPause, so color clicks, load status, image and size chart events are handled only while
 * resumed. productEventSent is cleared in onStart and set whenever PRODUCT_LOAD_EVENT goes out,
 * and onResume uses it to post an event that was missed.
 */
package com.zenroro.b2b.pdp;

import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.sacnandshop.productloader.ProductDetailsInteractor;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import account.UserSession;

import app.velbevo.VelbeVoPresenter;
import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;


import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class ProductPresenter extends ProcessorPresenter<PDPView, ProductVOTransform, ProductArguments, ProductDetailsInteractor> {

    /**
     * Last arguments given to updateArguments. A color click rewrites their style ID in place, and
     * retry passes them back to updateArguments.
     */
    private ProductArguments arguments;
    /**
     * True once PRODUCT_LOAD_EVENT has been dispatched since the last onStart.
     */
    public boolean productEventSent;

    /**
     * Size chart loader used only for products with size mapping enabled. Its failed flag decides
     * what retry reloads.
     */
    VelbeVoPresenter sizeChartLoader;

    public ProductPresenter() {
        sizeChartLoader = new VelbeVoPresenter();
    }

    /**
     * Checks for a result when it runs, so the delayed call posted from onResume fires the event
     * only if data has loaded.
     */
    private void postProductLoadEvent() {
        if (result != null) {
            APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", result));
            productEventSent = true;
        }
    }

    private void reloadInteractor() {
        // Cancels the current request, then shows progress and subscribes again with the current
        // arguments.
        interactor.cancel();
        getView().showProgressWithoutMessage();
        interactor.subscribe(getSubscriber(), arguments);
    }

    private void trackFacebookView(ProductVOTransform result) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product_group");
        params.putString("fb_content_id", result.getStyleId());
        params.putString("fb_currency", "INR");
        params.putString("fb_description", result.getProductName());
        // The value passed with the event is the minimum selling price of the current result.
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_content_view", params, getResult().getSellingPriceMin());
    }

    @Override
    protected void createInteractor(ProductArguments productArguments) {
        interactor = new ProductDetailsInteractor(productArguments, Schedulers.io(), getSubscriber());
    }

    public void updateArguments(ProductArguments productArguments) {
        this.arguments = productArguments;
        // The first call, made with no result, starts a load with a progress indicator. Later
        // calls only log a screen view, keyed by the result's style ID when the arguments carry
        // one and by the SKU ID otherwise.
        if (this.result == null) {
            getView().showProgressWithoutMessage();
            load(productArguments);
        } else {
            if (productArguments.hasStyleID()) {
                NowAnalytics.getInstance().logScreenView(3, getResult().getStyleId());
            } else {
                NowAnalytics.getInstance().logScreenView(3, productArguments.getSkuID());
            }
        }
    }

    @Override
    protected void onComplete() {
        // Progress is hidden only when a view is attached.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // With size mapping enabled, the analytics below are skipped here and the product load
        // event waits for the "COMPLETE" event.
        if (getResult().isSizeMappingEnabled()) {
            getView().showProgressWithoutMessage();
            sizeChartLoader.load(new VelbeVoParams(getResult().getProductName(), getResult().getBrandName(), getResult().getSizeChartId()));
        } else {
            NowAnalytics.getInstance().logScreenView(3, result.getStyleId());
            // While paused the event is held back; productEventSent stays false, so onResume posts
            // it later.
            if (!isPaused()) {
                productEventSent = true;
                APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", getResult()));
            }
            // The same map is sent twice below, as af_content_view and af_product_viewed. Name,
            // email and mobile number are added only for a logged-in user, and Guest is true
            // otherwise.
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_price", getResult().getSellingPriceMin());
            eventValues.put("af_content_id", getResult().getStyleId());
            eventValues.put("af_currency", "INR");
            eventValues.put("af_content_type", "product_group");
            eventValues.put("af_revenue", getResult().getSellingPriceMin());
            eventValues.put("af_description", getResult().getProductName());
            eventValues.put("af_brand", getResult().getBrandName());
            eventValues.put("af_product_name", getResult().getProductName());
            if (UserSession.getInstance().isLoggedIn()) {
                eventValues.put("af_name", UserSession.getInstance().getName());
                eventValues.put("af_Emailid", UserSession.getInstance().getEmail());
                eventValues.put("af_mobile_number", UserSession.getInstance().getMobileNumber());
            }
            eventValues.put("Guest", !UserSession.getInstance().isLoggedIn());
            AppsFlyerManager.trackEvents("af_content_view", eventValues);
            trackFacebookView(getResult());
            AppsFlyerManager.trackEvents("af_product_viewed", eventValues);
            FirebaseEventsArguments firebaseEventsArguments = new FirebaseEventsArguments();
            firebaseEventsArguments.setValue(getResult().getSellingPriceMin());
            FirebaseEventItem firebaseEventItem = new FirebaseEventItem();
            firebaseEventItem.setItemId(getResult().getStyleId());
            firebaseEventItem.setItemName(getResult().getProductName());
            firebaseEventItem.setItemBrand(getResult().getBrandName());
            firebaseEventItem.setItemCategory2(getResult().getStyleInfo().getPrimaryCategory());
            firebaseEventItem.setItemCategory3(getResult().getStyleInfo().getSecondaryCategory());

            Map<String, Object> eventValuesFirebase = new HashMap<>();
            eventValuesFirebase.put("Style_Id", getResult().getStyleId());
            eventValuesFirebase.put("Product_Name", getResult().getProductName());
            eventValuesFirebase.put("Brand", getResult().getBrandName());
            eventValuesFirebase.put("Gender", getResult().getStyleInfo().getPrimaryCategory());
            eventValuesFirebase.put("Category_1", getResult().getStyleInfo().getPrimaryCategory());
            eventValuesFirebase.put("Category_2", getResult().getStyleInfo().getSecondaryCategory());
            // Price, discount, stock, MRP and SKU ID are added only when a size is selected.
            // Discount is MRP minus price, for example 1999 - 1499 = 500.
            if (getResult().getStyleInfo().getSelectedSize() != null) {
                eventValuesFirebase.put("Sell_Price", getResult().getStyleInfo().getSelectedSize().getSku().price);
                firebaseEventItem.setPrice(getResult().getStyleInfo().getSelectedSize().getSku().price);
                eventValuesFirebase.put("Discount%", getResult().getStyleInfo().getSelectedSize().getSku().discountInPercentage);
                eventValuesFirebase.put("Inventory_Status", getResult().getStyleInfo().getSelectedSize().getSku().inStock);
                eventValuesFirebase.put("MRP", getResult().getStyleInfo().getSelectedSize().getSku().mrp);
                eventValuesFirebase.put("Discount", (getResult().getStyleInfo().getSelectedSize().getSku().mrp - getResult().getStyleInfo().getSelectedSize().getSku().price));
                eventValuesFirebase.put("Product_Id", getResult().getStyleInfo().getSelectedSize().getSku().skuId);
                eventValuesFirebase.put("Inventory_Status", getResult().getStyleInfo().getSelectedSize().getSku().inStock);
            }
            // The color section and selected color are read without null checks, so the result
            // needs a selected color at this point.
            eventValuesFirebase.put("Color", getResult().getStyleInfo().getColorSection().getSelectedColor().getColorName());
            firebaseEventItem.setItemVariant(getResult().getStyleInfo().getColorSection().getSelectedColor().getColorName());
            firebaseEventsArguments.getItems().add(firebaseEventItem);
            // productImageUrl is added only when at least one image has a non-null large URL, and
            // those URLs are joined by AppsFlyerManager.getListAsString.
            if (getResult().getImages() != null && getResult().getImages().size() > 0) {
                List<String> largeImages = new ArrayList<>();
                for (Image image : getResult().getImages()) {
                    if (image.getLarge() != null) {
                        largeImages.add(image.getLarge());
                    }
                }
                if (largeImages.size() > 0) {
                    eventValuesFirebase.put("productImageUrl", AppsFlyerManager.getListAsString(largeImages));
                }
            }
            eventValuesFirebase.put("productDeepLink", getResult().getProductURL());
            if (UserSession.getInstance().isLoggedIn()) {
                eventValuesFirebase.put("name", UserSession.getInstance().getName());
                eventValuesFirebase.put("email", UserSession.getInstance().getEmail());
                eventValuesFirebase.put("mobileNumber", UserSession.getInstance().getMobileNumber());
            }
            AppsFlyerManager.logEvent(eventValuesFirebase, "product_viewed");
            NowAnalytics.getInstance().logFirebaseViewItem(firebaseEventsArguments);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The clicked color's style ID arrives as the "TYPE" string in the event extras. It
        // replaces the style ID in arguments, and the product is reloaded for that style.
        if (event.getType().equals("COLOR_CLICKED_EVENT")) {
            Bundle bundle = ((CoreEvent) event).getmExtra();
            String stlye = bundle.getString("TYPE");
            arguments.setStyleID(stlye);
            NowAnalytics.getInstance().logScreenView(3, stlye);
            reloadInteractor();
        } else if (event.getType().equals("LOAD_STATUS_EVENT")) {
            // A TYPE of 5 shows progress, and any other value hides it.
            if (((CoreEvent) event).getmExtra().getInt("TYPE") == 5) {
                getView().showProgressWithoutMessage();
            } else {
                getView().hideProgress();
            }
        } else if (event.getType().equals("IMAGE_LOADED_EVENT")) {
            // Hides the view's imageView once an image has loaded, but only while a view is
            // attached.
            if (didViewAttached()) {
                getView().imageView.setVisibility(View.GONE);
            }
        } else if (event.getType().equals("COMPLETE")) {
            getView().hideProgress();
            // Ends the size mapping path begun in onComplete: it hides that progress, stores the
            // size chart's inch measurements (null when the loader has no result), logs the screen
            // and dispatches PRODUCT_LOAD_EVENT.
            getResult().setMeasurementList(sizeChartLoader.getResult() != null ? sizeChartLoader.getResult().inchMeasurements : null);
            NowAnalytics.getInstance().logScreenView(3, getResult().getStyleId());
            productEventSent = true;
            APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", getResult()));
        } else if (event.getType().equals("FAIL")) {
            getView().showError("Sorry! something went wrong. Please try again.", 3);
        }
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // With no result yet the whole page shows the error. Once a product is shown, a failure
        // only raises a toast and clears progress, so the loaded content stays.
        if (didViewAttached()) {
            if (getResult() == null) {
                getView().showError(message, errorCode);
            } else {
                APPNucleus.showToast(message);
                getView().hideProgress();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("IMAGE_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("FAIL", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("IMAGE_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("FAIL", this);
        // A result that loaded while paused never sent its event, so the event is posted one
        // second later and the leftover progress is hidden.
        if (!productEventSent && result != null) {
            getView().getView().postDelayed(()->postProductLoadEvent(), 1000);
            getView().hideProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start allows PRODUCT_LOAD_EVENT to be sent again.
        productEventSent = false;
    }

    @Override
    protected void retry() {
        // If the size chart load failed, only the chart is retried, using the current result's
        // name, brand and size chart ID. Otherwise the product load is retried, and
        // updateArguments starts a load only when no result exists yet.
        if (sizeChartLoader.failed) {
            sizeChartLoader.load(new VelbeVoParams(getResult().getProductName(), getResult().getBrandName(), getResult().getSizeChartId()));
        } else {
            updateArguments(arguments);
        }
    }
}
