package com.zenroro.b2b.adapters.base;

import android.view.View;

/**
 * A view holder that shows one item of type T.
 *
 * @param <T> the item
 */
public abstract class BaseViewHolder2<T> extends AILAdapter.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses show the given item in itemView.
     */
    public abstract void update(T item);
}
