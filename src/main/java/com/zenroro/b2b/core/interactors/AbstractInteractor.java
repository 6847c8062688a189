package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;

/**
 * A is the raw result of process, T the transformed value delivered to the subscriber.
 */
public abstract class AbstractInteractor<A,T,P> implements Observable.OnSubscribe<T> {

    Subscription subscription;

    protected P param;

    private Observable<T> observable;

    public AbstractInteractor(P param, Scheduler subscribeScheduler, Subscriber<T> subscriber) {
        // process and transform both run on the subscribe scheduler; only delivery is on the main
        // thread.
        observable = Observable.create(this)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribes immediately, so the subscriber must not be null and work starts during
        // construction.
        subscribe(subscriber, param);
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        try {
            A result = process(param);
            T transformedResult = transform(result);
            subscriber.onNext(transformedResult);
            subscriber.onCompleted();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Unsubscribe the subscription if not already.
     */
    public void cancel() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            // The field is cleared only when it was still subscribed; after completion it stays
            // set.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Subscribe the given subscriber to this interactor.
     */
    public void subscribe(Subscriber<T> subscriber, P arguments) {
        this.param = arguments;
        this.subscription = observable.subscribe(subscriber);
    }

    /**
     * Real data processing happens here.
     */
    protected abstract A process(P param) throws InteractionException;

    /**
     * Should transform the result of process for
     * Presenter layer. Requirements of view layer need
     * to be considered here.
     */
    protected abstract T transform(A result);
}
