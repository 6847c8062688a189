/*
 * Base for views that keep a Parcelable state S alongside their root Android View. saveState and
 * restoreState read and write the same viewState field, and onDestroyView drops the View but
 * leaves the state in place, so the state outlives the layout.
 */
package com.zenroro.b2b.core.mvp.view;

import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.core.mvp.IRetainState;

public abstract class ViewStateView<S extends Parcelable> implements IView, IRetainState<S> {
    protected View view;
    protected S viewState;

    @Override
    public void restoreState(S s) {
        this.viewState=s;
    }

    @Override
    public S saveState() {
        return viewState;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onDestroyView() {
        view=null;
    }

    public S getViewState() {
        return viewState;
    }
}
