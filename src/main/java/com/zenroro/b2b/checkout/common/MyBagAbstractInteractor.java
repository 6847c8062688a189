/*
 * Runs one bag operation as a background processor. The request type picks fetch, update or
 * remove, the returned network call is executed, and a transformer converts the response body into
 * the subclass's cached result object. Subclasses supply the calls, the transformer and that
 * result object.
 */
package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.BaseResponseModel;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public abstract class MyBagAbstractInteractor<A extends BaseResponseModel,R extends BagTransformAbstract,P extends BagRequestAbstract,I extends BagItemAbstract,T extends BagTransformerAbstract<A,R,P,I>> extends AbstractProcessor<R,P>{
    protected final T transformer;
    private boolean refreshOnResume = false;
    /**
     * A value of -1 means no index is pending. This field and refreshOnResume are only stored here
     * for callers to read.
     */
    private int pendingIndex = -1;



    public MyBagAbstractInteractor(P param, Scheduler scheduler, Subscriber<R> subscriber) {
        super(param, scheduler, subscriber);
        transformer = getTransformer();
    }
    public boolean isRefreshOnResume() {
        return refreshOnResume;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    public void setRefreshOnResume(boolean refreshOnResume) {
        this.refreshOnResume = refreshOnResume;
    }

    public void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }

    @Override
    protected R process(P param) throws InteractionException {
        Call<A> request = null;

        // Any type other than update or remove, including the default 0, fetches.
        switch (param.getType()) {
            case BagRequestAbstract.UPDATE:
                request = update(param);
                break;

            case BagRequestAbstract.FETCH:
                request = fetch(param);
                break;

            case BagRequestAbstract.REMOVE:
                request = remove(param);
                break;
            default:
                request = fetch(param);
        }

        // A subclass can return a null call to skip the network; the inherited result is then
        // returned as it stands.
        if (request != null) {
            Response<A> response = execute(request);
            return transform(response.body());
        } else {
            return result;
        }
    }

    /**
     * Fills the cached result in place rather than allocating a new one, so if getCachedResult
     * returns the same object each time, callers see that object updated.
     */
    protected R transform(A source) {
        R target = getCachedResult();
        transformer.transform(source, target, param);
        return target;
    }

    protected abstract R getCachedResult();

    protected abstract T getTransformer();

    protected abstract Call<A> fetch(P param) throws InteractionException;

    protected abstract Call<A> update(P param) throws InteractionException;

    protected abstract Call<A> remove(P param) throws InteractionException;
}
