/*
 * Presenter that loads delivery charges through an interactor running on the IO scheduler and
 * feeds the resulting list to an adapter built from the view's context.
 */
package app.deliverycharges;

import com.zenroro.b2b.appbase.PresenterWithAdapter;

import com.zenroro.b2b.deliverycharges.DeliveryChargeDialogView;
import com.zenroro.b2b.deliverycharges.DeliveryChargeVOTransform;
import com.zenroro.b2b.deliverycharges.DeliveryChargesAdapter;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesInteractor;

import java.util.List;

import rx.schedulers.Schedulers;

public class DeliveryChargesPresenter extends PresenterWithAdapter<
        DeliveryChargeVOTransform,
        DeliveryChargesAdapter,
        DeliveryChargeDialogView,
        List<DeliveryChargeVOTransform>,
        Void,
        DeliveryChargesInteractor> {
    @Override
    protected List<DeliveryChargeVOTransform> getDataProvider() {
        // Hands the loaded result straight to the adapter as its data, with no copying or
        // filtering here.
        return getResult();
    }

    @Override
    protected void createInteractor(Void requestParams) {
        interactor = new DeliveryChargesInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected DeliveryChargesAdapter getAdapter() {
        // Takes the context from the view's underlying view, so the view must already be bound
        // when the adapter is created.
        return new DeliveryChargesAdapter(getView().getView().getContext());
    }

    @Override
    protected void retry() {
        // Retrying repeats the load with null parameters, matching the Void request type.
        load(null);
    }
}
