/*
 * Loads a product through ProductLoaderInteractor on the io scheduler and, once it is loaded,
 * broadcasts it as a PRODUCT_LOAD_EVENT and logs analytics. Loading starts from loadIfRequired,
 * which stores the arguments that later color clicks change before a silent reload. While resumed,
 * it listens on the shared dispatcher for color clicks, load-status changes and image loads.
 * isViewUpdated records whether the loaded product has been broadcast, so that onResume can send a
 * result that completed while the presenter was paused. When size mapping is enabled, completion
 * starts a VelbeVoCallPressenter load instead, and retry reruns that load if its failure flag is
 * set, otherwise the product load.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.velbevo.VelbeVoCallPressenter;
import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;
import com.zenroro.b2b.sacnandshop.productloader.ProductLoaderInteractor;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class PDPPresenter extends ProcessorPresenter<PDPView, ProductVOTransform, ProductArguments, ProductLoaderInteractor> implements EventListener {

    /**
     * Set by loadIfRequired and changed by color clicks; loadSilently and retry read it, so
     * loadIfRequired has to run before either of them.
     */
    private ProductArguments arguments;
    /**
     * False from onStart until the product is dispatched; onResume checks it to send a result that
     * onComplete could not dispatch while paused.
     */
    public boolean isViewUpdated;
    VelbeVoCallPressenter velbeVoPressenterCall = new VelbeVoCallPressenter();


    @Override
    protected void createInteractor(final ProductArguments arguments) {
        // The interactor keeps the arguments it is created with and reports to this presenter's
        // subscriber.
        interactor = new ProductLoaderInteractor(arguments, Schedulers.io(), getSubscriber());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Listeners are dropped on pause, so color, status and image events that arrive while
        // paused never reach this presenter.
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("IMAGE_LOADED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("IMAGE_LOADED_EVENT", this);
        // Covers a load that finished while paused: the product is dispatched after a one-second
        // delay, and result is checked again inside the task because the task runs later.
        if (!isViewUpdated && result != null) {
            getView().getView().postDelayed(() -> {
                if (result != null) {
                    APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", result));
                    isViewUpdated = true;
                }
            }, 1000);
            // The progress indicator hides at once, not after the delay.
            getView().hideProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting the flag on each start lets the next onResume re-send an existing result to
        // freshly started listeners.
        isViewUpdated = false;
    }

    @Override
    public void onEvent(final Event event) {
        super.onEvent(event);
        if (event.getType().equals("COLOR_CLICKED_EVENT")) {
            // The extra's TYPE string is the newly chosen style id, which replaces the one in the
            // stored arguments.
            final String type = ((CoreEvent) event).getmExtra().getString("TYPE");
            arguments.setStyleID(type);
            NowAnalytics.getInstance().logScreenView(3, type);
            loadSilently();
        } else if (event.getType().equals("LOAD_STATUS_EVENT")) {
            // A TYPE value of 5 shows the message-less spinner, and any other value hides it.
            if (((CoreEvent) event).getmExtra().getInt("TYPE") == 5) {
                getView().showProgressWithoutMessage();
            } else {
                getView().hideProgress();
            }

        } else if (event.getType().equals("IMAGE_LOADED_EVENT")) {
            // The view may already be detached when the image event arrives, so it is checked
            // before the placeholder image is hidden.
            if(didViewAttached())
                getView().imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the pending request and resubscribes the same interactor with the updated arguments,
     * keeping the current screen and showing only a spinner.
     */
    private void loadSilently() {
        interactor.cancel();
        getView().showProgressWithoutMessage();
        interactor.subscribe(getSubscriber(), arguments);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
    }

    /**
     * Loads only when no result exists yet. Otherwise it just logs the screen view, using the
     * loaded style id if the arguments carry a style id, or the arguments' sku id if they do not.
     */
    public void loadIfRequired(final ProductArguments arguments) {
        this.arguments = arguments;
        if (result == null) {
            getView().showProgressWithoutMessage();
            load(arguments);
        } else {
            if (arguments.hasStyleID())
            NowAnalytics.getInstance().logScreenView(3, result.getStyleId() );
            else NowAnalytics.getInstance().logScreenView(3, arguments.getSkuID());
        }
    }

    @Override
    protected void retry() {
        // The flag marks that the VelbeVo call failed after the product itself had loaded, so only
        // that call is repeated, with the same name, brand and size chart id.
        if (velbeVoPressenterCall.isVelbeVoFail) {
            velbeVoPressenterCall.load(new VelbeVoParams(getResult().getProductName(), getResult().getBrandName(), getResult().getSizeChartId()));
        } else {
            loadIfRequired(arguments);
        }
    }

    @Override
    protected void onComplete() {
        // The view may have detached during loading, so it is checked before the progress
        // indicator is hidden.
        if(didViewAttached())
            getView().hideProgress();
        // With size mapping enabled, the broadcast and analytics below are skipped here and the
        // spinner stays up while the VelbeVo call runs.
        if (getResult().isSizeMappingEnabled()) {
            getView().showProgressWithoutMessage();
            velbeVoPressenterCall.load(new VelbeVoParams(getResult().getProductName(), getResult().getBrandName(), getResult().getSizeChartId()));
        } else {
            NowAnalytics.getInstance().logScreenView(3, result.getStyleId());

            // While paused, the dispatch is skipped and isViewUpdated stays false, which leaves it
            // to onResume.
            if (!isPaused()) {
                isViewUpdated = true;
                APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", result));
            }

            Map<String, Object> eventValues = new HashMap<>();

            // Content-view event with the product price and style id, a fixed "Fashion" content
            // type and INR currency.
            eventValues.put("af_price", getResult().getPrice());
            eventValues.put("af_content_id", getResult().getStyleId());
            eventValues.put("af_content_type", "Fashion");
            eventValues.put("af_currency", "INR");

            AppsFlyerManager.trackEvents("af_content_view", eventValues);

            Map<String, Object> map = new HashMap<>();
            map.put("Style_Id", getResult().getStyleId());
            map.put("Product_Name", getResult().getProductName());
            map.put("Brand", getResult().getBrandName());
            map.put("Gender", getResult().getStyleInfo().getGender());
            map.put("Category_1", getResult().getStyleInfo().getGender());
            map.put("Category_2", getResult().getStyleInfo().getPcmArticleType());

            // Sku price fields are sent only when a size is selected. Discount is mrp minus price,
            // so an mrp of 1000 and a price of 750 give 250.
            if (getResult().getStyleInfo().getSelectedSize() != null) {
                map.put("Sell_Price", getResult().getStyleInfo().getSelectedSize().getSku().price);
                map.put("Discount%", getResult().getStyleInfo().getSelectedSize().getSku().discountInPercentage);
                map.put("Inventory_Status", getResult().getStyleInfo().getSelectedSize().getSku().inStock);
                map.put("MRP", getResult().getStyleInfo().getSelectedSize().getSku().mrp);
                map.put("Discount", getResult().getStyleInfo().getSelectedSize().getSku().mrp - getResult().getStyleInfo().getSelectedSize().getSku().price);
                map.put("Product_Id", getResult().getStyleInfo().getSelectedSize().getSku().skuId);
                map.put("Inventory_Status", getResult().getStyleInfo().getSelectedSize().getSku().inStock);

            }
            // Color is read on every completion, so the style info must carry a selected color.
            map.put("Color", getResult().getStyleInfo().getSelectedColor().getSelectedColor().getColorName());
            AppsFlyerManager.logEvent(map, "product_viewed");

        }
    }

    @Override
    protected void onFail(int code, String message) {
        // With no product loaded yet, the error screen replaces the page. When a product is
        // already shown, a toast reports the failure and the loaded page stays.
        if(didViewAttached()) {
            if (getResult() == null)
                getView().showError(message, code);
            else {
                APPNucleus.showToast(message);
                getView().hideProgress();
            }
        }
    }
}
