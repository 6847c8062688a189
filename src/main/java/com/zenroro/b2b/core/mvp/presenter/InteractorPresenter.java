/*
 * Runs an interactor for arguments P, caches its result R, and reports progress, results and
 * errors to a ProgressView. load shows progress, then either asks the subclass to build the
 * interactor or resubscribes the existing one with a fresh subscriber. That subscriber stores each
 * emitted value, calls upDateView on completion and maps errors to a message and error type.
 * loadIfNecessary reuses a cached result instead of loading again, and onDestroy cancels the
 * interactor, calls its dumb method, drops it and clears the result.
 */
package com.zenroro.b2b.core.mvp.presenter;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.views.progressview.ProgressView;

import rx.Subscriber;

public abstract class InteractorPresenter<V extends ProgressView,R,P,I extends AbstractProcessor> extends BasePresenter <V> {

    protected I interactor;
    protected P arguments;
    protected R result;

    public R getResult() {
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interactor!=null) {
            interactor.cancel();
            interactor.dumb();
            interactor = null;
        }
        result=null;
    }

    /**
     * A cached result goes straight to onResult; with no result it loads only when the view's
     * state reports 1, otherwise it just records the arguments.
     */
    public final void loadIfNecessary(P arguments){
        this.arguments=arguments;
        if(result==null){
            if(getView().getViewState().getState()==1)
            load(arguments);
        }else{
            onResult();
        }
    }

    public void load(P arguments){
        this.arguments=arguments;
        getView().showProgress("");
        // On the first load this path subscribes nothing itself, so createInteractor must start
        // the work; later loads reuse the same interactor with a new subscriber.
        if(interactor==null)
        createInteractor(arguments);
        else interactor.subscribe(getSubscriber(), arguments);
    }
    protected final void onResult(){
        getView().hideProgress();
        upDateView();
    }
    protected abstract void upDateView();

    protected abstract void createInteractor(P arguments);

    protected Subscriber<R> getSubscriber() {
        return  new Subscriber<R>() {
            @Override
            public void onCompleted() {
                // A null interactor means onDestroy already ran, so completion is ignored; the
                // result is shown only while a view is attached.
                if(interactor!=null) {
                    interactor.cancel();
                    if(didViewAttached())
                        onResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(interactor!=null) {
                    interactor.cancel();
                    // The InteractionException may arrive wrapped, so the cause is checked first;
                    // any other error becomes a generic SERVER_ERROR message.
                    Throwable error = e.getCause() instanceof InteractionException ? e.getCause() : e;
                    if (error instanceof InteractionException) {
                        InteractionException cause = (InteractionException) error;
                        onFail(cause.getMessage(),cause.getType());
                    } else {
                        onFail("Sorry! something went wrong. Please try again.", InteractionException.SERVER_ERROR);
                    }
                }

            }

            @Override
            public void onNext(R r) {
                // Only the last emitted value is kept; it is displayed when onCompleted fires.
                result=r;
            }
        };
    }

    protected void onFail(String message, @InteractionException.ErrorTypes  int type) {
        if(didViewAttached()) {
            getView().showError(message, type);
        }
    }
}
