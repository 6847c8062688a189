/*
 * Adds the start-to-stop event-helper lifecycle to a fragment that has a presenter and a
 * parcelable view state. The helper field is only non-null between onStart and onStop, and
 * onResume and onPause call into it, so they depend on onStart having run first. Each start gets a
 * fresh helper from getEventHelper.
 */
package com.zenroro.b2b.appbase;

import android.os.Parcelable;

import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MVPFragmentWithEventHelper<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>,
        EH extends EventHelperAbstract> extends MViewstatePFragment<VS, V, P> {

    protected EH eventHelper;

    @Override
    public void onStart() {
        super.onStart();
        eventHelper = getEventHelper();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventHelper.destroy();
        eventHelper = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventHelper.addEventListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventHelper.removeEventListeners();
    }

    protected abstract EH getEventHelper();
}
