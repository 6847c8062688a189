/*
 * Drives the new-arrivals list. Binding a view installs an adapter on the view's content list. If
 * no result is held yet, it shows progress and loads a 20-item request through an interactor that
 * runs on the IO scheduler. When the load completes, a leading section is inserted into the result
 * before the list reaches the adapter. A failure is passed to the view as an error message with
 * its fail type.
 */
package com.zenroro.b2b.plp.newarrival;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalTransform;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalInteractor;

import java.util.List;

import rx.schedulers.Schedulers;

public class NewArrivalPresenter extends ProcessorPresenter<NewArrivalsView,List<NewArrivalTransform.NewArrivalSection>, NewArrivalRequest, NewArrivalInteractor> {
    NewArrivalsAdapter adapter;

    @Override
    protected void createInteractor(NewArrivalRequest request) {
        interactor = new NewArrivalInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Inserts at index 0 of the same list that getResult returns, so every loaded section sits
        // one position lower in the adapter.
        getResult().add(0,new NewArrivalTransform.NewArrivalSection(1, -1 ,"" , null));
        adapter.setDataprovider(getResult());
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }



    @Override
    protected void onFail(int failType, String message) {
        if (didViewAttached()) {
            getView().showError(message, failType);
        }
    }


    private void setAdapter() {
        // Reuses an existing adapter, so rebinding after the view is recreated keeps the data
        // already handed to it.
        adapter = adapter == null ? new NewArrivalsAdapter(getView().getView().getContext(), picassoTag) : adapter;
        getView().getContentView().setAdapter(adapter);
    }

    @Override
    public void bindView(NewArrivalsView view) {
        super.bindView(view);
        setAdapter();
        // A rebind that already holds a result only reattaches the adapter and does not fetch
        // again.
        if (getResult() == null) {
            getView().showProgress("");
            load(new NewArrivalRequest(20));
        }
    }

    @Override
    protected void retry() {
        getView().showProgress("");
        load(new NewArrivalRequest(20));
    }
}
