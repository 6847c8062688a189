/*
 * Drives the checkout shipping step by keeping one ShippingInteractorParams, held in the field
 * named presenter, whose request body carries products, shipping methods, coupon code and address
 * id, and by reloading through ShippingInteractor after each user action. The constructor reuses
 * an existing interactor's params and result when ShippingInteractor.getInteractor returns one;
 * otherwise it builds a fresh body from stored preferences. Delivery option, store, quantity,
 * address and removal actions each change the body, set a result status and call load. onComplete
 * then refreshes the views and, when the status is 2, sends checkout events to Facebook, Firebase
 * and AppsFlyer.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;
import android.view.View;

import account.UserSession;

import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.facebook.appevents.AppEventsConstants;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractor;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractorParams;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import rx.schedulers.Schedulers;

public class ShippingFragmentPresenter extends
        BagAbstractPresenter<ShippingFragmentView, ShippingItemVOTransform, ShippingItemAdapter, ShippingTransformVO, ShippingInteractorParams, ShippingInteractor> {

    /**
     * Consumed once by applyShippingArguments, which sets it to null, so later refreshes and
     * reloads do not apply the same shipping method again.
     */
    ShippingFragmentArguments arguments;

    public ShippingFragmentPresenter(ShippingFragmentArguments arguments) {
        this.arguments = arguments;
        this.interactor = ShippingInteractor.getInteractor();

        // With no interactor to reuse, the params must exist before getInstance receives them, so
        // createRequestBody runs first.
        if (this.interactor == null) {
            createRequestBody();
            this.interactor = ShippingInteractor.getInstance(presenter, Schedulers.io());
        } else {
            presenter = (ShippingInteractorParams)interactor.getParam();
            result = ((ShippingInteractor)(interactor)).getResult();
        }

        // Runs on both paths, so arguments passed to this fragment also change a reused request
        // body; any non-null arguments set the status to 1.
        applyShippingArguments();
        presenter.setRefreshProducts(false);
    }


    /**
     * Replaces the body's product list with a new empty list and returns a blank product.
     * removeItem and updateQuantityForPositionAndLoad fill it in and insert it at index 0, so each
     * request carries exactly one product change.
     */
    private ShippingRequestBody.Product addEmptyProduct() {
        presenter.getRequestBody().setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        return new ShippingRequestBody.Product("", 0);
    }

    private void trackFacebookCheckout() {
        if (getResult() != null && getResult().getProducts() != null) {
            // The guard checks getProducts, while the SKU list and item count come from
            // getTrackingItems; two items with SKUs A and B give the content id "A,B".
            List<String> skuList = new ArrayList<>(getResult().getTrackingItems().size());
            for (EcommerceTrackingOrderItem product : getResult().getTrackingItems())
                skuList.add(product.getSkuId());

            Bundle parameters = new Bundle();
            // The event value stays 0 when there is no price summary.
            double price = 0;
            if (getResult().getPriceSummary() != null)
                price = getResult().getPriceSummary().total;

            parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, getResult().getTrackingItems().size());
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    "product");
            parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
            parameters.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.join(",", skuList));

            FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_initiated_checkout", parameters, price);
        }
    }

    private void trackAppsFlyerCheckout() {

        // City and state fall back to empty strings when no shipping address is present; without a
        // price summary nothing is tracked.
        String state = "";
        String city = "";

        if (getResult().getShippingAddress() != null) {
            city = getResult().getShippingAddress().getCity();
            state = getResult().getShippingAddress().getState();
        }

        if (getResult().getPriceSummary() != null) {

            EcommerceTrackingArguments arguments = new EcommerceTrackingArguments(
                    null, getResult().getPriceSummary().total, getResult().getPriceSummary().tax, getResult().getPriceSummary().shippingCost, getResult().getPriceSummary().couponCode, getResult().getTrackingItems(), getResult().getPriceSummary().discounts, getResult().getPriceSummary().subtotal, getResult().getPriceSummary().isCouponApplied, getResult().getPincode(), city, state);

            AppsFlyerManager.trackCheckout(arguments, UserSession.getInstance().getUserId(),
                    UserSession.getInstance().getEmail(), UserSession.getInstance().getMobile(), UserSession.getInstance().getName());
        }
    }

    private void trackFirebaseCheckout(ShippingTransformVO result) {

        if (result != null) {

            FirebaseEventsArguments arguments = new FirebaseEventsArguments();

            if (result.getPriceSummary() != null)
                arguments.setValue(result.getPriceSummary().total);

            // onComplete passes getResult() itself, so this check and the loop read the same
            // product list; the begin-checkout event is logged only when that list exists.
            if (getResult().getProducts() != null) {

                for (int i = 0; i < result.getProducts().size(); i++){

                    Product item = result.getProducts().get(i);
                    FirebaseEventItem firebaseEventItem = new FirebaseEventItem();
                    firebaseEventItem.setItemId(item.skuId);
                    firebaseEventItem.setItemName(item.getName());
                    firebaseEventItem.setItemBrand(item.getBrand());
                    firebaseEventItem.setItemCategory2(item.getGender());
                    firebaseEventItem.setItemCategory3(item.getPcmArticleType());
                    firebaseEventItem.setPrice(item.getSellingPrice());
                    firebaseEventItem.setItemVariant(item.color);
                    firebaseEventItem.setQty(item.qty);
                    arguments.getItems().add(firebaseEventItem);
                }

                NowAnalytics.getInstance().logFirebaseBeginCheckout(arguments);
            }
        }
    }

    private void loadRecentPin() {
        // The stored pin, or an empty string when the preference is missing, goes into the params
        // through setCouponCode; refresh later uses hasCouponCode to choose between loading and
        // the empty state.
        String pin = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null);
        presenter.setCouponCode(pin == null ? "" : pin);
    }

    private void createRequestBody() {
        String coupon = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");

        // presenter is assigned before loadRecentPin runs, because loadRecentPin writes into it.
        presenter = new ShippingInteractorParams();
        ShippingRequestBody body = new ShippingRequestBody();
        body.setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        body.setShippingMethods(new ArrayList<ShippingRequestBody.ShippingMethod>());
        loadRecentPin();

        // A stored coupon gives status 1. Without one, status 2 is set, and within this class only
        // status 2 lets onComplete send the checkout events.
        if (coupon != null && !coupon.isEmpty()) {
            body.setCouponCode(coupon);
            presenter.setResultStatus(1);
        } else {
            presenter.setResultStatus(2);
        }

        presenter.setRequestBody(body);
    }

    private void applyShippingArguments() {
        if (arguments != null) {

            List<ShippingRequestBody.ShippingMethod> list = presenter.getRequestBody().getShippingMethods();

            // An empty list gets the argument's method appended. Otherwise, the entry with the
            // same SKU takes the argument's store id and shipping method. For example, with
            // entries for SKUs A and B and an argument for B, only B's entry changes and nothing
            // is appended; an argument for C is appended as a third entry. Every branch sets
            // status 1.
            if (list == null || list.isEmpty()) {
                list = presenter.getRequestBody().getShippingMethods();
                list.add(arguments.getMethod());
                presenter.setResultStatus(1);
            } else {

                boolean found = false;
                for (ShippingRequestBody.ShippingMethod method : list) {
                    if (method.getSkuId().equals(arguments.getMethod().getSkuId())) {
                        method.setStoreId(arguments.getMethod().getStoreId());
                        method.setShippingMethod(arguments.getMethod().getShippingMethod());
                        presenter.setResultStatus(1);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    presenter.setResultStatus(1);

                    list.add(arguments.getMethod());
                }
            }

            arguments = null;
        }
    }


    private void updateViews() {
        // Copies the result's pincode and address details into their views and shows the order
        // header, which refresh hides in its empty state.
        getView().getPincodeView().setPincode(getResult().getPincode());
        getView().getPincodeView().refresh();
        getView().getAddressView().update();
        getView().updateErrorView();

        getView().getAddressView().setAddress(getResult().getAddressDetails());

        getView().orderHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected ShippingItemAdapter getAdapter() {
        return new ShippingItemAdapter(getView().getView().getContext(),
                picassoTag);
    }

    public ShippingInteractorParams getRequest() {
        return presenter;
    }

    /**
     * The shipping method at the same index as the item in getDataProvider is edited, so both
     * lists are expected to share positions.
     */
    public void changeDeliveryOption(int option, int position) {
        List<ShippingRequestBody.ShippingMethod> list = presenter.getRequestBody().getShippingMethods();
        ShippingItemVOTransform item = getDataProvider().get(position);
        ShippingRequestBody.ShippingMethod method = list.get(position);

        String type = item.getDeliveryOptions().get(option).getType();
        // The request is sent only when the chosen type differs from the item's current method, or
        // when it is STOREPICK, so picking another store under the same type still reloads.
        if (!item.getShippingMethod().equals(type) || type.equals("STOREPICK")) {
            // Products are cleared so the request carries only the delivery change and no earlier
            // product change.
            presenter.getRequestBody().setProducts(null);
            presenter.setResultStatus(1);
            method.setShippingMethod(type);
            method.setSkuId(item.getSkuId());
            // Any type other than STOREPICK drops the previously chosen store.
            if (!type.equals("STOREPICK"))
                method.setStoreId(null);

            load(presenter);
        }
    }

    public void setStore(Store store) {
        // The params' page number is used as the item position and its page size as the option
        // index. The store id is written first so that changeDeliveryOption keeps it on the
        // STOREPICK path.
        presenter.getRequestBody().getShippingMethods().get(presenter.getPageNumber()).setStoreId(store.getFcId());
        changeDeliveryOption(presenter.getPageSize(), presenter.getPageNumber());
    }

    @Override
    protected List<ShippingItemVOTransform> getDataProvider() {
        // Null until a result exists, so callers that index into it need a loaded result.
        return getResult() == null ? null : getResult().getShippingItems();
    }

    @Override
    protected void disruptInteractor() {
        // With refresh enabled, the static interactor is also cleared, so the next constructor
        // builds a fresh request body. Otherwise only this presenter's reference is cancelled and
        // dropped, and ShippingInteractor.setInteractor is not called.
        if (refreshEnabled) {
            super.disruptInteractor();
            ShippingInteractor.setInteractor(null);
        } else {
            if (interactor != null) {
                interactor.cancel();
                interactor = null;
            }
        }
    }

    @Override
    protected void refresh() {
        applyShippingArguments();
        loadRecentPin();
        // hasCouponCode reflects the pin just stored by loadRecentPin. Without it, the screen is
        // reset to an empty address, a blank pincode and a hidden order header, and no load
        // happens.
        if (presenter.hasCouponCode()) {
            super.refresh();
        } else {
            getView().addressView.showEmpty();
            getView().pincodeView.refresh();
            getView().orderHeader.setVisibility(View.GONE);
            getView().hideProgress();
            getView().pincodeView.setPincode("");
        }
    }

    @Override
    protected String getEventCategory() {
        return "ckt_ship";
    }

    @Override
    protected void onCouponApplied() {

        //Firebase code
        if (getResult() != null) {
            FirebaseEventsArguments arguments = new FirebaseEventsArguments();

            // Only the promotion name depends on getPromotion; value, promotion id and discounts
            // depend on the price summary. Each shipping item becomes one event item built from
            // its own fields.
            if (getResult().getPromotion() != null) {
                arguments.setPromotionName(getResult().getPromotion().getDisplayName());
            }

            if (getResult().getPriceSummary() != null) {
                arguments.setValue(getResult().getPriceSummary().total);
                arguments.setPromotionID(getResult().getPriceSummary().couponCode);
                arguments.setDiscount(getResult().getPriceSummary().discounts);
            }

            for (int i = 0; i < getResult().getShippingItems().size(); i++) {
                ShippingItemVOTransform item = getResult().getShippingItems().get(i);
                FirebaseEventItem firebaseEventItem = new FirebaseEventItem();
                firebaseEventItem.setItemId(item.getSkuId());
                firebaseEventItem.setItemName(item.getProductName());
                firebaseEventItem.setItemBrand(item.getBrandName());
                firebaseEventItem.setItemCategory2(item.getGender());
                firebaseEventItem.setItemCategory3(item.getSize());
                firebaseEventItem.setPrice(item.getPrice());
                firebaseEventItem.setQty(item.getSelectedQuantity());
                firebaseEventItem.setItemVariant(item.getColor());
                arguments.getItems().add(firebaseEventItem);
            }

            NowAnalytics.getInstance().logFirebaseSelectPromotion(arguments);
        }
    }

    @Override
    protected void reloadBag() {

        // Clears any pending product change before reapplying arguments and the pin, so the reload
        // sends shipping methods, coupon and address only.
        presenter.getRequestBody().setProducts(null);
        applyShippingArguments();

        presenter.setResultStatus(1);
        loadRecentPin();
        startLoad(presenter);

    }

    @Override
    protected void onComplete() {
        super.onComplete();

        // Views are touched only while attached; bindView calls updateViews when a view attaches
        // later.
        if (didViewAttached()) {
            updateViews();
            // Tracking also requires a non-empty product list, so an empty bag sends no checkout
            // events.
            if (presenter.getResultStatus() == 2 &&
                    getResult() != null && getResult().getProducts() != null && getResult().getProducts().size() > 0) {

                trackFacebookCheckout();
                trackFirebaseCheckout(getResult());
                trackAppsFlyerCheckout();
            }
        }

        // Both completion and failure reset the flag that reload sets, so only the request started
        // by reload asks for refreshed products.
        presenter.setRefreshProducts(false);
    }

    @Override
    protected void onFail(int resultStatus, String error) {
        super.onFail(resultStatus, error);
        presenter.setRefreshProducts(false);
    }

    @Override
    public void removeItem(int position, boolean isFav) {
        // Status 3 marks a removal. The inserted product carries the item's SKU, product id, style
        // id and the favourite flag.
        presenter.setResultStatus(3);
        ShippingItemVOTransform item = getDataProvider().get(position);
        ShippingRequestBody.Product product = addEmptyProduct();
        product.setSkuId(item.getSkuId());
        product.setFavourite(isFav);
        product.setProductId(item.getProductId());
        product.setStyleId(item.getStyleId());
        presenter.getRequestBody().getProducts().add(0, product);
        load(presenter);
    }

    @Override
    protected void retry() {
        startLoad(presenter);
    }

    @Override
    public void setPicassoTag(String picassoTag) {
        super.setPicassoTag(picassoTag);
    }

    @Override
    protected void updateQuantityForPositionAndLoad(Bundle bundle) {
        int position = bundle.getInt("POSITION");
        BagItemAbstract item = getDataProvider().get(bundle.getInt("POSITION"));
        int quantityChangeValue = bundle.getInt("DATA");

        // DATA is a quantity delta. With 2 selected and DATA -1, the new quantity is 1, and the
        // request sends qty -1, the delta, not the new total. With 1 selected and DATA -1, the
        // result is 0, so the row's quantity is reset and nothing is sent.
        int newQuantity = item.getSelectedQuantity() + quantityChangeValue;
        if (newQuantity <= 0) {
            MyAbstractBagAdapter.MyBagViewHolder holder = (MyAbstractBagAdapter.MyBagViewHolder) getView()
                    .getContentView().findViewHolderForAdapterPosition(position);
            holder.resetQuantity();
        } else {

            ShippingRequestBody.Product product = addEmptyProduct();
            product.setQty(quantityChangeValue);
            product.setSkuId(item.getSkuId());
            presenter.getRequestBody().getProducts().add(0, product);

            presenter.setResultStatus(1);
            load(presenter);
        }
    }

    @Override
    public void bindView(ShippingFragmentView view) {
        super.bindView(view);
        // A view attached after a result has loaded is filled at once from that result.
        if (getResult() != null)
            updateViews();
    }

    public void selectAddress(String addressId) {
        // Clears pending product changes so the reload only switches the delivery address.
        presenter.getRequestBody().setProducts(null);
        presenter.setResultStatus(1);
        presenter.getRequestBody().setAddressId(addressId);
        load(presenter);
    }

    public void reload() {
        // Asks the next request to refresh products; onComplete and onFail clear the flag again.
        presenter.setRefreshProducts(true);
        presenter.setResultStatus(1);
        load(presenter);
    }

    @Override
    protected void createInteractor(ShippingInteractorParams presenter) {
        ((ShippingInteractor) interactor).subscribe(getSubscriber(), presenter);
    }
}
