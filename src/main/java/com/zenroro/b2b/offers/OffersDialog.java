/*
 * Shows the offers passed in its arguments as a list and closes itself on any offer event. Binding
 * builds the adapter from the "ARGUMENTS", "TITLE" and "TITLE_GRAVITY" arguments, registers for
 * OFFER_EVENT and starts a TnCInteractor on the io scheduler; unbinding removes the listener. When
 * the interactor completes, it is cancelled and the list is redrawn.
 */
package com.zenroro.b2b.offers;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class OffersDialog extends MViewDialog<OffersView> implements EventListener {

    TnCInteractor interactor;
    private OffersAdapter adapter;

    @Override
    public Class<OffersView> getViewClass() {
        return OffersView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener(OfferEvent.OFFER_EVENT, this);
    }

    @Override
    protected void onBindView() {
        // The adapter is built once and reused if the view binds again, so its data is not reset.
        if (adapter == null) {
            adapter = new OffersAdapter(getContext(), getArguments().getString("TITLE"), getArguments().getInt("TITLE_GRAVITY"));
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().attachLayoutListener();
        getview().promotionsList.setAdapter(adapter);
        APPNucleus.getmDispatcher().addEventListener(OfferEvent.OFFER_EVENT, this);
        loadTnC();
    }

    /**
     * Registered only for OFFER_EVENT, so any such event, list or item, closes the dialog.
     */
    @Override
    public void onEvent(Event event) {
        dismiss();
    }

    private void loadTnC() {

        List<OfferVOTransform> promotionVOS = getArguments().getParcelableArrayList("ARGUMENTS");
        // Guarded so that a rebind does not start a second interactor.
        if (interactor == null) {
            interactor = new TnCInteractor(promotionVOS, Schedulers.io(), new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    // The null check skips this callback once onDestroy has cleared the
                    // interactor.
                    if (interactor != null) {
                        interactor.cancel();
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list is not redrawn.
                    if (interactor != null) {
                        interactor.cancel();
                    }
                }

                @Override
                public void onNext(Void aVoid) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor.cancel();
        interactor = null;
    }
}
