/*
 * Adds a presenter to the view-based fragment, created reflectively from getPresenterClass in
 * onCreate. The presenter receives the Picasso tag and is then bound to the view in onBindView. It
 * is unbound, paused, resumed and destroyed in step with the fragment, and nulled after onDestroy.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MVPFragment<V extends IView, P extends BasePresenter<V>>
        extends MVFragment<V>
        implements IPresenterPrimitive<V,P> {

    protected P presenter;


    /**
     * Hook that runs inside onCreate right after the presenter is built and tagged; empty here.
     */
    protected   void onCreatePresenter(){

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        }catch (Exception e){
            throw  new Error(e.getMessage());
        }
    }

    @Override
    protected void onBindView() {
        // The presenter already exists here, because onCreate always precedes view creation.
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
        presenter = null;
    }

    protected final  void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        // The tag is set before the onCreatePresenter hook runs, so hooks can rely on it.
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();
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
