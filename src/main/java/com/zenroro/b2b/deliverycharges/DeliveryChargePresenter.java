/*
 * Drives the delivery-charges dialog: it builds a DeliveryChargeInteractor on the IO scheduler,
 * and the list that interactor emits becomes the adapter's data. The request takes no parameter,
 * so every load is started with null.
 */
package com.zenroro.b2b.deliverycharges;

import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargeInteractor;

import java.util.List;

import rx.schedulers.Schedulers;

public class DeliveryChargePresenter
        extends PresenterWithAdapter<DeliveryChargeVOTransform, DeliveryChargesAdapter,
        DeliveryChargeDialogView, List<DeliveryChargeVOTransform>, Void, DeliveryChargeInteractor> {


    @Override
    protected void retry() {
        // Retrying repeats the same parameterless load that the dialog starts with.
        load(null);
    }

    @Override
    protected List<DeliveryChargeVOTransform> getDataProvider() {
        return getResult();
    }

    @Override
    protected void createInteractor(Void requestParameter) {
        interactor = new DeliveryChargeInteractor(requestParameter, Schedulers.io(), getSubscriber());
    }

    @Override
    protected DeliveryChargesAdapter getAdapter() {
        return new DeliveryChargesAdapter(getView().getView().getContext());
    }
}
