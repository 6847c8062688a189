/*
 * Fetches the account's favourites through the background API client on the given scheduler and
 * flattens blogs, brands and products into one list of FavouritesItem for the subscriber. process
 * runs the call through execute and passes the body to parseResponse. parseResponse is static, so
 * it can convert any AccFavourites without an interactor. cancel adds cancelling the held retrofit
 * Call to the base cancellation.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesListInteractor
    extends AbstractProcessor<List<FavouritesItem>, Void> {

  private Call currentCall;

  public FavouritesListInteractor(Void param, Scheduler threadpool, Subscriber<List<FavouritesItem>> subscriber) {
    super(param, threadpool, subscriber);
  }

  @Override
  protected List<FavouritesItem> process(Void aVoid) throws InteractionException {
    // A null body gives null from parseResponse, not an empty list.
    return parseResponse((AccFavourites) execute(
        APPNucleus.getBackgroundAPIClient().getNewFavourites()).body());
  }

  /**
   * Returns null when there is no response or data. Items keep the order blogs, then brands, then
   * products; for example, 2 blogs and 1 brand give three items with the blogs first.
   */
  public static final List<FavouritesItem> parseResponse(AccFavourites response) {
    if(response == null || response.getData() == null)
      return null;
    List<FavouritesItem> favouritesItems = new ArrayList<>();
    List<Blog> blogs = response.getData().blogs;
    List<Brand> brands = response.getData().brands;
    List<MobFavourites.ProductFavourite> productFavourites = response.getData().products;
    for (final Blog blog : blogs)
      favouritesItems.add(new FavouritesItem(blog.getUrl(), blog.getFavouriteId(), "STORIES"));
    for (final Brand brand : brands)
      favouritesItems.add(new FavouritesItem(brand.getBrandId(), brand.getFavouriteId(), "BRAND"));
    for (final MobFavourites.ProductFavourite product : productFavourites)
      favouritesItems.add(new FavouritesItem(product.getId(), product.getFavouriteId(), "BRAND"));
    return favouritesItems;
  }

  @Override
  public void cancel() {
    super.cancel();
    // The Call is cancelled only if it is not already cancelled, and the reference is cleared
    // afterwards, so calling cancel again does nothing to it.
    if(currentCall != null && !currentCall.isCanceled())
      currentCall.cancel();
    currentCall = null;
  }
}
