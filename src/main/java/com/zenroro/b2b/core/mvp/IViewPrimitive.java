/*
 * Exposes a view object of type V together with its Class.
 */
package com.zenroro.b2b.core.mvp;

import com.zenroro.b2b.core.mvp.view.IView;

public interface IViewPrimitive<V extends IView> {
    public Class<V> getViewClass();
    public V getview();
}
