package com.zenroro.b2b.core.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.IRetainState;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

/**
 * An activity with a view that keeps its state and a presenter: the activity side of
 * {@link com.zenroro.b2b.core.fragment.MViewstatePFragment}. The presenter is made before the view, bound
 * to it before {@link #onBindView()}, and {@link #onCreatePresenter()} follows the binding.
 */
public abstract class BaseStateActivity<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>>
        extends BaseViewActivity<V> implements IPresenterPrimitive<V, P>, IRetainState<VS> {

    /**
     * The bundle key of the view state; changing it loses states saved under the old key.
     */
    private static final String VIEW_STATE = "internalSavedViewState8954201239547";

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before super.onCreate, which calls onViewCreated and binds it
        // to the view. newInstance needs a public no-argument constructor; a failure is rethrown
        // as an Error with only its message.
        try {
            initializePresenter();
        } catch (Exception ex) {
            throw new Error(ex.getMessage());
        }
        super.onCreate(savedInstanceState);
        onCreatePresenter();
    }

    protected void initializePresenter() throws InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        // The presenter uses this activity's tag, so its image loads share it.
        presenter.setPicassoTag(getPicassoTag());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // The state is restored before binding, so the presenter sees it; it is null on a first
        // start.
        restoreState(savedInstanceState != null ? savedInstanceState.<VS>getParcelable(VIEW_STATE) : null);
        presenter.bindView(view);
    }

    protected void onCreatePresenter() {

    }

    @Override
    public VS saveState() {
        return view != null ? view.saveState() : null;
    }

    @Override
    public void restoreState(VS viewState) {
        view.restoreState(viewState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(VIEW_STATE, saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy destroys the view and unbinds the presenter before the presenter is
        // destroyed and dropped.
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes after the activity.
        presenter.onResume();
        updateBagCountIfRequired();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Shows the bag count again where the screen shows it (it may have changed on another screen).
     */
    public void updateBagCountIfRequired() {

    }
}
