package com.zenroro.b2b.core.mvp.presenter;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * Base of the presenters: holds the bound view and the Picasso tag of the screen that owns it.
 *
 * @param <V> the view this presenter drives
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    private V view;
    protected String picassoTag;
    /**
     * Starts true, so a presenter counts as paused until its first onResume.
     */
    private boolean paused = true;

    @Override
    public void bindView(V view) {
        this.view = view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public boolean didViewAttached() {
        // False before bindView and after unBindView or onDestroy. Check it before using
        // getView().
        return view != null;
    }

    public V getView() {
        return view;
    }

    public void setPicassoTag(String picassoTag) {
        this.picassoTag = picassoTag;
    }

    /**
     * Whether the screen of this presenter is out of the foreground (before its first resume, or paused).
     */
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped. The Picasso tag and the paused flag keep their values.
        view = null;
    }
}
