/*
 * Binds an event helper to the activity's visible lifetime: a new helper is fetched from the
 * subclass in onStart, its listeners are added in onResume and removed in onPause, and it is
 * destroyed and dropped in onStop, so resume and pause depend on a preceding start.
 */
package com.zenroro.b2b.appbase;

import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class ActivityWithEventHelper<V extends IView, EH extends EventHelperAbstract> extends BaseViewActivity<V> {
    protected EH eventHelper;

    @Override
    protected void onStart() {
        super.onStart();
        eventHelper = getEventHelper();
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventHelper.destroy();
        eventHelper = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventHelper.addEventListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventHelper.removeEventListeners();
    }

    protected abstract EH getEventHelper();
}
