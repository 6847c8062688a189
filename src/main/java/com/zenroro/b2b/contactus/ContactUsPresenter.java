/*
 * Drives sending the contact-us form. On each "SEND_EVENT" it asks the view for a validated
 * request, shows progress and runs ContactUsInteractor through load. The reply text arrives in
 * onComplete and failures arrive in onFail. The listener is held only between onResume and
 * onPause, so a send raised while paused is not heard.
 */
package com.zenroro.b2b.contactus;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ContactUsRequest;

import rx.schedulers.Schedulers;

/**
 * Sends the message of the contact-us form on its "SEND_EVENT"; once customer care has it, shows their
 * answer and tells the screen ({@link #MESSAGE_SENT}); on a failure shows why and keeps the form.
 */
public class ContactUsPresenter extends ProcessorPresenter<ContactUsView, String, ContactUsRequest, ContactUsInteractor> {

    /**
     * ContactUsActivity finishes when it hears this event.
     */
    public static final String MESSAGE_SENT = "CONTACT_US_MESSAGE_SENT";

    @Override
    protected void createInteractor(ContactUsRequest contactUsRequest) {
        this.interactor = new ContactUsInteractor(contactUsRequest, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // The toast shows even when the view is detached. The close event is sent only while a
        // view is attached.
        APPNucleus.showToast(result);
        if (didViewAttached()) {
            getView().hideProgress();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(MESSAGE_SENT, null));
        }
    }

    @Override
    protected void onFail(int type, String message) {
        APPNucleus.showToast(message);
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SEND_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SEND_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("SEND_EVENT")) {
            // isBusy keeps a second tap from sending again while a request runs. A null request
            // means the view has already marked the invalid fields.
            if (!isBusy() && didViewAttached()) {
                ContactUsRequest request = getView().getRequest();
                if (request != null) {
                    getView().showProgressWithoutMessage();
                    load(request);
                }
            }
        } else {
            super.onEvent(event);
        }
    }
}
