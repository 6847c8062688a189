/*
 * Loads the account's favourites from the UI API client and turns the AccFavourites response into
 * a FavouritesVOTransform with FavouritesTransformer. These overrides supply the generic processor
 * with its fetch call, its transformer, its emptiness rule and a fallback result.
 */
package com.zenroro.b2b.favorites.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.favorites.transform.FavouritesTransformer;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FavoritesListInteractorTransformer
    extends AbstractProcessorWithTransformer<AccFavourites, FavouritesVOTransform, Void, FavouritesTransformer> {

  public FavoritesListInteractorTransformer(Void param, Scheduler scheduler,
      Subscriber<FavouritesVOTransform> subscriber) {
    super(param, scheduler, subscriber);
  }

  @Override
  protected FavouritesVOTransform getCachedResult() {
    // Before any result exists, a fresh empty transform is returned instead of null.
    return result != null? result : new FavouritesVOTransform();
  }

  @Override
  protected void initiateTransformer() {
    transformer = new FavouritesTransformer();
  }

  @Override
  protected boolean isEmpty(AccFavourites data) {
    // Every response counts as non-empty, including one that lists no favourites.
    return false;
  }

  @Override
  protected Call<AccFavourites> fetch(Void param) {
    return APPNucleus.getUiAPIClient().getNewFavourites();
  }
}
