/*
 * Runs process on a given scheduler and delivers its single result on the Android main thread,
 * keeping the last result and parameter in fields. The constructor builds the Observable and
 * subscribes at once when a subscriber is passed. Each subscribe call sets the parameter first,
 * because call reads it from the field. cancel ends the subscription, and dumb also clears the
 * result.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;

public abstract class AbstractCachingProcessor<R, P> implements Observable.OnSubscribe<R> {

    Subscription subscription;
    Subscription subscriptionForCache;

    protected P param;

    protected R result;
    protected R resultForCache;

    protected Observable<R> observable;
    protected Observable<R> observableForCache;

    public R getResult() {
        return result;
    }

    public P getParam() {
        return param;
    }

    public AbstractCachingProcessor(P param, Scheduler subscribeScheduler, Subscriber<R> subscriber, String tag) {
        observable = Observable.create(this)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread());

        if (subscriber != null) {
            subscribe(subscriber, param);
        }

        observableForCache = Observable.create(this)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void call(Subscriber<? super R> subscriber) {
        try {
            // Each subscription reruns process and overwrites result, so getResult returns the
            // value from the latest run.
            result = process(param);
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Wrapped unchecked so it can leave call, which declares no checked exceptions.
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Unsubscribe the subscription if not already.
     */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        // Cleared even when already unsubscribed, so hasActiveSubscription turns false. A
        // completed stream still counts as active until this runs.
        subscription = null;
    }

    /**
     * Subscribe the given subscriber to this processor.
     */
    public void subscribe(Subscriber<R> subscriber, P arguments) {
        this.param = arguments;
        this.subscription = observable.subscribe(subscriber);
    }

    /**
     * Cancels the subscription and clears the result.
     */
    public void dumb() {
        cancel();
        this.result = null;
    }

    public boolean hasActiveSubscription() {
        return subscription != null;
    }

    protected void throwServerError() throws InteractionException {
        // Helper for subclasses to fail a run with a fixed message and code 3.
        throw new InteractionException("Sorry! something went wrong. Please try again", 3);
    }

    /**
     * Real data processing happens here.
     */
    protected abstract R process(P param) throws InteractionException;
}
