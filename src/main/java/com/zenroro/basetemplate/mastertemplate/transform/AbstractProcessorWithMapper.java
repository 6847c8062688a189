/*
 * Base for processors that fetch a BaseResponseModel with Retrofit and turn it into a result with
 * a Mapper. process executes the call built for the input, rejects an empty body with an
 * InteractionException, and otherwise returns mapper.map of the body.
 */
package com.zenroro.basetemplate.mastertemplate.transform;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.basetemplate.mastertemplate.mapper.Mapper;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public abstract class AbstractProcessorWithMapper<A extends BaseResponseModel, R, P, M extends Mapper<A, R>> extends AbstractProcessor<R, P> {

    public AbstractProcessorWithMapper(final P p, final Scheduler scheduler, final Subscriber<R> subscriber) {
        super(p, scheduler, subscriber);
        // Runs during construction, before any subclass field initializers. A subclass must set
        // mapper here and must not rely on its own initialized fields.
        initiateTransformer();
    }

    protected abstract Call<A> fetch(P p);

    @Override
    protected R process(P p) throws InteractionException {
        // result is reset to the subclass's cached value before each fetch.
        result = getCachedResult();
        final Response<A> response = execute(fetch(p));
        // An empty body fails with code 2 and an empty message instead of being mapped.
        if (isEmpty(response.body()))
            throw new InteractionException("", 2);
        else
            return transform(response.body());
    }

    protected R transform(final A response) {
        return mapper.map(response);
    }

    protected abstract R getCachedResult();

    protected abstract void initiateTransformer();

    protected abstract boolean isEmpty(A body);

    protected M mapper;
}
