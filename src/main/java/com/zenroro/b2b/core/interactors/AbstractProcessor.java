/*
 * Base for a background step that makes a blocking Retrofit call, maps failures to
 * InteractionException and delivers one result on the Android main thread. A subclass's process
 * calls execute, which stores the Call so that cancelCurrentCall can abort it. execute turns I/O
 * failures and non-2xx responses into user-facing exceptions and returns only successful
 * responses. If a subclass set serviceErrorMessage before failing, propogateError replaces the
 * failure with one carrying that message and serviceErrorType. Subscribing stores the parameter
 * first, because call reads it from the field.
 */
package com.zenroro.b2b.core.interactors;

import app.core.ApiPerformanceTracer;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.service.AuthenticationManager;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;

public abstract class AbstractProcessor<R, P> implements Observable.OnSubscribe<R> {

    Subscription subscription;

    protected Call<Response> call;
    protected String serviceErrorMessage;
    protected String serviceErrorType;

    protected P param;

    protected R result;

    protected Observable<R> observable;

    public R getResult() {
        return result;
    }

    public P getParam() {
        return param;
    }

    public AbstractProcessor(P param, Scheduler subscribeScheduler, Subscriber<R> subscriber) {
        observable = Observable.create(this)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread());

        if (subscriber != null) {
            subscribe(subscriber, param);
        }
    }

    @Override
    public void call(Subscriber<? super R> subscriber) {
        try {
            result = process(param);
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            propogateError(e);
        }
    }

    protected void propogateError(Exception e) {
        if (isServiceError()) {
            // A non-empty serviceErrorMessage wins over the caught exception, whatever it was. For
            // example, a message set while reading an error body yields code 6 with that text, and
            // the original exception is dropped.
            InteractionException exception = new InteractionException(serviceErrorMessage, 6);
            exception.setServiceErrorType(serviceErrorType);
            throw Exceptions.propagate(exception);
        } else {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Unsubscribe the subscription if not already.
     */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        subscription = null;
    }

    public void cancelCurrentCall() {
        // Only a live call is cancelled and forgotten; a call that was already cancelled stays in
        // the field.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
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

    protected Response execute(Call call) throws InteractionException {
        Response response = null;
        this.call = call;
        try {
            // Blocks the current thread, which is the subscribe scheduler when reached through
            // process.
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            // Timeouts and other I/O failures give the same message and code 1.
            if (e instanceof SocketTimeoutException) {
                String error = "Sorry! not able to connect to our servers. Please try after a bit.";
                throw new InteractionException(error, 1);
            } else {
                String error = "Sorry! not able to connect to our servers. Please try after a bit.";
                throw new InteractionException(error, 1);
            }
        } catch (Exception e) {
            // The base handleCommonException always throws, so the line below runs only when
            // call.execute returned a response.
            handleCommonException(e);
        }
        return checkSuccess(response);
    }

    //--------------------- error handling methods ----------------------

    protected Response checkSuccess(Response response) throws InteractionException {
        if (!response.isSuccessful()) {
            // A 401 logs the user out before failing with code 4. Every other non-2xx status, for
            // example 500, gives code 1.
            if (response.code() == 401) {
                AuthenticationManager.getInstance().logout();
                String error = "Please Login to continue.";
                throw new InteractionException(error, 4);
            } else {
                String error = "Sorry! something went wrong. Please try again.";
                throw new InteractionException(error, 1);
            }
        } else {
            return response;
        }
    }

    protected void handleCommonException(Exception e) throws InteractionException {
        String error = "Sorry! something went wrong. Please try again.";
        throw new InteractionException(error, 1);
    }

    protected boolean isServiceError() {
        // An empty message counts as unset, so only non-empty text switches propogateError to the
        // service error.
        return serviceErrorMessage != null && !serviceErrorMessage.isEmpty();
    }

    /**
     * Reads a JSON body (e.g. an error body) as the given model, with the API client's Gson.
     */
    public static <T> T constructUsingJson(String json, Class<T> type) {
        return AbstractRetrofitClient.getGson().fromJson(json, type);
    }

    private ApiPerformanceTracer performanceLogUtil;

    /**
     * The tracer of this processor's failed calls (Firebase Performance).
     */
    protected ApiPerformanceTracer getFirebasePerformanceLogUtil() {
        // Created lazily on first use and then reused by this processor.
        if (performanceLogUtil == null) {
            performanceLogUtil = new ApiPerformanceTracer();
        }
        return performanceLogUtil;
    }

    /**
     * Real data processing happens here.
     */
    protected abstract R process(P param) throws InteractionException;
}
