/*
 * Gives a dialog a presenter whose life follows the dialog's. onCreate makes the presenter by
 * reflection from getPresenterClass and passes it the Picasso tag. The bind hooks attach and
 * detach the dialog's view, and pause and resume are passed on. onDestroy releases the presenter,
 * so every hook that uses it relies on onCreate having run before it.
 */
package com.zenroro.b2b.core.dialog;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A bottom sheet dialog ({@link MViewDialog}) with a presenter, made in onCreate and bound to the view in
 * {@link #onBindView()}, in the way of {@link com.zenroro.b2b.core.fragment.MVPFragment}.
 */
public abstract class MvpBottomSheetDialog<V extends IView, P extends BasePresenter<V>> extends MViewDialog<V>
        implements IPresenterPrimitive<V, P> {

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        } catch (Exception e) {
            // Any failure to create the presenter becomes an Error that keeps only the message, so
            // the dialog never runs without its presenter.
            throw new Error(e.getMessage());
        }
    }

    protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        // newInstance needs an accessible no-argument constructor on the presenter class.
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
    }

    @Override
    protected void onBindView() {
        presenter.bindView(view);
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // From here on the presenter is null, so none of the other hooks may run after onDestroy.
        presenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
