/*
 * Shows a FAQ menu list: results fetched by the interactor return through the base presenter's
 * subscriber and become the adapter's data, and a cached result can be reused instead of fetched
 * again.
 */
package app.faq;

import com.zenroro.b2b.faq.FaqAdapter;
import com.zenroro.b2b.faq.IFaqBaseTransform;

import java.util.List;

import com.zenroro.b2b.appbase.PresenterWithAdapter;
import rx.schedulers.Schedulers;

public class FaqMenuPresenter extends PresenterWithAdapter<IFaqBaseTransform, FaqAdapter, FaqMenuView, List<IFaqBaseTransform>, Void, FaqInteractor> {
    @Override
    protected void retry() {
        load(null);
    }

    @Override
    protected List<IFaqBaseTransform> getDataProvider() {
        return (List<IFaqBaseTransform>) getResult();
    }

    @Override
    protected void createInteractor(Void aVoid) {
        // Fetch work runs on the RxJava io scheduler and reports to the presenter's subscriber.
        interactor = new FaqInteractor(aVoid, Schedulers.io(),getSubscriber());
    }

    @Override
    protected FaqAdapter getAdapter() {
        // Created once from the view's context, so a view must be attached before the first call.
        if (adapter == null) {
            adapter = new FaqAdapter(getView().getContentView().getContext());
        }
        return adapter;
    }

    protected void loadIfAbsent(final Void aVoid){
        // A cached result skips the fetch and goes straight to completion handling.
        if (result == null){
            load(aVoid);
        }else {
            onComplete();
        }
    }
}
