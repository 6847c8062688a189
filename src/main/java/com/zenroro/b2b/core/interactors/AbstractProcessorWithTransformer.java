/*
 * Fills a reusable result object from a Retrofit response body. process takes the object from
 * getCachedResult, runs fetch through execute, rejects a body that isEmpty flags, and lets the
 * transformer write the body into that object. The transformer is created lazily by
 * initiateTransformer, which must assign the field.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.BaseResponseModel;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public abstract class AbstractProcessorWithTransformer<A extends BaseResponseModel, R, P, T extends AbstractTransformer> extends AbstractProcessor<R, P> {

    protected T transformer;

    public AbstractProcessorWithTransformer(P param, Scheduler subscribeScheduler, Subscriber<R> subscriber) {
        super(param, subscribeScheduler, subscriber);
        ensureTransformer();
    }

    /**
     * Synchronized and called again from process, because the super constructor may already have
     * subscribed, and so started process, before this constructor reaches ensureTransformer.
     */
    protected synchronized T ensureTransformer() {
        if (transformer == null) {
            initiateTransformer();
        }
        return transformer;
    }

    protected R transform(A result) {
        R transformedResult = getCachedResult();
        ensureTransformer().transform(transformedResult, result, param);
        return transformedResult;
    }

    @Override
    protected R process(P param) throws InteractionException {
        result = getCachedResult();
        Call call = fetch(param);
        Response response = execute(call);
        if (isEmpty((A) response.body())) {
            // Any body that isEmpty flags fails with code 2 and this fixed message.
            throw new InteractionException("Sorry, No Payment option available", 2);
        } else {
            ensureTransformer().transform(result, (A) response.body(), param);
        }

        return result;
    }

    protected abstract Call<A> fetch(P param);

    protected abstract void initiateTransformer();

    protected abstract R getCachedResult();

    protected abstract boolean isEmpty(A result);
}
