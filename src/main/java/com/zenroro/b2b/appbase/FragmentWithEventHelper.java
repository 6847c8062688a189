/*
 * Gives fragments the same event-helper lifecycle as the activity base: onStart asks the subclass
 * for a helper, onResume and onPause add and remove its listeners, and onStop destroys it and
 * clears the field, so resume and pause rely on a preceding start.
 */
package com.zenroro.b2b.appbase;

import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class FragmentWithEventHelper<V extends IView, EH extends EventHelperAbstract> extends MVFragment<V> {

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
