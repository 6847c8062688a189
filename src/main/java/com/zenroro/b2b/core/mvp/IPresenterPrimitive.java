/*
 * Exposes the Class of presenter type P, which drives a view of type V.
 */
package com.zenroro.b2b.core.mvp;

import com.zenroro.b2b.core.mvp.presenter.IPresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public interface IPresenterPrimitive<V extends IView,P extends  IPresenter<V>> {
    public Class<P> getPresenterClass();
}
