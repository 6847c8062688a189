/*
 * Sends one favourite add or remove for a single FavouritesParam on the processor's scheduler. It
 * reports the outcome as a FavouritesResult or as an InteractionException built from the item id
 * and a type. process picks the endpoint by param type and keeps the Retrofit call in call so
 * cancel can abort it. It then executes the call synchronously and maps the response.
 * FavouritesManager pools and reuses these processors, so call is replaced on each run.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.Blog;
import com.zenroro.b2b.model.favourites.Brand;
import com.zenroro.b2b.model.request.AddToWishlistRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import app.core.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesUpdate extends AbstractProcessor<FavouritesResult, FavouritesParam> {

    private Call call;

    public FavouritesUpdate(FavouritesParam data, Scheduler scheduler, Subscriber<FavouritesResult> subscriber) {
        super(data, scheduler, subscriber);
    }

    /**
     * Takes the id of the first data entry as the new favourite id, for example "f9" from
     * [{id:"f9"}]. With no entries it returns an empty string.
     */
    private String parseFavouriteId(Response result) {
        FavouritesResponse response = (FavouritesResponse)result.body();
        if(response.getData() != null && !response.getData().isEmpty()) {
            return response.getData().get(0).getId();
        }
        return "";
    }

    /**
     * An add sends a one-element list with the item id. A removal goes by category name and the
     * favourite id that dispatch copied from the stored item.
     */
    private void submitStoriesCall() {
        List<Blog> list = new ArrayList<>(1);
        list.add(new Blog(param.getId()));
        if(param.isStatus()) {
            call = APPNucleus.getBackgroundAPIClient().addBlogToFavourites(param.getAccessToken(), list);
        } else {
            call = APPNucleus.getBackgroundAPIClient().removeFavourites("blogs", param.getFavouritesId());
        }
    }

    private void submitBrandsCall() {
        List<Brand> list = new ArrayList<>(1);
        list.add(new Brand(param.getId()));
        if(param.isStatus()) {
            call = APPNucleus.getBackgroundAPIClient().addBrandToFavourites(param.getAccessToken(), list);
        } else {
            call = APPNucleus.getBackgroundAPIClient().removeFavourites("brands", param.getFavouritesId());
        }
    }

    private void submitProductsCall() {
        List<AddToWishlistRequest> list = AppUtils.buildWishlistRequest(param.getId(),"");
        if(param.isStatus()) {
            call = APPNucleus.getBackgroundAPIClient().addProductToFavourites(param.getAccessToken(), list);
        } else {
            call = APPNucleus.getBackgroundAPIClient().removeFavourites("products", param.getFavouritesId());
        }
    }

    @Override protected FavouritesResult process(FavouritesParam data) throws InteractionException {
        // Any type other than "PRODUCT" or "STORIES", including "BRAND", goes to the brands
        // endpoint.
        if(data.getType().equals("PRODUCT")) {
            submitProductsCall();
        } else if(data.getType().equals("STORIES")) {
            submitStoriesCall();
        } else {
            submitBrandsCall();
        }
        Response result;
        try {
            result = call.execute();
            if(result.isSuccessful()) {
                // An add yields an item carrying the server's favourite id; a removal yields a
                // null item so the manager drops the id. A failure while parsing the body is
                // caught below as type 3.
                return new FavouritesResult(data.isStatus() ? new FavouritesItem(data.getId(), parseFavouriteId(result), data.getType()) : null, data.getId());
            }
        } catch (IOException e) {
            // Type 1 is an I/O failure and type 3 any other exception; the manager requeues both.
            throw new InteractionException(data.getId(), 1);
        } catch (Exception e) {
            throw new InteractionException(data.getId(), 3);
        }

        // A 404 becomes type 2, which the manager does not retry; any other non-success status
        // becomes type 3.
        if(result.code() == 404) {
            throw new InteractionException(data.getId(), 2);
        }

        throw new InteractionException(data.getId(), 3);
    }

    @Override public void cancel() {
        // The parent is cancelled first, then the in-flight HTTP call is aborted and cleared so a
        // reused processor starts without it.
        super.cancel();
        if(call != null && !call.isCanceled()) {
            call.cancel();
        }
        call = null;
    }
}
