/*
 * Adds items to the user's bag outside the bag screen and reports progress through the app event
 * dispatcher. updateBagItem sends an asynchronous update request. It dispatches a
 * LOAD_STATUS_EVENT with type 5 before the call and with type 6 after either a response or a
 * failure. On success it stores the new bag item count, dispatches BAG_REQUEST_COMPLETE_EVENT and
 * may toast the server message. showSkuMessage instead records the selection in local BagStorage.
 */
package app.bag.update;

import android.os.Bundle;

import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.pdp.bag.BagView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import app.core.AppUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import app.history.BagStorage;

public class BagUpdatePresenter extends BasePresenter<BagView> {

    /**
     * One event is reused for every status dispatch, and its TYPE extra is overwritten each time.
     */
    private final CoreEvent loadStatusEvent;


    public BagUpdatePresenter() {
        loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    }


    /**
     * Dispatches only while a view is attached, so a completion that arrives after detach is
     * dropped.
     */
    private void sendLoadStatus(CoreEvent event, boolean isSuccess) {
        if (didViewAttached()) {
            event.getmExtra().putBoolean("DATA", isSuccess);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    private void sendStatusType(int type) {
        loadStatusEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    public void showSkuMessage(ProductVOTransform productVOTransform, boolean fromButtonClick) {
        BagStorage bagStorage = BagStorage.getInstance(getView().getView().getContext());
        final String skuId = productVOTransform.getStyleInfo().getSelectedVariant().getSku().getSkuId();
        final int size = Integer.valueOf(productVOTransform.getStyleInfo().getSelectedQuantity().getSize());
        final int index = productVOTransform.getStyleInfo().getVariants().size();
        String message = bagStorage.addToBag(skuId, size, index);
        if (fromButtonClick) {
            AppUtils.showShortToast(message);
        }
    }

    public void updateBagItem(final String skuId, int quantity, final boolean silentAdd) {
        final CoreEvent updateCompleteEvent = new CoreEvent("BAG_REQUEST_COMPLETE_EVENT", new Bundle());
        // silentAdd travels under TYPE in the completion event and also suppresses the success
        // toast.
        updateCompleteEvent.getmExtra().putBoolean("TYPE", silentAdd);

        MyBagUpdateRequest request = new MyBagUpdateRequest(new UpdateProduct(skuId, quantity));
        sendStatusType(5);
        Call<MyBagResponse> observable = APPNucleus.getUiAPIClient().updateUserbag(request, false, "", false, false, false);
        observable.enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                // A non-successful HTTP response skips the count update and the completion event,
                // but still sends the final status.
                if (response.isSuccessful()) {
                    UserSession.getInstance().setBagCount(response.body().getData().getBagTotalItemCount());


                    sendLoadStatus(updateCompleteEvent, true);
                    String message = response.body().getData().getMessage();
                    if (message != null && !message.isEmpty() && !silentAdd)
                        AppUtils.showShortToast(message);


                }

                sendStatusType(6);
            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                sendStatusType(6);

            }
        });

    }
}
