/*
 * Lazily created singleton that owns the BackgroundAPIService and puts "Bearer " before tokens
 * when building calls. Some methods take the raw token from the caller, and others read it from
 * AuthenticationManager when the call is built. The header therefore reflects the token at build
 * time, and only the interceptor's 401 resend replaces it. Every endpoint here has an absolute URL
 * outside the login prefix, so these calls get the refresh-and-retry handling.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.favorites.sync.FavouritesResponse;
import com.zenroro.b2b.model.favourites.Blog;
import com.zenroro.b2b.model.favourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.notification.RegisterUserRequest;
import com.zenroro.b2b.model.notification.RegisterUserResponse;
import com.zenroro.b2b.model.request.AddToWishlistRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.List;

import retrofit2.Call;

public class BackgroundRetrofitConnector extends AbstractRetrofitClient<BackgroundAPIService> {


    private static BackgroundRetrofitConnector instnce;

    /**
     * Synchronized, so concurrent first calls build a single instance. The base constructor builds
     * the OkHttp client and the service.
     */
    public static synchronized BackgroundRetrofitConnector getInstance() {

        if (null == instnce) {
            instnce = new BackgroundRetrofitConnector();
        }
        return instnce;
    }

    @Override
    protected Class<BackgroundAPIService> getAPIServiceClass() {
        return BackgroundAPIService.class;
    }

    public Call<RegisterUserResponse> registerUserForNotification(RegisterUserRequest registerUserRequest) {
        // With no user logged in the header value is null and Retrofit omits it, so the
        // registration is sent without a token.
        return service.registerForNotification(AuthenticationManager.getInstance().isLoggedin() ? "Bearer " + AuthenticationManager.getInstance().getAccessToken() : null, registerUserRequest);
    }


    /**
     * Callers pass the raw token. The prefix is added here, so an already prefixed value would
     * carry it twice.
     */
    public Call<FavouritesResponse> addProductToFavourites(String accessToken, List<AddToWishlistRequest> addToWishlistRequestList) {
        return service.addProductToFavourites("Bearer " + accessToken, addToWishlistRequestList);
    }

    public Call<FavouritesResponse> addBrandToFavourites(String accessToken, List<Brand> brandList) {
        return service.addBrandToFavourites("Bearer " + accessToken, brandList);
    }

    public Call<FavouritesResponse> addBlogToFavourites(String accessToken, List<Blog> blogList) {
        return service.addBlogToFavourites("Bearer " + accessToken, blogList);
    }

    public Call<Object> removeFavourites(String type, String favId) {
        // The token is read from AuthenticationManager when the call is built, not when it runs.
        return service.removeFavourites("Bearer " + AuthenticationManager.getInstance().getAccessToken(), type, favId);
    }

    public Call<AccFavourites> getNewFavourites() {
        return service.getNewFavourites("Bearer " + AuthenticationManager.getInstance().getAccessToken());
    }

    public Call<MyAccountResponse> getNewAccountDetails(String accessToken, boolean isRetAddrChkr, boolean isCartQty){
        return service.getNewAccountDetails("Bearer " + accessToken, isRetAddrChkr, isCartQty);
    }

    @Override
    protected String getAPIBaseURL() {
        // Every BackgroundAPIService endpoint is absolute, so this base is not used to form
        // request URLs.
        return "https://api.shop.example/m/api/";
    }

}
