/*
 * Connects the order details view to OrderDetailsInteractor. On bind it builds the adapter and a
 * vertical linear layout on the view's recycler view. Each load creates an interactor on the IO
 * scheduler that reports to this presenter's subscriber. On completion it hides the progress
 * indicator and binds the result; on failure it shows the message and code. Both callbacks update
 * the view only while one is attached. It listens for PRODUCT_VIEW_EVENT only while resumed.
 */
package com.zenroro.b2b.myorder.orderdetails;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

public class OrderDetailsPresenter extends ProcessorPresenter<OrderDetailsView, OrderDetailsVO, OrderDetailsRequest, OrderDetailsInteractor> {


    @Override
    public void bindView(OrderDetailsView v) {
        super.bindView(v);
        // The adapter gets the recycler view's context and the presenter's picassoTag; it must
        // exist before setAdapter below.
        getView().adapter = new OrderDetailsAdapter(getView().recyclerView.getContext(), picassoTag);
        getView().recyclerView.setLayoutManager(new LinearLayoutManager(getView().recyclerView.getContext(), RecyclerView.VERTICAL, false));
        getView().recyclerView.setAdapter(getView().adapter);
    }

    @Override
    protected void createInteractor(OrderDetailsRequest params) {
        // A new interactor is built for each request, always with the IO scheduler and this
        // presenter's subscriber.
        interactor = new OrderDetailsInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Results that arrive after the view has detached are dropped.
        if (didViewAttached()) {
            getView().hideProgress();
            getView().bindDetails(getResult());
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int code, String message) {
        if (didViewAttached()) {
            getView().showError(message,code);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_VIEW_EVENT", this);
    }

    @Override
    public void onResume() {
        // The listener is registered before super.onResume, and onPause removes it after
        // super.onPause.
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_VIEW_EVENT", this);
        super.onResume();
    }
}
