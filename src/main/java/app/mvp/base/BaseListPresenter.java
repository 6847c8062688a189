/*
 * Presenter base for list screens. On bind, it creates the adapter once, gives it a fresh data
 * list from the subclass and attaches it to the view's content view. When processing completes,
 * the list is rebuilt and progress is hidden; on failure, the error is shown.
 */
package app.mvp.base;

import com.zenroro.b2b.adapters.base.BaseAdapter;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.core.views.ProgressiveListView;

import java.util.List;

public abstract class BaseListPresenter<T, A extends BaseAdapter, V extends ProgressiveListView, R, P, I extends AbstractProcessor>
        extends ProcessorPresenter<V, R, P, I> {

    protected A adapter;

    @Override
    public void bindView(V view) {
        super.bindView(view);
        // The adapter survives rebinds, and only the first bind creates it.
        if (adapter == null) {
            adapter = createAdapter();
        }
        // Each bind replaces the data list, even on a reused adapter.
        adapter.setDataprovider(createDataProvider());
        view.getContentView().setAdapter(adapter);
    }

    protected abstract List<T> createDataProvider();

    protected abstract A createAdapter();

    @Override
    protected void onFail(int error, String msg) {

        // An error that arrives after the view has detached is dropped.
        if (didViewAttached()) {
            getView().showError(msg, error);
        }
    }

    @Override
    protected void onComplete() {
        // Runs whether or not a view is attached; only hiding progress needs the view.
        adapter.setDataprovider(createDataProvider());

        if (didViewAttached()) {
            getView().hideProgress();
        }
    }


}
