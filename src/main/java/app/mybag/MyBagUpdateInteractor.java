/*
 * Loads, removes and updates shopping-bag items, either on the signed-in user's server bag or on a
 * guest bag built from locally stored items. Each operation calls AuthManager.refreshIfNeeded();
 * when it returns true, user-bag endpoints are called, otherwise BagStorage is edited and the
 * stored items are sent to the guest-bag endpoint. Responses are mapped into a reused BagResult by
 * MyBagResultMapper. One static instance is shared through getInstance, getCurrentInstance and
 * setInstance.
 */
package app.mybag;

import app.bag.BagResult;
import app.history.BagStorage;
import account.AuthManager;
import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyBagAbstractInteractor;
import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.RemoveItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class MyBagUpdateInteractor extends MyBagAbstractInteractor<MyBagResponse, BagResult, ShippingBagRequest, BagItemAbstract, MyBagResultMapper<MyBagResponse, BagResult>> {

    /**
     * Shared instance. getInstance creates it lazily with no subscriber, and setInstance can
     * replace it or set it to null.
     */
    private static MyBagUpdateInteractor instance;

    /**
     * Creates the shared interactor only on the first call; later calls ignore request and
     * scheduler and return the existing instance.
     */
    public static MyBagUpdateInteractor getInstance(ShippingBagRequest request, Scheduler scheduler) {

        MyBagUpdateInteractor instance = MyBagUpdateInteractor.instance;
        if(instance == null) {
            instance = new MyBagUpdateInteractor(request, scheduler,null);
        }
        MyBagUpdateInteractor.instance = instance;
        return instance;
    }

    public static MyBagUpdateInteractor getCurrentInstance() {
        return instance;
    }

    public static void setInstance(MyBagUpdateInteractor instance) {
        MyBagUpdateInteractor.instance = instance;
    }

    public MyBagUpdateInteractor(ShippingBagRequest request, Scheduler scheduler,
                                 Subscriber<BagResult> subscriber) {
        super(request, scheduler, subscriber);

    }

    @Override
    protected Call<MyBagResponse> fetch(ShippingBagRequest request) throws InteractionException {

        if(AuthManager.getInstance().refreshIfNeeded()) {
            return APPNucleus.getUiAPIClient().getUserBag(true,
                    true,
                    true,
                        request.getRequestBody().getCouponCode(),
                        request.isReady());
        }
        // Otherwise the bag is built from the locally stored items.
        MyBagUpdateRequest updateRequest = new MyBagUpdateRequest(BagStorage.getInstance(APPNucleus
                .getAppContext()).getStoredItems());
        // A guest bag with at least one stored item goes to the guest-bag endpoint together with
        // the request's coupon code.
        if(updateRequest.products.size() > 0) {
            return APPNucleus.getUiAPIClient().getGuestBag(updateRequest,
                    request.getRequestBody().getCouponCode(), true, request.isReady());
        }
        // With no stored items and no result yet, fails with error code 2. Otherwise it empties
        // the existing result in place and returns null instead of a call.
        if(result == null) {
            throw new InteractionException("That's Really an empty bag!!", 2);
        }
        result.setOverview(null);
        result.getItems().clear();
        result.setPageCount(0);
        return null;
    }

    /**
     * Returns the existing result so that mapping fills the same object; a new empty BagResult is
     * made only when there is none yet.
     */
    @Override
    protected BagResult getCachedResult() {
        return getResult() == null ? new BagResult() : getResult();
    }

    /**
     * A new mapper is created on each call.
     */
    @Override
    protected MyBagResultMapper getTransformer() {
        return new MyBagResultMapper();
    }


    /**
     * Signed in: builds one RemoveItem per product from its sku, style id, product id and
     * favourite flag, then asks the server to remove them. Guest: removes each sku from local
     * storage and then runs fetch, so a guest bag emptied this way goes through fetch's empty-bag
     * handling.
     */
    @Override
    protected Call<MyBagResponse> remove(ShippingBagRequest request) throws InteractionException {

        List<ShippingRequestBody.Product> body = request.getRequestBody().getProducts();
        AuthManager authManager = AuthManager.getInstance();

        if(authManager.refreshIfNeeded()) {
            List<RemoveItem> list = new ArrayList<RemoveItem>(body.size());
            for (ShippingRequestBody.Product updateProduct : body) {
                list.add(new RemoveItem(updateProduct.getSkuId(), updateProduct.getStyleId(), updateProduct.getProductId(), updateProduct.isFavourite()));
            }

            return APPNucleus.getUiAPIClient().removeFromUserBag(new RemoveFromBagRequest(list), true
                    , request.getRequestBody().getCouponCode(), request.isReady());
        }
        for (ShippingRequestBody.Product updateProduct : body) {
            BagStorage.getInstance(APPNucleus.getAppContext()).removeProduct(updateProduct.getSkuId());
        }
        return fetch(request);
    }

    /**
     * Signed in: with a product list, sends sku, quantity and product id for each product; with a
     * null list, it just reloads the user bag. Guest: writes the first product's quantity to
     * storage and then sends the whole stored bag.
     */
    @Override
    protected Call<MyBagResponse> update(ShippingBagRequest request) throws InteractionException {

        List<ShippingRequestBody.Product> body = request.getRequestBody().getProducts();
        AuthManager authManager = AuthManager.getInstance();

        if(authManager.refreshIfNeeded()) {
            if(body != null) {
                List<UpdateProduct> list = new ArrayList<UpdateProduct>(body.size());
                for (ShippingRequestBody.Product updateProduct : body) {
                    list.add(new UpdateProduct(updateProduct.getSkuId(), updateProduct.getQty(), updateProduct.getProductId()));
                }
                return APPNucleus.getUiAPIClient().updateCheckoutItem(new MyBagUpdateRequest(list), true, request.getRequestBody().getCouponCode(), true, true, request.isReady());        }
            else{
            return APPNucleus.getUiAPIClient().getUserBag(true,
                    true,
                    true,request.getRequestBody().getCouponCode(), request.isReady());
        }
        }

            if(body != null) {
                final ShippingRequestBody.Product updateProduct = body.get(0);
                if(updateProduct != null) {
                    BagStorage.getInstance(APPNucleus.getAppContext()).updateQuantity(updateProduct.getSkuId(), updateProduct.getQty());
                }
            }

        MyBagUpdateRequest updateRequest = new MyBagUpdateRequest(BagStorage.getInstance(APPNucleus
                .getAppContext()).getStoredItems());

        // Unlike fetch, an empty guest bag here always throws error code 2 and does not clear the
        // result.
        if(updateRequest.products == null || updateRequest.products.isEmpty()) {
            throw new InteractionException("That's Really an empty bag!!", 2);
        }

        return APPNucleus.getUiAPIClient().getGuestBag(updateRequest,
                request.getRequestBody().getCouponCode(),true, request.isReady());
    }

}
