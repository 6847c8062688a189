package app.mvp.binding;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * Supplies the view class.
 *
 * V: The view type
 */
public interface MvpViewHost<V extends IView> {
    /**
     * Return the class of your views.
     */
    Class<V> getViewClass();
}
