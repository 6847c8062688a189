/*
 * Adds a saveable Parcelable state to BasePresenter, with saveState returning the presenterState
 * field as is and restoreState replacing it.
 */
package com.zenroro.b2b.core.mvp.presenter;

import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.IRetainState;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class StateBasePresenter<V extends IView,S extends Parcelable> extends BasePresenter<V> implements IRetainState<S> {

    /**
     * Null until restoreState runs or a subclass assigns it.
     */
    protected S presenterState;

    @Override
    public S saveState() {
        return presenterState;
    }

    @Override
    public void restoreState(S s) {
        this.presenterState=s;
    }

    public S getPresenterState() {
        return presenterState;
    }
}
