/*
 * Adds products to the bag, either locally through BagStorage or remotely through the UI API
 * client, and reports progress as dispatcher events. A remote add sends a load-status event of
 * type 5 before the request and type 6 when the call returns, whether the response succeeded, came
 * back unsuccessful, or failed outright. A successful response also updates the account's bag
 * count and sends a bag-complete event whose TYPE extra says whether checkout should follow. Every
 * load-status dispatch reuses one shared event instance.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;

import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import app.history.BagStorage;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.MyAccountManager;
import app.core.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BagPresenter extends BasePresenter<BagView>{
    public static final String BAG_REQUEST_COMPLETE_EVENT = "BAG_REQUEST_COMPLETE_EVENT";

    /**
     * One event object is reused for every load-status dispatch, and each dispatch overwrites its
     * TYPE extra, so listeners should read the value when they receive it rather than hold on to
     * the event.
     */
    private final CoreEvent loadStatusEvent =
            new CoreEvent("LOAD_STATUS_EVENT", new Bundle());


    /**
     * Stores the selected SKU, the selected quantity converted with Integer.valueOf, and the
     * number of quantity options. BagStorage returns a message, which is shown as a toast only
     * when showToast is true.
     */
    public void addToLocalBag(ProductVOTransform result, boolean showToast) {
        String msg = BagStorage.getInstance(getView().getView().getContext())
                .addToBag(result.getStyleInfo().getSelectedSize().getSku().getSkuId(), Integer.valueOf(result.getStyleInfo().getSelectedQuantity().getSize()),
                        result.getStyleInfo().getQuantities().size());

        if (showToast) {
            AppUtils.showShortToast(msg);
        }

    }

    public void addToRemoteBag(String sku, int quantity, final boolean proceedToCheckout) {
        // The literal name matches BAG_REQUEST_COMPLETE_EVENT. TYPE carries proceedToCheckout so
        // listeners can tell a plain add from an add followed by checkout.
        final CoreEvent event = new CoreEvent("BAG_REQUEST_COMPLETE_EVENT", new Bundle());
        event.getmExtra().putBoolean("TYPE", proceedToCheckout);
        MyBagUpdateRequest myBagUpdateRequest = new MyBagUpdateRequest(
                new UpdateProduct(sku, quantity)
        );
        dispatchLoadStatusEvent(5);
        APPNucleus.getUiAPIClient()
                .updateUserbag(myBagUpdateRequest, false, "", false, false, false).enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                if (response.isSuccessful()) {
                    MyAccountManager.getInstance().setBagCount(response.body().getData().getBagTotalItemCount());
                    dispatchBagEvent(event, true);
                    final String msg = response.body().getData().getMessage();
                    // The server message is not shown when the add leads straight into checkout,
                    // and it is skipped when null or empty.
                    if (msg != null && !msg.isEmpty() && !proceedToCheckout) {
                        AppUtils.showShortToast(msg);
                    }
                }
                // Type 6 is sent for unsuccessful responses as well as successful ones, so the
                // loading state ends either way.
                dispatchLoadStatusEvent(6);

            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                dispatchLoadStatusEvent(6);
            }
        });
    }


    /**
     * Sends the event only while a view is attached, so a response that arrives after the view is
     * gone does not fire a bag event. The only caller passes true for DATA.
     */
    private void dispatchBagEvent(CoreEvent event, boolean data) {
        if(didViewAttached()) {
            event.getmExtra().putBoolean("DATA", data);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
    private void dispatchLoadStatusEvent(int type) {
        loadStatusEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }
}
