/*
 * Adds view-state retention on top of presenter-state retention. The view's Parcelable state is
 * read from the Bundle in onCreateView. It is applied in onBindView before the presenter binds,
 * and then cleared. onDestroyView snapshots the state again, so a fragment whose view is torn down
 * can still save it and restore it later.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.core.mvp.presenter.StateBasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MViewStatePresenterStateFragment<VS extends Parcelable,
            V extends ViewStateView<VS>,
            PS extends Parcelable,
            P extends StateBasePresenter<V,PS>> extends MVPresenterStateFragment<V,PS,P>{


    private static final String SAVED_STATE="SAVED_STATE";

    private VS viewState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrites viewState only when a Bundle is present; otherwise any snapshot taken in
        // onDestroyView is kept.
        restoreViewState(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onBindView() {
        // Restores before super binds the presenter, so the presenter sees the restored view.
        view.restoreState(viewState);
        viewState=null;
        super.onBindView();
    }

    @Override
    public void onDestroyView() {
        // Must come before super, which nulls view.
        viewState=view.saveState();
        super.onDestroyView();
    }



    private void restoreViewState(Bundle savedInstanceState) {

        if (savedInstanceState!=null){
            viewState=savedInstanceState.getParcelable(SAVED_STATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The snapshot is preferred because view is null between onDestroyView and the next
        // onCreateView; with neither available, nothing is stored.
        if (viewState!=null){
            outState.putParcelable(SAVED_STATE,viewState);
        }else if (view!=null){
            outState.putParcelable(SAVED_STATE,view.saveState());
        }

        super.onSaveInstanceState(outState);
    }




}
