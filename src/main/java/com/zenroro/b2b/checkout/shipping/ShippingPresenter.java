/*
 * Presents the shipping step of checkout: it builds or reuses the shipping request, sends user
 * actions (delivery option, store, address, quantity, removal, clean bag) through one shared
 * interactor, and fills the pincode and address views from its result. The constructor reuses the
 * static ShippingInteractor when one is still held, taking over its params and last result;
 * otherwise it builds a fresh request from saved preferences. Each action edits the shared params
 * (request body, type, clean-bag flag) and then calls load or loadContents. After every completion
 * or failure the clean-bag flag is reset.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractor;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractorParams;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ShippingPresenter extends BagAbstractPresenter<ShippingFragmentView,
        ShippingItemVOTransform,
        ShippingItemAdapter,
        ShippingTransformVO,
        ShippingInteractorParams,
        ShippingInteractor> {

    /**
     * Store option passed in when the step opens; setStoreOption applies it to the request once
     * and then sets it to null, so later refresh or status checks don't apply it again.
     */
    ShippingFragmentArguments arguments;

    /* whether the payment step went on without the applied coupon (the checkout's flag, read when the step shows) */
    boolean restored;

    public ShippingInteractorParams getParams() {
        return (ShippingInteractorParams) params;
    }

    @Override
    protected ShippingItemAdapter getAdapter() {
        // The adapter is built with the context of the bound fragment's view, so a view must be
        // bound first.
        return new ShippingItemAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    public void setPicassoTag(String picassoTag) {
        super.setPicassoTag(picassoTag);
    }

    @Override
    protected List<ShippingItemVOTransform> getDataProvider() {
        return getResult() == null ? null : getResult().getItems();
    }

    /**
     * Reusing the existing interactor keeps the loaded bag and the edited request when the
     * presenter is recreated, for example after the store screen returns.
     */
    public ShippingPresenter(ShippingFragmentArguments fragmentArguments) {
        this.arguments = fragmentArguments;
        interactor = ShippingInteractor.getInteractor();
        if (interactor == null) {
            setRequest();
            interactor = ShippingInteractor.getInstance(getParams(), Schedulers.io());
        } else {
            params = interactor.getParam();
            result = interactor.getResult();
        }
        // Runs after params exist on both paths, because it writes into the request body's
        // shipping-method list.
        setStoreOption();
        getParams().setCleanBag(false);
    }

    @Override
    protected void createInteractor(ShippingInteractorParams params) {
        interactor.subscribe(getSubscriber(), params);
    }

    /**
     * Reloads only when the chosen option's type differs from the item's current method, or when
     * it is "STOREPICK", since a store pick can change just the store. Example: item 2 is on
     * method A and option 0 is "STOREPICK", so shippingMethods[2] gets "STOREPICK" and item 2's
     * sku id, keeps its store id, and the request is sent with type 1. The shipping-method list is
     * indexed like the displayed items.
     */
    public void updateShippingOption(int shippingOptionPosition, int productsPosition) {
        List<ShippingRequestBody.ShippingMethod> shippingMethods = getParams().getRequestBody().getShippingMethods();
        ShippingItemVOTransform itemVOTransformAtPosition = getDataProvider().get(productsPosition);
        ShippingRequestBody.ShippingMethod method = shippingMethods.get(productsPosition);
        ShippingItemVOTransform.DeliveryOptionsVOTransform optionsVOAtOptionPosition = itemVOTransformAtPosition.getDeliveryOptions().get(shippingOptionPosition);
        String type = optionsVOAtOptionPosition.getType();
        if (!itemVOTransformAtPosition.getShippingMethod().equals(type) || type.equals("STOREPICK")) {
            // Products are cleared so the request carries only the method change, not a stale
            // quantity or removal.
            getParams().getRequestBody().setProducts(null);
            getParams().setType(1);
            method.setShippingMethod(type);
            method.setSkuId(itemVOTransformAtPosition.getSkuId());
            if (!type.equals("STOREPICK")) {
                // Any other delivery type drops the store id left over from an earlier store pick.
                method.setStoreId(null);
            }
            load(getParams());
        }
    }

    /**
     * Uses the item and option positions saved in the params when the store screen opened;
     * updateShippingOption keeps the new store id only if the saved option is "STOREPICK".
     */
    public void updateStorePickupFor(Store store) {
        List<ShippingRequestBody.ShippingMethod> methods = getParams().getRequestBody().getShippingMethods();
        ShippingRequestBody.ShippingMethod method = methods.get(getParams().getPositionSelectedForStorePickup());
        method.setStoreId(store.getFcId());
        updateShippingOption(getParams().getShippingOptionPosition(), getParams().getPositionSelectedForStorePickup());
    }

    /**
     * Like the option change, clears products so only the new address id goes out with type 1.
     */
    public void changeAddressIDAndLoad(String addressID) {
        getParams().getRequestBody().setProducts(null);
        getParams().setType(1);
        getParams().getRequestBody().setAddressId(addressID);
        load(getParams());
    }

    @Override
    protected void updateQuantityForPositionAndLoad(Bundle bundle) {
        int position = bundle.getInt("POSITION");
        ShippingItemVOTransform vo = getDataProvider().get(bundle.getInt("POSITION"));
        int quantityByUser = bundle.getInt("DATA");
        int finalQty = vo.getSelectedQuantity() + quantityByUser;
        if (finalQty > 0) {
            // getProduct first replaces the product list, so the request carries only this one
            // product.
            ShippingRequestBody.Product product = getProduct();
            product.setQty(quantityByUser);
            product.setSkuId(vo.getSkuId());
            getParams().getRequestBody().getProducts().add(0, product);
            getParams().setType(1);
            load(getParams());
        } else {
            MyAbstractBagAdapter.MyBagViewHolder viewHolder = (MyAbstractBagAdapter.MyBagViewHolder) getView().getContentView().findViewHolderForAdapterPosition(position);
            viewHolder.showOverFlow();
        }
    }

    @Override
    public void removeItem(int position, boolean moveToFavourites) {
        // Type 3 goes with a product holding the sku, product and style ids and whether the item
        // should move to favourites.
        getParams().setType(3);
        ShippingItemVOTransform vo = getDataProvider().get(position);
        ShippingRequestBody.Product product = getProduct();
        product.setSkuId(vo.getSkuId());
        product.setFavourite(moveToFavourites);
        product.setProductId(vo.getProductId());
        product.setStyleId(vo.getStyleId());
        getParams().getRequestBody().getProducts().add(0, product);
        load(getParams());
    }

    /**
     * Replaces the request's product list with a new empty list and returns a blank product (""
     * sku, 0 qty). Callers fill in the product and add it at index 0.
     */
    private ShippingRequestBody.Product getProduct() {
        getParams().getRequestBody().setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        return new ShippingRequestBody
                .Product("", 0);
    }

    /**
     * Builds the first request from preferences: an empty product list, an empty shipping-method
     * list and the saved pincode. Type is 1 when a recent coupon is saved (and goes in the body)
     * and 2 when none is.
     */
    private void setRequest() {
        String coupon = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
        params = new ShippingInteractorParams();
        ShippingRequestBody body = new ShippingRequestBody();
        body.setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        body.setShippingMethods(new ArrayList<ShippingRequestBody.ShippingMethod>());
        // Must run after params is assigned above, because it writes the pincode into params.
        setPinCode();
        if (coupon == null || coupon.isEmpty()) {
            params.setType(2);
        } else {
            body.setCouponCode(coupon);
            params.setType(1);
        }
        getParams().setRequestBody(body);
    }

    private void setPinCode() {
        // A missing preference becomes "", so hasPincode reports false and checkStatusAndLoad asks
        // for a pincode.
        String recentPinCode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null);
        if (recentPinCode == null) {
            recentPinCode = "";
        }
        params.setPincode(recentPinCode);
    }

    @Override
    protected void disruptInteractor() {
        if (destroyInteractor) {
            super.disruptInteractor();
            ShippingInteractor.setInteractor(null);
        } else if (interactor != null) {
            interactor.cancel();
            interactor = null;
        }
    }

    @Override
    protected void retry() {
        // Sends the params unchanged, so a failed request is repeated as it was.
        loadContents(params);
    }

    @Override
    protected void refresh() {
        // Products are cleared and the pincode is read from preferences again, so a refresh sends
        // only the current methods and address with any newly saved pincode.
        getParams().getRequestBody().setProducts(null);
        setStoreOption();
        getParams().setType(1);
        setPinCode();
        loadContents(params);
    }

    @Override
    public void bindView(ShippingFragmentView view) {
        super.bindView(view);
        // The result is already there when the interactor was reused, so the views are filled at
        // once without waiting for a load.
        if (getResult() != null) {
            updateViews();
        }
    }

    private void updateViews() {
        getView().getPincodeView().setValue(getResult().getPincode());
        getView().getPincodeView().show();
        getView().getAddressView().show();
        getView().getAddressView().setValue(getResult().getAddressString());
        getView().orderHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onComplete() {
        // Views are updated only while attached; the flag reset means a later update doesn't
        // repeat the clean-bag rewrite.
        super.onComplete();
        if (didViewAttached())
            updateViews();
        getParams().setCleanBag(false);
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        getParams().setCleanBag(false);
    }

    @Override
    protected void checkStatusAndLoad() {
        // The pincode is re-read first so a pincode saved on another screen counts.
        setStoreOption();
        setPinCode();
        if (getParams().hasPincode()) {
            super.checkStatusAndLoad();
        } else {
            getView().addressView.hide();
            getView().pincodeView.show();
            getView().orderHeader.setVisibility(View.GONE);
            getView().hideProgress();
            getView().pincodeView.setValue("");
        }
    }

    public void cleanUserBag() {
        // The flag makes the interactor's update rewrite the request from the last result before
        // sending, and it is reset on completion or failure.
        getParams().setCleanBag(true);
        getParams().setType(1);
        load(getParams());
    }

    private void setStoreOption() {
        if (arguments != null) {
            List<ShippingRequestBody.ShippingMethod> methods = getParams().getRequestBody().getShippingMethods();
            // With no methods yet, the argument's method is added. Otherwise the entry with the
            // same sku id takes its store id and method, or the method is appended if no entry
            // matches. Each path sets type 1.
            if (methods == null || methods.isEmpty()) {
                getParams().getRequestBody().getShippingMethods().add(arguments.getMethod());
                getParams().setType(1);
            } else {
                boolean updated = false;
                for (ShippingRequestBody.ShippingMethod item : methods) {
                    if (item.getSkuId().equals(arguments.getMethod().getSkuId())) {
                        item.setStoreId(arguments.getMethod().getStoreId());
                        item.setShippingMethod(arguments.getMethod().getShippingMethod());
                        getParams().setType(1);
                        updated = true;
                        break;
                    }
                }
                if (!updated) {
                    methods.add(arguments.getMethod());
                    getParams().setType(1);
                }
            }
            arguments = null;
        }
    }

    public ShippingInteractorParams getRequest() {
        return getParams();
    }

    public void selectAddress(String addressId) {
        changeAddressIDAndLoad(addressId);
    }

    public void changeDeliveryOption(int shippingOptionPosition, int productsPosition) {
        updateShippingOption(shippingOptionPosition, productsPosition);
    }

    public void setStore(Store store) {
        updateStorePickupFor(store);
    }

    /**
     * Whether the step loads again when it shows (off while the store pick-up screen is open).
     */
    public void setInteractorActive(boolean active) {
        setRefreshOnResume(active);
    }

    /**
     * Whether the loaded bag goes when the step goes (kept while another screen picks a store).
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        setDestroyInteractor(refreshEnabled);
    }

    /**
     * Loads the step again, moving the products that can't be delivered to the favourites.
     */
    public void reload() {
        cleanUserBag();
    }

    @Override
    protected String getEventCategory() {
        // Fixed category used for this step's events.
        return "ckt_ship";
    }

}
