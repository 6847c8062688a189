/*
 * Reads, updates and removes bag contents through the bag service. It chooses between the
 * logged-in user's server bag and a guest bag built from products that BagStorage keeps on the
 * device. Each operation returns a retrofit Call for the request, and responses are turned into a
 * cached MyBagVOTransform by MyBagTransformer. One static instance is shared: createInstance
 * builds it once, getInteractor hands it out, and setInteractor(null) lets the next createInstance
 * build a new one. Guest updates and removals change the device store first and then request the
 * whole guest bag again.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyBagAbstractInteractor;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import app.history.BagStorage;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.RemoveItem;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class MyBagInteractor extends MyBagAbstractInteractor<MyBagResponse,MyBagVOTransform,BagInteractorParams,BagItemAbstract, MyBagTransformer<MyBagResponse, MyBagVOTransform>> {


    /**
     * Null until createInstance runs, and again after setInteractor(null).
     */
    private static MyBagInteractor interactor;
    public static MyBagInteractor createInstance(final BagInteractorParams param, final Scheduler scheduler) {
        // An existing instance wins, so later param and scheduler arguments are ignored until the
        // field is cleared.
        interactor = interactor == null ? new MyBagInteractor(param, scheduler, null) : interactor;
        return interactor;
    }

    public static MyBagInteractor getInteractor() {
        return interactor;
    }

    public static void setInteractor(final MyBagInteractor interactor) {
        MyBagInteractor.interactor = interactor;
    }

    /**
     * The subscriber may be null; the presenter attaches one later through subscribe.
     */
    public MyBagInteractor(final BagInteractorParams param, final Scheduler scheduler, final Subscriber<MyBagVOTransform> subscriber) {
        super(param, scheduler, subscriber);

    }

    @Override
    protected Call<MyBagResponse> fetch(final BagInteractorParams param) throws InteractionException {
        // Logged-in: the server bag is fetched with the request's coupon code and promotions flag.
        if (AuthenticationManager.getInstance().isLoggedin()) {
            return APPNucleus.getUiAPIClient().getUserBag(true, true, true, param.getRequestBody().getCouponCode(), param.isApplicablePromotions());
        } else {
            MyBagUpdateRequest myBagUpdateRequest = new MyBagUpdateRequest(BagStorage.getInstance(APPNucleus.getAppContext()).getProducts());
            // A guest bag with stored products is sent to the service to be priced.
            if (myBagUpdateRequest.products.size() > 0) {
                return APPNucleus.getUiAPIClient().getGuestBag(myBagUpdateRequest, param.getRequestBody().getCouponCode(), true, param.isApplicablePromotions());
            }else if(result==null){
                throw new InteractionException("That's Really an empty bag!!", 2);
            } else {
                // guest bag is empty: clear the cached result instead of calling the service
               result.setOverView(null);
                result.getItems().clear();
                result.setBagCount(0);
            }
        }
        // Only the branch that cleared the cached result reaches this return, so no request is
        // made there.
        return null;
    }

    @Override
    protected Call<MyBagResponse> update(final BagInteractorParams param) throws InteractionException {
        // Holds what the presenter set for the last action, for example one SKU with a quantity
        // change.
        List<ShippingRequestBody.Product> products = param.getRequestBody().getProducts();
        if (AuthenticationManager.getInstance().isLoggedin()) {
            // With products, each one is sent as SKU, quantity and product id. Without products
            // the bag is only read again.
            if (products != null) {
                List<UpdateProduct> productList = new ArrayList<>(products.size());
                for (ShippingRequestBody.Product bagItemAbstract : products) {
                    productList.add(new UpdateProduct(bagItemAbstract.getSkuId(), bagItemAbstract.getQty(), bagItemAbstract.getProductId()));
                }
                return APPNucleus.getUiAPIClient().updateUserbag(new MyBagUpdateRequest(productList), true, param.getRequestBody().getCouponCode(), true, true, param.isApplicablePromotions());
            } else {
                return APPNucleus.getUiAPIClient().getUserBag(true, true, true, param.getRequestBody().getCouponCode(), param.isApplicablePromotions());
            }
        } else {
            if (products != null) {
                // Only the first product goes to the guest store, and its quantity is passed to
                // addQuantity for that SKU.
                ShippingRequestBody.Product product = products.get(0);
                if (product != null) {
                    BagStorage.getInstance(APPNucleus.getAppContext()).addQuantity(product.getSkuId(), product.getQty());
                }
            }
            MyBagUpdateRequest myBagUpdateRequest = new MyBagUpdateRequest(BagStorage.getInstance(APPNucleus.getAppContext()).getProducts());
            // If the device store is empty after the change, error code 2 is raised instead of
            // making a request.
            if (myBagUpdateRequest.products != null && !myBagUpdateRequest.products.isEmpty()) {
                return APPNucleus.getUiAPIClient().getGuestBag(myBagUpdateRequest, param.getRequestBody().getCouponCode(), true, param.isApplicablePromotions());
            } else {
                throw new InteractionException("That's Really an empty bag!!", 2);
            }
        }
    }

    @Override
    protected Call<MyBagResponse> remove(final BagInteractorParams param) throws InteractionException {
        List<ShippingRequestBody.Product> products = param.getRequestBody().getProducts();
        // Logged-in removal turns each product into a RemoveItem with its favourite flag, so
        // products must be non-null here.
        if (AuthenticationManager.getInstance().isLoggedin()) {


            List<RemoveItem> items = new ArrayList<>(products.size());
            for (ShippingRequestBody.Product bagItemAbstract : products) {
                items.add(new RemoveItem(bagItemAbstract.getSkuId(), bagItemAbstract.getStyleId(), bagItemAbstract.getProductId(), bagItemAbstract.isFavourite()));
            }
            return APPNucleus.getUiAPIClient().removeFromUserBag(new RemoveFromBagRequest(items), true, param.getRequestBody().getCouponCode(), param.isApplicablePromotions());
        } else {
            // Guest removal deletes only the first product's SKU from the device store and then
            // reuses fetch. An emptied bag therefore clears the cached result or raises the
            // empty-bag error.
            ShippingRequestBody.Product product = products.get(0);
            BagStorage.getInstance(APPNucleus.getAppContext()).removeProduct(product.getSkuId());
            return fetch(param);

        }
    }

    @Override
    protected MyBagVOTransform getCachedResult() {
        // Falls back to a new, empty value object before any result exists.
        return getResult() == null ? new MyBagVOTransform() : getResult();
    }

    @Override
    protected MyBagTransformer getTransformer() {
        return new MyBagTransformer();
    }


}
