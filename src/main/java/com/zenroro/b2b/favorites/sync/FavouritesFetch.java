/*
 * Fetches the account's full favourites list from the background API on the processor's scheduler
 * and flattens it into FavouritesItem records. process runs the request through the inherited
 * execute and passes the response body to toItems. toItems is public and static, so
 * FavouritesManager can convert a response it already holds without a network call. cancel runs
 * the parent's cancel first and then aborts any call still held.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesFetch extends AbstractProcessor<List<FavouritesItem>, Void> {

    private Call call;

    public FavouritesFetch(Void data,Scheduler scheduler, Subscriber<List<FavouritesItem>> subscriber) {
        super(data,scheduler, subscriber);
    }

    /**
     * Returns null when the response or its data is null, and storeFetched ignores a null list.
     * Otherwise it builds blogs first, then brands, then products. Blogs are keyed by URL and the
     * others by id. Each item keeps the server's favourite id, which dispatch later copies into a
     * removal request.
     */
    public static final List<FavouritesItem> toItems(AccFavourites response) {
        List<FavouritesItem> items;
        if (response != null  &&  response.getData()!=null) {
            items = new ArrayList<>();
            List<Blog> blogs= response.getData().blogs;
            List<Brand> brands= response.getData().brands;
            List<MobFavourites.ProductFavourite> products= response.getData().products;
            for (Blog blog : blogs) {
                items.add(new FavouritesItem(blog.getUrl(),blog.getFavouriteId(),"STORIES"));
            }
            for (Brand brand : brands) {
                items.add(new FavouritesItem(brand.getId(),brand.getFavouriteId(),"BRAND"));
            }
            for (MobFavourites.ProductFavourite product : products) {
                items.add(new FavouritesItem(product.getId(),product.getFavouriteId(),"BRAND"));
            }
            return items;
        } else {
            items = null;
        }
        return items;
    }

    @Override protected List<FavouritesItem> process(Void data) throws InteractionException {
        Response<AccFavourites> accfavour = execute(APPNucleus.getBackgroundAPIClient().getNewFavourites());
        // A null body makes toItems return null, so the fetch emits null and no favourites are
        // merged.
        return toItems(accfavour.body());
    }

    @Override public void cancel() {
        super.cancel();
        if(call != null && !call.isCanceled()) {
            call.cancel();
        }
        call = null;
    }
}
