/*
 * Favourites presenter that shows the tab layout once loading completes.
 */
package com.zenroro.b2b.favorites.transform;

import android.view.View;

public class FavouritesDefaultPresenter extends FavouritesPresenter {
    @Override
    protected int getTabVisibility() {
        return View.VISIBLE;
    }
}
