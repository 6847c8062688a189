/*
 * Exposes an integer identifying the kind of view.
 */
package com.zenroro.b2b.core.mvp.view;

public interface IViewType {
    public int getViewType();
}
