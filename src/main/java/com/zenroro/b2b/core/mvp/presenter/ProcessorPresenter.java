/*
 * Drives an interactor for request parameters P on behalf of a view, storing the last emitted
 * result R and turning completion or failure into onComplete and onFail calls for subclasses. load
 * records the parameters and calls the onStart hook, then either lets the subclass create the
 * interactor or cancels the running one and resubscribes it with a new subscriber. While the
 * presenter is resumed it listens on the app dispatcher for RETRY_BUTTON_CLICK events and forwards
 * them to retry. onDestroy cancels and drops the interactor and clears the result.
 */
package com.zenroro.b2b.core.mvp.presenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.mvp.view.IView;

import rx.Subscriber;

public abstract class ProcessorPresenter<V extends IView,R,P,I extends AbstractProcessor> extends BasePresenter<V> implements EventListener {
    protected I interactor;
    protected P requestParams;
    protected R result;
    /**
     * Filled from the wrapped InteractionException on failure and not reset here on a later
     * success, so it holds the last failure's service error type.
     */
    protected String errorType;

    public R getResult() {
        return result;
    }

    /**
     * Busy means an interactor exists and still reports an active subscription.
     */
    public boolean isBusy() {
        return interactor != null && interactor.hasActiveSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disruptInteractor();
        result=null;
    }

    protected void disruptInteractor() {
        if(interactor!=null) {
            interactor.cancel();
            interactor.dumb();
            interactor = null;
        }
    }


    public final void load(P requestParams) {
        this.requestParams = requestParams;
        onStart();
        // The first load leaves creation and subscription to the subclass; later loads stop the
        // running subscription and current call before reusing the interactor.
        if (interactor == null) {
            createInteractor(requestParams);
        } else {
            interactor.cancel();
            interactor.cancelCurrentCall();
            interactor.subscribe(getSubscriber(), requestParams);
        }
    }

    public P getRequestParams() {
        return requestParams;
    }

    protected void onStart() {
    }

    protected Subscriber<R> getSubscriber() {
        return new Subscriber<R>() {
            @Override
            public void onCompleted() {
                // Unlike onError, a completion that arrives after the interactor is gone is
                // reported as a generic SERVER_ERROR failure rather than ignored.
                if(interactor!=null) {
                    interactor.cancel();
                    onComplete();
                }else
                    onFail(InteractionException.SERVER_ERROR,"Sorry! something went wrong. Please try again.");
            }

            @Override
            public void onError(Throwable e) {
                if(interactor!=null) {
                    interactor.cancel();
                    // Only an InteractionException wrapped as the cause is recognised; a direct
                    // InteractionException or any other error gets the generic SERVER_ERROR
                    // message.
                    InteractionException cause = e.getCause() instanceof InteractionException ? (InteractionException) e.getCause() : null;

                    if(cause!=null){
                        errorType=cause.getServiceErrorType();
                        onFail(cause.getType(),cause.getMessage());
                    }else{
                        onFail(InteractionException.SERVER_ERROR,"Sorry! something went wrong. Please try again.");
                    }
                }
            }

            @Override
            public void onNext(R r) {
                // Keeps only the latest value; onComplete decides what to do with it.
                result=r;
            }
        };
    }

    protected abstract void createInteractor(P requestParams);

    protected abstract void onFail(int type,String message);
    protected abstract void onComplete();
    protected abstract  void retry();

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and removing here means a paused presenter ignores retry clicks.
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK",this);

    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK",this);
    }

    @Override
    public void onEvent(Event o) {

        // Only the retry event triggers retry; other event types are ignored.
        if(o.getType().equals("RETRY_BUTTON_CLICK")){

            retry();
        }

    }
}
