/*
 * Fetches new-arrival and on-sale sections for a request. process executes the API call, hands the
 * response body to NewArrivalTransformer and returns the sections to the subscriber. Results are
 * observed on the scheduler given to the constructor.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class NewArrivalsInteractor extends AbstractProcessor<List<NewArrivalTransformer.NoResultVOTransform>,NewArrivalRequest> {
    final NewArrivalTransformer transformer = new NewArrivalTransformer();
    public NewArrivalsInteractor(NewArrivalRequest mRequest, Scheduler observerOn, Subscriber<List<NewArrivalTransformer.NoResultVOTransform>> subscriber) {
        super(mRequest, observerOn, subscriber);
    }
    @Override
    protected List<NewArrivalTransformer.NoResultVOTransform> process(NewArrivalRequest newArrivalRequest) throws InteractionException {
        Response response = execute(APPNucleus.getUiAPIClient().getNewArrivals(newArrivalRequest));
        List<NewArrivalTransformer.NoResultVOTransform> noResultVOTransforms = transformer.transformResult((NewArrivalResponse) response.body());
        // An empty section list becomes an InteractionException with code 2. If both style lists
        // come back empty, the subscriber sees a failure instead of an empty list.
        if (noResultVOTransforms == null || noResultVOTransforms.isEmpty()) {
            throw new InteractionException("No items found", 2);
        }
        return noResultVOTransforms;
    }
}
