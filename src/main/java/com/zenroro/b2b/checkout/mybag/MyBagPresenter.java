/*
 * Presenter for the bag list. It holds the interactor params, edits them for each user action and
 * reloads through the base presenter's load. The interactor is a single instance kept in
 * MyBagInteractor's static field, so a new presenter reuses an existing interactor and its params
 * and builds fresh params only when none exists. Removing an item or changing a quantity puts
 * exactly one product into the request body and sets the type code (3 for removal, 1 for a
 * quantity change) before loading.
 */
package com.zenroro.b2b.checkout.mybag;

import android.os.Bundle;

import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.mybag.business.BagInteractorParams;
import com.zenroro.b2b.checkout.mybag.business.MyBagInteractor;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.core.APPNucleus;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class MyBagPresenter extends BagAbstractPresenter<BagFragmentView, BagItemAbstract, MyBagAdapter, MyBagVOTransform, BagInteractorParams, MyBagInteractor> {
    public MyBagPresenter() {
        // Reusing the static interactor keeps its cached result across presenter instances, and
        // the params are read back from it instead of being rebuilt, so the coupon state it was
        // created with carries over.
        interactor = MyBagInteractor.getInteractor();
        if (interactor == null) {
            params = getParams();
            interactor = MyBagInteractor.createInstance(params, Schedulers.io());
        } else {
            params = (BagInteractorParams) interactor.getParam();
        }
    }

    private BagInteractorParams getParams() {
        // A saved coupon code, or an empty string when the preference is missing, is put into the
        // request body and sets the type to 1. With no coupon the type keeps its default.
        String recentCoupon = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
        final BagInteractorParams params = new BagInteractorParams();
        BagRequestBodyAbstract<List<ShippingRequestBody.Product>> bagRequestBody = new BagRequestBodyAbstract<>();
        if (recentCoupon != null && !recentCoupon.isEmpty()) {
            bagRequestBody.setCouponCode(recentCoupon);
            params.setType(1);
        }
        params.setRequestBody(bagRequestBody);
        return params;
    }

    @Override
    protected void createInteractor(final BagInteractorParams params) {
        interactor.subscribe(getSubscriber(), params);
    }

    @Override
    public void removeItem(final int position, final boolean favourite) {
        // The position indexes the current result's items. getDataProvider returns null before the
        // first result, so removal needs a loaded bag.
        BagItemAbstract item = getDataProvider().get(position);
        params.setType(3);
        // The favourite flag travels with the product so the removal request can carry it.
        ShippingRequestBody.Product product = new ShippingRequestBody.Product(item.getSkuId(), item.getStyleId(), item.getProductId(), favourite);
        List<ShippingRequestBody.Product> products = new ArrayList<>(1);
        products.add(product);
        ((BagRequestBodyAbstract) params.getRequestBody()).setProducts(products);
        load(params);
    }

    @Override
    protected void updateQuantityForPositionAndLoad(final Bundle bundle) {
        // DATA is a change in quantity, not a new total. With 2 selected, DATA -1 gives 1, which
        // is above 0, so the request loads. DATA -2 gives 0 and goes to the else branch.
        int position = bundle.getInt("POSITION");
        BagItemAbstract bagItem = getDataProvider().get(position);
        int data = bundle.getInt("DATA");
        if (bagItem.getSelectedQuantity() + data > 0) {
            ShippingRequestBody.Product product = new ShippingRequestBody.Product(bagItem.getSkuId(), data);
            List<ShippingRequestBody.Product> products = new ArrayList<>(1);
            products.add(product);
            ((BagRequestBodyAbstract) params.getRequestBody()).setProducts(products);
            params.setType(1);
            load(params);
        } else {
            // Nothing is sent for a result of zero or less. The row's overflow is shown through
            // its view holder instead, and that holder is found only while the row is laid out.
            MyAbstractBagAdapter.MyBagViewHolder holder = (MyAbstractBagAdapter.MyBagViewHolder) getView().getContentView().findViewHolderForAdapterPosition(position);
            holder.showOverFlow();
        }
    }


    @Override
    protected List<BagItemAbstract> getDataProvider() {
        return getResult() == null ? null : getResult().getItems();
    }

    @Override
    protected MyBagAdapter getAdapter() {
        return new MyBagAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    protected void retry() {
        // Retries with the current params, so the last type code and products are sent again.
        loadContents(params);
    }

    @Override
    protected void disruptInteractor() {

        // When destroyInteractor is set, the static instance is also cleared so the next presenter
        // creates a fresh interactor with new params. Otherwise only the running work is cancelled
        // and this presenter drops its reference, leaving the static instance for reuse.
        if (destroyInteractor) {
            super.disruptInteractor();
            MyBagInteractor.setInteractor(null);
        } else {
            if (interactor != null) {
                interactor.cancel();
                interactor = null;
            }
        }
    }

    @Override
    protected String getEventCategory() {
        return "bag";
    }

}
