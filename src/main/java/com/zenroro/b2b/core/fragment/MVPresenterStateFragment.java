/*
 * Persists presenter state across recreation through the saved Bundle. onCreate reads any saved
 * Parcelable before super builds the presenter, and onCreatePresenter then hands it to
 * restoreState. onSaveInstanceState stores whatever saveState returns.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.presenter.StateBasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MVPresenterStateFragment<V extends IView, PS extends Parcelable, P extends StateBasePresenter<V, PS>>
        extends MVPFragment<V, P> {

    private static final String INTERNAL_PRESENTER_STATE = "INTERNAL_PRESENTER_STATE";
    protected PS presenterState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because super creates the presenter and calls
        // onCreatePresenter, which reads presenterState.
        if (savedInstanceState != null) {
            restorePresenterState(savedInstanceState);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // On first creation presenterState is null, so restoreState receives null.
        presenter.restoreState(presenterState);
    }

    private void restorePresenterState(Bundle savedInstanceState) {
        presenterState = savedInstanceState.getParcelable(INTERNAL_PRESENTER_STATE);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        PS state = presenter.saveState();
        // A null state is not written, and it reads back as null on the next creation.
        if (state != null) {
            outState.putParcelable(INTERNAL_PRESENTER_STATE, state);

        }
        super.onSaveInstanceState(outState);
    }
}
