/*
 * Fetches the new-arrival and on-sale listings for a request and turns them into display sections.
 * process runs under the processor base class, which supplies the scheduler and subscriber. It
 * sends the API call, passes the response body to one shared transformer, and turns an empty
 * outcome into an error.
 */
package com.zenroro.b2b.plp.newarrival.business;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

public class NewArrivalInteractor extends AbstractProcessor<List<NewArrivalTransform.NewArrivalSection>, NewArrivalRequest> {

    /**
     * One transformer per interactor, reused on every call to process.
     */
    final NewArrivalTransform transformer = new NewArrivalTransform();

    public NewArrivalInteractor(NewArrivalRequest request, Scheduler scheduler, Subscriber<List<NewArrivalTransform.NewArrivalSection>> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected List<NewArrivalTransform.NewArrivalSection> process(NewArrivalRequest request) throws InteractionException {

        Call<NewArrivalResponse> call = APPNucleus.getUiAPIClient().getNewArrivals(request);
        Response<NewArrivalResponse> response = execute(call);

        List<NewArrivalTransform.NewArrivalSection> sections = transformer.buildSections(response.body());

        // A null or empty list means neither listing had items, so this is reported as
        // InteractionException with code 2 rather than as an empty success.
        if(sections == null || sections.isEmpty()){
            throw new InteractionException("No items found", 2);
        }

        return sections;
    }
}
