package app.deliverycharges;

import app.presenter.BaseListPresenter;

import com.zenroro.b2b.deliverycharges.DeliveryChargeDialogView;
import com.zenroro.b2b.deliverycharges.DeliveryChargesAdapter;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesInteractor;

import java.util.List;

import rx.schedulers.Schedulers;

public class DeliveryChargesPresenter extends BaseListPresenter<
        DeliveryChargeItem,
        DeliveryChargesAdapter,
        DeliveryChargeDialogView,
        List<DeliveryChargeItem>,
        Void,
        DeliveryChargesInteractor> {
    @Override
    protected List<DeliveryChargeItem> getCharges() {
        return getResult();
    }

    @Override
    protected void createInteractor(Void requestParams) {
        interactor = new DeliveryChargesInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected DeliveryChargesAdapter createAdapter() {
        return new DeliveryChargesAdapter(getView().getView().getContext());
    }

    @Override
    protected void retry() {
        load(null);
    }
}
