package app.mvp.binding;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * Supplies the presenter class for a view.
 *
 * V: The view type
 * P: The presenter type
 */
public interface MvpDelegate<V extends IView, P> {
    /**
     * Gives the Class object for P. V only limits which views the delegate pairs with.
     */
    Class<P> getPresenterClass();
}
