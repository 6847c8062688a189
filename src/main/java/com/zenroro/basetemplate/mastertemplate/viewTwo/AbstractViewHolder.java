/*
 * Base RecyclerView holder that keeps the last item passed to update, so getData returns it once a
 * subclass calls super.update; the one-argument constructor leaves picassoTag null.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.b2b.adapters.base.AILAdapter;

public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

    protected String picassoTag;

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public AbstractViewHolder(View itemView, String picassoTag) {
        super(itemView);
        this.picassoTag = picassoTag;
    }

    private T data;

    public T getData() {
        return data;
    }

    public void update(T bannerCarousalTransformList) {
        this.data = bannerCarousalTransformList;
    }
}
