/*
 * Generic list-row holder that stores the transform last passed to update and keeps an optional
 * image tag for subclasses, which override update, call super first and then bind their views.
 */
package app.tiles;

import android.view.View;

import com.zenroro.b2b.adapters.base.AILAdapter;

public abstract class BaseTransformHolder<T> extends AILAdapter.ViewHolder {

    private T transform;
    protected String picassoTag;

    /**
     * Leaves picassoTag null.
     */
    public BaseTransformHolder(View itemView) {
        super(itemView);
    }

    public BaseTransformHolder(View itemView, String picassoTag) {
        super(itemView);
        this.picassoTag = picassoTag;
    }

    public T getTransform() {
        return transform;
    }

    public void update(T transform) {
        this.transform = transform;
    }
}
