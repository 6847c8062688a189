/*
 * Deletes saved cards from the payment methods list. An "ADAPTER_EVENT" carrying a position starts
 * a delete request. On success the card is removed from the arguments' card list, which the
 * adapter also shows, and a card-removed event is broadcast. The listener is registered only
 * between onResume and onPause.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.View;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.DeleteSavedCardRequest;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;

import rx.schedulers.Schedulers;

public class MyPaymentMethodPresenter extends ProcessorPresenter<MyPaymentMethodView, Boolean, DeleteSavedCardRequest, MyPaymentMethodInteractor> {

    protected MyPaymentMethodAdapter adapter;
    /**
     * This keeps the last delete request so that onComplete knows which position to remove.
     */
    DeleteSavedCardRequest params;
    MyPaymentArguments arguments;
    public static final String CARD_REMOVED_EVENT = "CARD_REMOVED_EVENT";

    @Override
    protected void createInteractor(DeleteSavedCardRequest param) {
        interactor = new MyPaymentMethodInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        APPNucleus.showToast(errorMessage);
    }

    @Override
    public void bindView(MyPaymentMethodView view) {
        super.bindView(view);
        if (adapter == null) {
            // The adapter is built only on the first bind, so a later rebind reuses it and its
            // data; the selection column is visible only in selection mode.
            adapter = new MyPaymentMethodAdapter(view.getContentView().getContext(), arguments.isShowSelection() ? View.VISIBLE : View.GONE);
            adapter.setDataprovider(arguments.getCards());
        }
        view.getContentView().setAdapter(adapter);
        toggleContentVisibility();
    }

    private void toggleContentVisibility() {
        // With no cards left, showError with an empty message and code 2 replaces the list.
        if (!arguments.hasCards()) {
            getView().showError("", 2);
        } else {
            getView().savedCardLabel.setVisibility(arguments.showSectionHeader);
            getView().hideProgress();
        }
    }

    @Override
    protected void onComplete() {
        // Removes the card at the position saved when this delete began, from the list the adapter
        // displays.
        arguments.getCards().remove(params.getPosition());
        if (didViewAttached()) {
            toggleContentVisibility();
            adapter.notifyDataSetChanged();
        }
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(CARD_REMOVED_EVENT, null));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgressWithoutMessage();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("ADAPTER_EVENT")) {
            int position = ((CoreEvent) event).getmExtra().getInt("POSITION");
            CardTransform card = (CardTransform) arguments.getCards().get(position);
            params = new DeleteSavedCardRequest(card.getCardToken(), card.getPgCode(),position);
            load(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("ADAPTER_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("ADAPTER_EVENT", this);
    }

    @Override
    protected void retry() {
    }
}
