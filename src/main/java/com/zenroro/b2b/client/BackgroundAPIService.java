/*
 * Retrofit service for account details, notification registration and favourites. Each method
 * carries a full URL, which Retrofit uses in place of the client's base URL. Each takes the
 * Authorization value ready-made, scheme included. Calls are only created here; the caller runs
 * them, and every send passes through the shared LoggingInterceptor for headers and 401 handling.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BackgroundAPIService {

    /**
     * The two booleans are sent as the header values "true" or "false".
     */
    @GET("https://api.shop.example/m/mobapi/account/v2")
    Call<MyAccountResponse> getNewAccountDetails(@Header("Authorization") String accessToken, @Header("isRetAddrChk") boolean isRetAddrChkr, @Header("isCartQty") boolean isCartQty);

    @GET("https://api.shop.example/m/mobapi/favourite")
    Call<AccFavourites> getNewFavourites(@Header("Authorization") String accessToken);

    /**
     * The token may be null, in which case Retrofit leaves the Authorization header out.
     */
    @POST("https://api.shop.example/m/mobapi/notification/addRecords")
    Call<RegisterUserResponse> registerForNotification(@Header("Authorization") String accessToken, @Body RegisterUserRequest registerUserRequest);

    @POST("https://api.shop.example/m/mobapi/favourite/products")
    Call<FavouritesResponse> addProductToFavourites(@Header("Authorization") String accessToken, @Body List<AddToWishlistRequest> product);

    @POST("https://api.shop.example/m/mobapi/favourite/brands")
    Call<FavouritesResponse> addBrandToFavourites(@Header("Authorization") String accessToken, @Body List<Brand> brands);

    @POST("https://api.shop.example/m/mobapi/favourite/blogs")
    Call<FavouritesResponse> addBlogToFavourites(@Header("Authorization") String accessToken, @Body List<Blog> blogs);

    /**
     * type and favId fill the path segments, which Retrofit URL-encodes. The reply body is parsed
     * as a generic Object.
     */
    @DELETE("https://api.shop.example/m/mobapi/favourite/{type}/{favId}")
    Call<Object> removeFavourites(@Header("Authorization") String accessToken, @Path("type") String type, @Path("favId") String id);
}
