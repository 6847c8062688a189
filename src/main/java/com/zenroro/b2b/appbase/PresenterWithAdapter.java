/*
 * Presenter base that wires a list adapter to a processor presenter's results. On bind it creates
 * the adapter once, fills it from getDataProvider and attaches it to the view's content list.
 * After each successful load it refeeds the adapter and hides progress, and on failure it shows
 * the error, touching the view only while attached.
 */
package com.zenroro.b2b.appbase;

import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.core.views.ProgressiveListView;

import java.util.List;

public abstract class PresenterWithAdapter<T, A extends AILAdapter.RecyclerAdapter, V extends ProgressiveListView, R,P, I extends AbstractProcessor> extends ProcessorPresenter<V, R, P, I> {

    protected A adapter;

    @Override
    public void bindView(V view) {
        super.bindView(view);
        if (adapter == null) {
            adapter = getAdapter();
        }
        adapter.setDataprovider(getDataProvider());

        view.getContentView().setAdapter(adapter);
    }

    protected abstract A getAdapter();

    @Override
    protected void onComplete() {
        adapter.setDataprovider(getDataProvider());
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void onFail(int code, String message) {
        if (didViewAttached()) {
            getView().showError(message, code);
        }
    }

    protected abstract List<T> getDataProvider();
}
