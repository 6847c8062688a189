/*
 * Keeps the dialog view's state across view destruction and across recreation. onDestroyView
 * snapshots the view's state into viewState. onViewCreated restores state from the saved Bundle,
 * or else from that snapshot, before binding, and then clears the snapshot. saveState prefers the
 * snapshot when one exists.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.core.mvp.IRetainState;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MViewStateDialogFragment<VS extends Parcelable, V extends ViewStateView<VS>> extends MVDialogFragment<V>
        implements IRetainState<VS> {

    private VS viewState;

    @Override
    public VS saveState() {
        // A snapshot exists only between onDestroyView and the next onViewCreated, when view is
        // already null.
        if (viewState != null) {
            return viewState;
        }
        if (view != null) {
            return view.saveState();
        }
        return null;
    }

    @Override
    public void restoreState(VS viewState) {
        view.restoreState(viewState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("internalSavedViewState8954201239547", saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restores before super, whose onBindView runs afterward, so binding sees the restored
        // view.
        restoreViewState(savedInstanceState);
        viewState = null;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Captured before super, which nulls view.
        viewState = view.saveState();
        super.onDestroyView();
    }

    private void restoreViewState(Bundle savedState) {
        if (savedState != null) {
            // When a Bundle exists it takes precedence over the in-memory snapshot.
            restoreState((VS) savedState.getParcelable("internalSavedViewState8954201239547"));
        } else {
            restoreState(viewState);
        }
    }
}
