/*
 * Favourites presenter that always shows the tab layout once loading completes.
 */
package com.zenroro.b2b.favorites.transform;

import android.view.View;

public class FavouritePresenter extends AbstractFavouritePresenter {
    @Override
    protected int tabLayoutVisibility() {
        return View.VISIBLE;
    }
}
