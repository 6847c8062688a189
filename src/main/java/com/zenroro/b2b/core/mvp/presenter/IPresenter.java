package com.zenroro.b2b.core.mvp.presenter;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * bindView and unBindView frame the view's attachment, and didViewAttached reports it, so
 * callbacks can skip UI work once unbound.
 */
public interface IPresenter<V extends IView> {
    public void unBindView();
    public void bindView(V view);
    public boolean didViewAttached();
    public void onResume(); // This is when the view is on foreground again.Where the operations listener and anything should get called.
    public void onPause();// This is when the view goes background, listeners to be removed and calls to be stopped if not necessary;
    public void onDestroy();// This is to release operations and data to be cleared before presenter is destroyed.


}
