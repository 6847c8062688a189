/*
 * Fragment base that ties an event handler to the start-stop lifecycle. A fresh handler is created
 * in each onStart, paused and resumed along with the fragment, then stopped and dropped in onStop.
 */
package app.mvp.base;

import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

import com.zenroro.b2b.core.events.EventHelperAbstract;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public abstract class BaseEventMvpFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>, EH extends EventHelperAbstract>
        extends MViewstatePFragment<VS, V, P> {

    /**
     * Null before the first onStart and after each onStop. Pause and resume rely on onStart having
     * run first, which the fragment lifecycle order provides.
     */
    protected EH eventHandler;

    protected abstract EH createEventHandler();

    @Override
    public void onPause() {
        super.onPause();
        eventHandler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventHandler.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventHandler = createEventHandler();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventHandler.stop();
        // Cleared so the next onStart builds a new handler instead of reusing a stopped one.
        eventHandler = null;
    }

}
