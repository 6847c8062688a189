/*
 * Sends one add or remove favourites request for a product, story or brand, and maps the HTTP
 * outcome to a FavouritesResult or an InteractionException. process picks a request builder from
 * the param type. Each builder stores its Retrofit call in the shared call field, and process then
 * executes that call synchronously. cancel aborts the stored call.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.Blog;
import com.zenroro.b2b.model.favourites.Brand;
import com.zenroro.b2b.model.request.AddToWishlistRequest;
import app.core.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesInteractor extends AbstractProcessor<FavouritesResult, FavouritesParam> {

	private Call call;

	public FavouritesInteractor(FavouritesParam param, Scheduler threadpool, Subscriber<FavouritesResult> subscriber) {
		super(param, threadpool, subscriber);
	}

	@Override
	protected FavouritesResult process(FavouritesParam param) throws InteractionException {
		// Any type other than "PRODUCT" or "STORIES" is sent as a brand request.
		if (param.getType().equals("PRODUCT"))
			setProductFavouritesCall();
		else if (param.getType().equals("STORIES")) {
			setBlogFavouritesCall();
		} else
			setBrandFavouritesCall();

		final Response response;
		try {
			response = call.execute();
			if (response.isSuccessful()) {
				// On success, an add (status true) yields an item that carries the server's new
				// favourite id. A remove yields a null item, which the repo reads as removing the
				// entry from its cache.
				return new FavouritesResult(param.isStatus() ?
						new FavouritesItem(param.getId(), getFavoritesId(response),
								param.getType()) : null, param.getId());
			}
		} catch (final IOException e) {
			// Each exception carries the item id and a code: 1 for an I/O failure, 3 for any other
			// failure, and 2 for a 404 below.
			throw new InteractionException(param.getId(), 1);
		} catch (Exception e) {
			throw new InteractionException(param.getId(), 3);
		}

		// Reached only when the response was not successful. A 404 gets code 2, which the repo
		// does not retry; every other status gets code 3.
		if (response != null && response.code() == 404)
			throw new InteractionException(param.getId(), 2);
		throw new InteractionException(param.getId(), 3);
	}

	private void setProductFavouritesCall() {
		// Adds send the item id together with the access token. Removes send only the stored
		// favourites id.
		final List<AddToWishlistRequest> wishListRequests = AppUtils.buildWishlistRequest(param.getId(), "");
		if (param.isStatus())
			call = APPNucleus.getBackgroundAPIClient().addProductToFavourites(param.getAccessToken(),
					wishListRequests);
		else
			call = APPNucleus.getBackgroundAPIClient().removeFavourites("products", param.getFavouritesId());
	}

	private void setBlogFavouritesCall() {
		final List<Blog> blogList = new ArrayList<>(1);
		blogList.add(new Blog(param.getId()));
		if (param.isStatus())
			call = APPNucleus.getBackgroundAPIClient().addBlogToFavourites(param.getAccessToken(),
					blogList);
		else
			call = APPNucleus.getBackgroundAPIClient().removeFavourites("blogs", param.getFavouritesId());
	}

	private void setBrandFavouritesCall() {
		final List<Brand> brandList = new ArrayList<>(1);
		brandList.add(new Brand(param.getId()));
		if (param.isStatus())
			call = APPNucleus.getBackgroundAPIClient().addBrandToFavourites(param.getAccessToken(),
					brandList);
		else
			call = APPNucleus.getBackgroundAPIClient().removeFavourites("brands", param.getFavouritesId());
	}

	@Override
	public void cancel() {
		super.cancel();
		// A call that is already cancelled is not cancelled again. The field is then cleared, so a
		// recycled interactor starts without a call.
		if (call != null && !call.isCanceled())
			call.cancel();
		call = null;
	}

	private String getFavoritesId(Response response) {
		// The body is cast to FavouritesResponse, so each add endpoint must return that type. Only
		// the first entry's id is used, and a missing or empty list gives "".
		FavouritesResponse favouritesResponse = (FavouritesResponse) response.body();
		return favouritesResponse.getData() != null && !favouritesResponse.getData()
				.isEmpty() ? favouritesResponse.getData().get(0).getId() : "";
	}
}
