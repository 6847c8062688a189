package com.zenroro.b2b.core.activity;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * An activity that has a view: the activity side of {@link com.zenroro.b2b.core.fragment.MVFragment}.
 * The view is created and set as the content in onCreate, then {@link #onBindView()}; it is destroyed,
 * then {@link #onUnbindView()}, in onDestroy.
 *
 * @param <V>
 */
public abstract class BaseViewActivity<V extends IView> extends BaseActivity implements IViewPrimitive<V> {

    protected V view;

    /* true when the activity is created again from a saved state */
    protected boolean isRestored;

    /* unique tag for this view, used as the Picasso tag */
    final String tag = "" + System.nanoTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRestored = savedInstanceState != null;
        try {
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        // No parent: the view's root gets no layout params from one here.
        view.createView(getLayoutInflater(), null);
        setContentView(view.getView());
        onViewCreated(savedInstanceState);
        onBindView();
    }

    /**
     * The view is created and is the content; called before {@link #onBindView()}.
     */
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    protected abstract void onBindView();

    protected void onUnbindView() {

    }

    @Override
    protected void onDestroy() {
        // The view is destroyed and null before onUnbindView, so onUnbindView must not use it.
        super.onDestroy();
        view.onDestroyView();
        view = null;
        onUnbindView();
    }

    protected final void initializeView() throws InstantiationException, IllegalAccessException {
        // Needs a public no-argument constructor.
        view = getViewClass().newInstance();
    }

    @Override
    public V getview() {
        return view;
    }

    @Override
    public void onBackPressed() {
        // The view gets the back key before the fragments; it is null after onDestroy.
        if (view != null && view.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    protected final String getPicassoTag() {
        return tag;
    }
}
