/*
 * Ties a presenter to a fragment that keeps its view state. The presenter is built reflectively in
 * onCreate, bound and unbound with the view, and told of pause, resume and destroy. The fragment
 * listens for network-change events only between onResume and onPause, and answers each one with
 * pageRefresh.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MViewstatePFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>>
        extends MviewStateFragment<VS, V> implements IPresenterPrimitive<V, P> {

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance needs a public no-argument presenter constructor. Any failure becomes an
        // Error that carries only the message, so onCreate never returns without a presenter.
        try {
            initializePresenter();
        } catch (Exception ex) {
            throw new Error(ex.getMessage());
        }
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
        // The presenter is null from here on, so nothing may call it after onDestroy.
        presenter = null;
    }

    protected void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        // The tag is set before onCreatePresenter, so that hook already sees a configured
        // presenter.
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();
    }

    protected void onCreatePresenter() {

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    public void onEvent(Event iEvent) {
        super.onEvent(iEvent);
        if (iEvent.getType().equals("NETWORK_CHANGE_EVENT")) {
            pageRefresh();
        }
    }

    protected void pageRefresh() {

    }
}
