/*
 * Runs a contact-us request on the scheduler given by the presenter and turns the server's reply
 * into the text the presenter shows.
 */
package com.zenroro.b2b.contactus;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.model.request.ContactUsRequest;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Sends a contact-us message; the result is customer care's answer to show.
 */
public class ContactUsInteractor extends AbstractProcessor<String, ContactUsRequest> {

    public ContactUsInteractor(ContactUsRequest contactUsRequest, Scheduler scheduler, Subscriber<String> subscriber) {
        super(contactUsRequest, scheduler, subscriber);
    }

    @Override
    protected String process(ContactUsRequest contactUsRequest) throws InteractionException {
        // The response body is read as a CommonResponse. When it is absent or its data is not a
        // String, a fixed thank-you text is returned instead, so the result is never null.
        Response response = execute(APPNucleus.getUiAPIClient().sendMessageToNNNOW(contactUsRequest));
        CommonResponse body = (CommonResponse) response.body();
        return body != null && body.data instanceof String ? (String) body.data : "Thanks for writing to us.";
    }
}
