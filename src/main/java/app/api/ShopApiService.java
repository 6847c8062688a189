/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method describes one request
 * through its annotations and returns a Call that sends nothing until the caller executes or
 * enqueues it. Most annotations hold an absolute URL, which Retrofit uses unchanged. Those with a
 * bare path resolve against the base URL set on the Retrofit builder, so they depend on that
 * setting. Callers pass the Authorization token and feature flags in as header arguments, and no
 * state is kept between methods. Several server routes are bound by more than one method,
 * differing only in headers, body type or response type.
 */
package app.api;

import promotions.MessageCollector;

import com.zenroro.b2b.allbrands.BrandList;
import com.zenroro.b2b.allbrands.BrandSearchResponse;
import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.checkout.otp.business.GenerateOtpLoyaltyResponse;
import com.zenroro.b2b.checkout.otp.business.OtpGenerateRequest;
import com.zenroro.b2b.checkout.otp.business.ValidateLoyaltyOtpRequest;
import com.zenroro.b2b.checkout.otp.business.ValidateLoyaltyResponse;
import com.zenroro.b2b.checkout.otp.business.modal.GenarateOtpResponse;
import com.zenroro.b2b.checkout.otp.business.modal.OtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpResponse;
import com.zenroro.b2b.checkout.payment.business.CheckVpaRequest;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResponse;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderParam;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.delightmenu.NavTreeResponse;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesResponse;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.mastertemplate.BrandMasterRequest;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.model.GetTypeResponse;
import com.zenroro.b2b.model.RegisterResponse;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.velbevo.VelbeVoResponse;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.model.myaccount.CommonAddressFields;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.orders.OrderList;
import com.zenroro.b2b.model.orders.newdetails.OrderDetails;
import com.zenroro.b2b.model.orders.returns.CancelInitiateRequest;
import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;
import com.zenroro.b2b.model.orders.returns.pincode.Pincodeeligibility.PincodeEligibility;
import com.zenroro.b2b.model.pincode.PincodeDetails;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.CancelRequest;
import com.zenroro.b2b.model.request.ContactUsRequest;
import com.zenroro.b2b.model.request.DeleteReviewImageRequest;
import com.zenroro.b2b.model.request.DeleteSavedCardRequest;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.GetTypeRequest;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.ReturnDetails;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.model.request.ReturnRequest;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.model.request.StyleDetailsRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.model.request.UpdateReviewRequest;
import com.zenroro.b2b.model.review.ImageUploadResponseModel;
import com.zenroro.b2b.model.review.request.AllReviewRequestModel;
import com.zenroro.b2b.model.review.request.GetReviewByIDRequestModel;
import com.zenroro.b2b.model.review.response.AllReviewImagesResponseModel;
import com.zenroro.b2b.model.review.response.CommonReviewResponse;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;
import com.zenroro.b2b.model.savedcard.SavedCardDeleteResponse;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyAllBrandsResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.offers.TnCResponse;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalResponse;
import com.zenroro.b2b.sacnandshop.productloader.lite.ProductLiteResponse;
import com.zenroro.b2b.search.PopularSearchResponse;
import com.zenroro.b2b.search.SearchParam;
import com.zenroro.b2b.search.SearchResponse;
import com.zenroro.b2b.shopastore.StorePickupResponse;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;

import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedBody;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit's create() builds a runtime proxy for this interface, mapping each abstract method to
 * one request. Parameter order is free because every parameter carries its own annotation. Header
 * arguments are sent with toString(), so a boolean true arrives as the string "true". A null value
 * for a header or query argument omits it, while a null path argument makes Retrofit throw
 * IllegalArgumentException. A returned Call can be executed only once; clone() it to retry.
 */
public interface ShopApiService {

    /**
     * The path has no scheme or host, so the final address comes from the Retrofit base URL. The
     * Object response type leaves the reply untyped, holding whatever the configured converter
     * produces for it.
     */
    @POST("product/addProduct")
    Call<Object> addProductToRecent(@Header("Authorization") String token,
                                    @Body AddStyleToRecentRequest body);


    /**
     * No Authorization header is declared, so this shipping-and-store lookup relies only on the
     * serialized request body.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/shippingAndStoreDetails")
    Call<ShippingAndStoreDetails>
    getShippingAndStoreDetails(@Body ShippingAndStoreDetailsRequest body);

    /**
     * The isCOD flag goes as a header, not in the body, so a true argument becomes the header
     * value "true". This route differs from submitReturns, which posts a list of ReturnRequest
     * objects to a different returns path.
     */
    @POST("https://api.storefront.example/m/mobapi/returns/v2")
    Call<OrderReturns> submitReturn(@Body ReturnDetails body,
                                    @Header("isCOD") boolean isCOD,
                                    @Header("Authorization") String token);


    /**
     * Takes the same request model as getCustomerPhotos. The two differ only in route and in the
     * response type decoded.
     */
    @POST("https://api.storefront.example/m/mobapi/reviews/allreviews")
    Call<ReviewResponseModel> getAllReviews(@Body AllReviewRequestModel body);

    /**
     * Relative route resolved against the base URL, sent without any Authorization header.
     */
    @POST("getType")
    Call<GetTypeResponse> fetchType(@Body GetTypeRequest getTypeRequest);

    /**
     * The id fills the {sizeChartId} segment and is percent-encoded because encoded is not set, so
     * a slash in it is escaped rather than starting a new segment.
     */
    @GET("sizeCharts/{sizeChartId}")
    Call<VelbeVoResponse> getSizeChart(@Path("sizeChartId") String id);

    /**
     * Sends a guest's locally held recently-viewed list in the body and gets back the same
     * response type that getRecentlyViewedStyles returns for signed-in users.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/recentlyViewedGuestStyles")
    Call<RecentlyViewedResponse> syncGuestRecentlyViewed(@Body GuestRecentlyViewedList body);

    /**
     * Uses PUT on a relative route, and the token is sent verbatim as the Authorization value with
     * nothing added here.
     */
    @PUT("account/resetPassword")
    Call<CommonResponse> resetPassword(@Header("Authorization") String token,
                                       @Body PasswordReset passwordReset);

    /**
     * Same route as getMasterTemplate. This variant sends only the Authorization header, without
     * the extra auth header.
     */
    @GET("https://api.storefront.example/m/mobapi/home/master")
    Call<MasterResponse> getHomeMaster(@Header("Authorization") String token);

    /**
     * The account number is the last path segment, and the reply decodes into the same
     * ReturnNeftRequest type that submitNeftRequest sends.
     */
    @DELETE("https://api.storefront.example/m/api/account/neft/{accountNumber}")
    Call<ReturnNeftRequest> deleteNeftAccount(@Header("Authorization") String token,
                                              @Path("accountNumber") String accountNumber);

    /**
     * Shares StylesListRequest and OmniFilterResponse with getDeliveryOptions, so one filled
     * request can feed either route.
     */
    @POST("https://api.storefront.example/m/mobapi/product/listing/nearByStores")
    Call<OmniFilterResponse> getNearbyStores(@Body StylesListRequest request);

    /**
     * Each of the four boolean flags is always sent, since a primitive cannot be null. APIVersion
     * is a String and is left off when null. For example, true, false, true, false and "2" produce
     * isPricingOverview: true, isPromotionDetails: false, and so on, plus APIVersion: 2.
     */
    @GET("https://api.storefront.example/m/mobapi/shipping/{pincode}")
    Call<ShippingResponse> getShippingByPincode(@Path("pincode") String pincode,
                                                @Header("Authorization") String token,
                                                @Header("isPricingOverview") boolean isPricingOverview,
                                                @Header("isPromotionDetails") boolean isPromotionDetails,
                                                @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                                @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                                @Header("APIVersion") String apiVersion);

    /**
     * Signed-in version of the recently-viewed list, with paging carried in the RecentlyViewedBody
     * rather than in headers.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/recentlyViewedStyles")
    Call<RecentlyViewedResponse> getRecentlyViewedStyles(@Header("Authorization") String token,
                                                         @Body RecentlyViewedBody pageRequest);


    /**
     * Login resend. It takes the validation request type, not OtpGenerateRequest, so the caller
     * reuses the object built for validateLoginOtp.
     */
    @POST("https://api.storefront.example/m/mobapi/otp/resendOtp/v1/flash/login")
    Call<GenerateOtpLoyaltyResponse>
    resendLoginOtp(@Body ValidateLoyaltyOtpRequest validateLoyaltyOtpRequest);

    /**
     * Shares its PUT route with setDefaultAddress. This one sends the whole address as a body and
     * decodes the reply as a map of string keys to addresses, whereas setDefaultAddress sends only
     * a query flag.
     */
    @PUT("address/shippingaddress/{addressId}")
    Call<HashMap<String, AccShippingAddress>>
    updateShippingAddress(@Header("Authorization") String token,
                          @Path("addressId") String addressId,
                          @Body AccShippingAddress accShippingAddress);

    /**
     * Posts to the same route as getSimilarProductsBySku. The two differ only in the nested
     * request type serialized, style-based here and SKU-based there.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/similarProducts")
    Call<RecentlyViewedResponse>
    getSimilarProductsByStyle(@Body HorizontalListComponentRequest.StyleRequest style);

    /**
     * Edits an existing review with PUT on the route that addReview POSTs to, so the HTTP method
     * alone separates create from update.
     */
    @PUT("https://api.storefront.example/m/mobapi/reviews")
    Call<CommonReviewResponse> updateReview(@Header("Authorization") String token,
                                            @Body UpdateReviewRequest updateReviewRequest);

    /**
     * Store lookup with no Authorization header.
     */
    @POST("https://api.storefront.example/m/mobapi/storesDetail")
    Call<FulfillmentCenters> getFulfillmentCenters(@Body FulfillmentCentersRequest
                                                           fulfillmentCentersRequest);

    /**
     * Paging goes in headers, not query parameters. The ints are sent as decimal text, so pageSize
     * 10 and pageNumber 2 arrive as "10" and "2".
     */
    @GET("https://api.storefront.example/m/mobapi/orderDetails/v3")
    Call<OrderList> getOrderList(@Header("Authorization") String token,
                                 @Header("pageSize") int pageSize,
                                 @Header("pageNumber") int pageNumber);

    /**
     * Authenticated GET with no parameters other than the token.
     */
    @GET("https://api.storefront.example/m/mobapi/loyalty/getAllBrands")
    Call<LoyaltyAllBrandsResponse> getLoyaltyBrands(@Header("Authorization") String token);


    /**
     * Resend for the non-login flash OTP flow. Like resendLoginOtp, it takes a
     * ValidateLoyaltyOtpRequest body.
     */
    @POST("https://api.storefront.example/m/mobapi/otp/resendOtp/v1/flash")
    Call<GenerateOtpLoyaltyResponse> resendOtp(@Body ValidateLoyaltyOtpRequest request);

    /**
     * Checks the OTP produced by generatePaymentOtp on the payment OTP routes, which are separate
     * from the flash OTP routes.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/otp/validateOtp")
    Call<ValidateOtpResponse> validatePaymentOtp(@Header("Authorization") String authToken,
                                                 @Body ValidateOtpRequestBody request);

    /**
     * One of three methods posting to the same details route. This one sends a
     * StyleDetailsRequest, while getSkuDetails and getProductLiteDetails send SkuDetailsRequest.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/details")
    Call<StyleResponse> getStyleDetails(@Body StyleDetailsRequest styleDetailsRequest);

    /**
     * PUTs the full UserInfo and decodes the reply into the same type.
     */
    @PUT("account/userInfo")
    Call<UserInfo> updateUserInfo(@Header("Authorization") String token,
                                  @Body UserInfo userInfo);

    /**
     * Unauthenticated GET with no parameters.
     */
    @GET("https://api.storefront.example/m/mobapi/shopAStoreBrands")
    Call<BrandSearchResponse> getShopAStoreBrands();

    /**
     * Reuses ShippingAndStoreDetailsRequest from getShippingAndStoreDetails but posts to a
     * different route and decodes a store-pickup response.
     */
    @POST("https://api.storefront.example/m/mobapi/shipping/stores")
    Call<StorePickupResponse> getStorePickup(@Body ShippingAndStoreDetailsRequest request);

    /**
     * Both flags are always sent as "true" or "false". itemId is a query parameter, so a null
     * value drops it, while "123" appends ?itemId=123.
     */
    @GET("https://api.storefront.example/m/mobapi/account/v2")
    Call<MyAccountResponse> getMyAccount(@Header("Authorization") String token,
                                         @Header("isRetAddrChk") boolean isRetAddrChk,
                                         @Header("isCartQty") boolean isCartQty,
                                         @Query("itemId") String itemId);

    /**
     * Same Authorization-only shape as getHomeMaster, but on the home route rather than its master
     * sub-route.
     */
    @GET("https://api.storefront.example/m/mobapi/home")
    Call<MasterResponse> getHome(@Header("Authorization") String token);

    /**
     * Same route as getShipping and getShippingDetails. This variant sends the promotion and
     * pricing flags instead of the isPlp, isPdp, isBag and isShippingCharges set.
     */
    @POST("https://api.storefront.example/m/mobapi/shipping/update/{pincode}")
    Call<ShippingResponse> updateShipping(@Path("pincode") String pincode,
                                          @Body ShippingRequestBody shippingDetails,
                                          @Header("Authorization") String token,
                                          @Header("isPricingOverview") boolean isPricingOverview,
                                          @Header("isPromotionDetails") boolean isPromotionDetails,
                                          @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                          @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                          @Header("APIVersion") String apiVersion);

    /**
     * The reply stays untyped as Object, so the caller reads whatever structure the converter
     * yields.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/validator")
    Call<Object> validatePayment(@Header("Authorization") String authToken,
                                 @Body PaymentValidation paymentValidation);

    /**
     * The template version is a path segment, not a header, so each version is a different URL for
     * the same brand.
     */
    @POST("https://api.storefront.example/m/mobapi/brandMaster/details/{brandId}/{brandTemplateVersion}")
    Call<MasterResponse> getBrandMaster(@Path("brandId") String brandId,
                                        @Path("brandTemplateVersion") String brandTemplateVersion,
                                        @Body BrandMasterRequest body,
                                        @Header("Authorization") String token);

    /**
     * Unauthenticated search suggestion call, with the query carried in SearchParam.
     */
    @POST("https://api.storefront.example/m/mobapi/autosuggest/suggestion")
    Call<SearchResponse> getAutoSuggestions(@Body SearchParam searchParam);

    /**
     * Starts the payment OTP that validatePaymentOtp later checks.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/otp/generateOtp")
    Call<GenarateOtpResponse> generatePaymentOtp(@Header("Authorization") String authToken,
                                                 @Body OtpRequestBody request);

    /**
     * Reuses the StylesListRequest body of getStylesAndFilters and getNearbyStores, returning only
     * the filter-shaped response.
     */
    @POST("https://api.storefront.example/m/mobapi/product/listing/deliveryOptions")
    Call<OmniFilterResponse> getDeliveryOptions(@Body StylesListRequest request);

    /**
     * Carousel styles come back as RecentlyViewedResponse, the same type as the recently-viewed
     * and similar-product calls.
     */
    @POST("https://api.storefront.example/m/mobapi/product/listing/v2/styleList")
    Call<RecentlyViewedResponse>
    getCarouselStyles(@Body ProductCarouselComponentRequest request);

    /**
     * Uses POST with no body, so the collection id in the path is the only input besides the
     * token.
     */
    @POST("https://api.storefront.example/m/mobapi/categoryMaster/details/{collectionId}")
    Call<MasterResponse> getCategoryMaster(@Path("collectionId") String collectionId,
                                           @Header("Authorization") String token);

    /**
     * Relative route. The reply decodes into the same string-to-address map shape as
     * updateShippingAddress.
     */
    @POST("account/address")
    Call<HashMap<String, AccShippingAddress>>
    addAccountAddress(@Header("Authorization") String authToken, @Body AddAddress addAddress);

    /**
     * GET of the signed-in user's favourites, with the token as the only argument.
     */
    @GET("https://api.storefront.example/m/mobapi/favourite")
    Call<AccFavourites> getFavourites(@Header("Authorization") String token);

    /**
     * The request parameters travel in a JSON body, which is why this lookup is a POST.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/methods/v7")
    Call<PaymentOptionResponse> getPaymentMethods(@Header("Authorization") String authToken,
                                                  @Body PaymentMethodParams params);


    /**
     * Uses the generic HTTP annotation because Retrofit's DELETE annotation rejects a Body
     * parameter. hasBody = true lets the DeleteReviewImageRequest go out with the delete.
     */
    @HTTP(method = "DELETE", path = "https://api.storefront.example/m/mobapi/reviews/images/{itemId}", hasBody = true)
    Call<CommonReviewResponse> deleteReviewImage(@Header("Authorization") String token,
                                                 @Path(value = "itemId") String id,
                                                 @Body DeleteReviewImageRequest deleteImageRequest);

    /**
     * Posts to the search no-results route, and the reply is decoded as new-arrival content.
     */
    @POST("https://api.storefront.example/m/mobapi/search/noResults")
    Call<NewArrivalResponse> getNewArrivals(@Body NewArrivalRequest request);

    /**
     * Unauthenticated navigation tree fetch.
     */
    @GET("https://api.storefront.example/m/mobapi/header/v2")
    Call<NavTreeResponse> getNavTree();

    /**
     * The body is a list, serialized as an array by the converter, and the reply is decoded as a
     * list of ReturnResponse.
     */
    @POST("https://api.storefront.example/m/api/returns/")
    Call<List<ReturnResponse>> submitReturns(@Header("Authorization") String token,
                                             @Body List<ReturnRequest> returnDetails);

    /**
     * The coupon code fills the path, and the bag update goes in the body. All five boolean
     * headers are always present, while APIVersion is omitted when null.
     */
    @PUT("https://api.storefront.example/m/mobapi/myBag/{couponCode}")
    Call<MyBagResponse>
    updateBagWithCoupon(@Path(value = "couponCode") String couponCode,
                        @Header("Authorization") String token,
                        @Header("isBagDetails") boolean isBagDetails,
                        @Body MyBagUpdateRequest myBagUpdateRequest,
                        @Header("isPromotionDetails") boolean isPromotionDetails,
                        @Header("isPricingOverview") boolean isPricingOverview,
                        @Header("isApplicablePromotions") boolean isApplicablePromotions,
                        @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                        @Header("APIVersion") String apiVersion);

    /**
     * Creates a review with POST on the route that updateReview PUTs to.
     */
    @POST("https://api.storefront.example/m/mobapi/reviews")
    Call<CommonReviewResponse> addReview(@Header("Authorization") String token,
                                         @Body AddReviewRequest addReviewRequest);

    /**
     * Posts the payment overview parameters and decodes a FinalOverview.
     */
    @POST("https://api.storefront.example/m/mobapi/finalPricingOverview")
    Call<FinalOverview> getFinalPricingOverview(@Header("Authorization") String token,
                                                @Body PaymentOverviewParams paymentOverviewParams);

    /**
     * Order id as the final path segment, with the token in Authorization.
     */
    @GET("https://api.storefront.example/m/mobapi/loyaltyPointsData/{orderId}")
    Call<LoyaltyOnConfirmResponse> getLoyaltyPointsOnConfirm(@Header("Authorization") String authToken,
                                                             @Path("orderId") String orderId);

    /**
     * Relative route. The card number prefix becomes a path segment and is percent-encoded as
     * needed.
     */
    @GET("payment/{cardNumberPrefix}")
    Call<CardTypeResponse> getCardType(@Header("Authorization") String authToken,
                                       @Path("cardNumberPrefix") String cardNumberPrefix);

    /**
     * The reply is untyped Object, like validatePayment, so its fields are read dynamically by the
     * caller.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/phonepe/validatevpa")
    Call<Object> validateVpa(@Header("Authorization") String authToken,
                             @Body CheckVpaRequest request);

    /**
     * Multipart upload of one part. A MultipartBody.Part argument must have no name in its Part
     * annotation, so the caller sets the form-data name and filename when building the part.
     */
    @Multipart
    @POST("https://api.storefront.example/m/mobapi/reviews/images/{itemId}")
    Call<ImageUploadResponseModel> uploadReviewImage(@Header("Authorization") String token,
                                                     @Path(value = "itemId") String id,
                                                     @Part MultipartBody.Part file);

    /**
     * isPromotionDetails is a boxed Boolean, so passing null omits that header, whereas the two
     * primitive flags are always sent. No isPricingOverview or APIVersion header is declared here,
     * unlike getBag.
     */
    @POST("https://api.storefront.example/m/mobapi/myBag/remove/{couponCode}")
    Call<MyBagResponse>
    removeCouponFromBag(@Header("Authorization") String authToken,
                        @Header("isPromotionDetails") Boolean isPromotionDetails,
                        @Body RemoveFromBagRequest removeRequest,
                        @Path("couponCode") String couponCode,
                        @Header("isApplicablePromotions") boolean isApplicablePromotions,
                        @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported);

    /**
     * Same route as getSimilarProductsByStyle, but serializes the SKU-based request type.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/similarProducts")
    Call<RecentlyViewedResponse> getSimilarProductsBySku(@Body HorizontalListComponentRequest.SKURequest sku);


    /**
     * Starts the login flash OTP that resendLoginOtp repeats and validateLoginOtp checks.
     */
    @POST("https://api.storefront.example/m/mobapi/otp/generateOtp/v1/flash/login")
    Call<GenerateOtpLoyaltyResponse>
    generateLoginOtp(@Body OtpGenerateRequest otpRequestLogin);

    /**
     * Unauthenticated fetch of delivery charge information.
     */
    @GET("https://api.storefront.example/m/mobapi/delivery_info")
    Call<DeliveryChargesResponse> getDeliveryInfo();

    /**
     * The deeplink URL travels in a deeplinkurl header rather than in the body, and it is dropped
     * when null.
     */
    @POST("https://api.storefront.example/m/mobapi/product/listing/stylesAndFilters")
    Call<StylesListResponse> getStylesAndFilters(@Body StylesListRequest body,
                                                 @Header("deeplinkurl") String deeplinkUrl);

    /**
     * The second segment of the path is fixed to true, so this method has no way to request the
     * other form of that route.
     */
    @GET("https://api.storefront.example/m/mobapi/orderDetails/{OrderId}/true")
    Call<OrderDetails> getOrderDetails(@Path("OrderId") String orderId,
                                       @Header("Authorization") String token);

    /**
     * Relative route taking the pincode as a path segment, with the token in Authorization.
     */
    @GET("shipping/pincodeDetails/{pincode}")
    Call<PincodeDetails> getPincodeDetails(@Header("Authorization") String token,
                                           @Path("pincode") String pincode);

    /**
     * Same GET route as getApplicableBagCoupons. This variant decodes the reply as a
     * ShippingResponse, so the choice of method decides which model the JSON fills.
     */
    @GET("https://api.storefront.example/m/mobapi/applicable-coupons")
    Call<ShippingResponse> getApplicableCoupons(@Header("Authorization") String token,
                                                @Header("isPricingOverview") boolean isPricingOverview,
                                                @Header("isPromotionDetails") boolean isPromotionDetails,
                                                @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                                @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                                @Header("APIVersion") String apiVersion);


    /**
     * Posts LoyaltyTransactionParams with the token and decodes a transaction response.
     */
    @POST("https://api.storefront.example/m/mobapi/loyalty/transactions")
    Call<LoyaltyTransactionResponse>
    postLoyaltyTransaction(@Header("Authorization") String token,
                           @Body LoyaltyTransactionParams params);

    /**
     * Checks a login flash OTP. The reply is a ValidateLoyaltyResponse, unlike the generate and
     * resend calls.
     */
    @POST("https://api.storefront.example/m/mobapi/otp/validateOtp/v1/flash/login")
    Call<ValidateLoyaltyResponse> validateLoginOtp(@Body ValidateLoyaltyOtpRequest request);

    /**
     * Brand id in the path and token in Authorization, returning the same MasterResponse as the
     * other template calls.
     */
    @GET("https://api.storefront.example/m/mobapi/template/BaseTemplate/{brandId}")
    Call<MasterResponse> getBaseTemplate(@Path("brandId") String brandId, @Header("Authorization") String token);

    /**
     * The coupon code goes in a header here, not in the path as in getBag and updateBagWithCoupon.
     * No Authorization header is declared.
     */
    @POST("https://api.storefront.example/m/mobapi/myBag/overview")
    Call<MyBagResponse> getBagOverview(@Header("couponCode") String couponCode,
                                       @Header("isPromotionDetails") boolean isPromotionDetails,
                                       @Body MyBagUpdateRequest myBagUpdateRequest,
                                       @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                       @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                       @Header("APIVersion") String apiVersion);

    /**
     * Posts NEFT details for a return, using the same request type that deleteNeftAccount decodes
     * as its reply.
     */
    @POST("https://api.storefront.example/m/mobapi/returns/neft")
    Call<ReturnNeftResponse>
    submitNeftRequest(@Header("Authorization") String token,
                      @Body ReturnNeftRequest neftRequest);

    /**
     * Unauthenticated GET with no parameters.
     */
    @GET("https://api.storefront.example/m/mobapi/autosuggest/popularSearch")
    Call<PopularSearchResponse> getPopularSearches();

    /**
     * Relative route, while getBrandById uses an absolute brandList route. The two may therefore
     * reach different hosts if the base URL differs.
     */
    @GET("brandList")
    Call<BrandList> getBrandList();

    /**
     * Unauthenticated contact form submission.
     */
    @POST("https://api.storefront.example/m/mobapi/contactus")
    Call<CommonResponse> submitContactUs(@Body ContactUsRequest request);

    /**
     * Deletes a saved card with POST and a body on a relative route, instead of an HTTP DELETE.
     */
    @POST("payment/deletePaymentCard")
    Call<SavedCardDeleteResponse>
    deleteSavedCard(@Header("Authorization") String token,
                    @Body DeleteSavedCardRequest request);

    /**
     * Starts the non-login flash OTP, with the same request and response types as
     * generateLoginOtp.
     */
    @POST("https://api.storefront.example/m/mobapi/otp/generateOtp/v1/flash")
    Call<GenerateOtpLoyaltyResponse> generateOtp(@Body OtpGenerateRequest request);

    /**
     * Existence check sent without any Authorization header.
     */
    @POST("https://api.storefront.example/bb/users/end-user/exists")
    Call<UserExistsResponse> checkUserExists(@Body UserExistsRequest userExistsRequest);

    /**
     * The coupon code is a path segment, so a null code makes Retrofit throw. The five boolean
     * headers are always sent, and APIVersion is omitted when null.
     */
    @GET("https://api.storefront.example/m/mobapi/myBag/{couponCode}")
    Call<MyBagResponse>
    getBag(@Header("Authorization") String token,
           @Header("isBagDetails") boolean isBagDetails,
           @Header("isPromotionDetails") boolean isPromotionDetails,
           @Header("isPricingOverview") boolean isPricingOverview,
           @Path("couponCode") String couponCode,
           @Header("isApplicablePromotions") boolean isApplicablePromotions,
           @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
           @Header("APIVersion") String apiVersion);

    /**
     * Same route and body type as getSkuDetails. Adding the apitype header and decoding into
     * ProductLiteResponse distinguishes this lighter variant.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/details")
    Call<ProductLiteResponse> getProductLiteDetails(@Body SkuDetailsRequest body,
                                                    @Header("apitype") String type);

    /**
     * The pincode fills the last path segment of this eligibility check.
     */
    @GET("https://api.storefront.example/m/mobapi/returns/checkReversePickupEligible/{pinCode}")
    Call<PincodeEligibility> checkReversePickupEligibility(@Header("Authorization") String token,
                                                           @Path("pinCode") String pinCode);


    /**
     * Brand name as a path segment, percent-encoded because encoded is not set.
     */
    @GET("https://api.storefront.example/m/mobapi/loyalty/brandMoreInfo/{brand}")
    Call<MoreInfoLoyaltyResponse> getBrandLoyaltyInfo(@Header("Authorization") String token,
                                                      @Path("brand") String brand);

    /**
     * Decodes the details reply as StyleResponse, the same type getStyleDetails uses with its
     * other request body.
     */
    @POST("https://api.storefront.example/m/mobapi/product/display/details")
    Call<StyleResponse> getSkuDetails(@Body SkuDetailsRequest body);

    /**
     * Same request model as getAllReviews, decoded into an image-list response.
     */
    @POST("https://api.storefront.example/m/mobapi/reviews/customerphotos")
    Call<AllReviewImagesResponseModel> getCustomerPhotos(@Body AllReviewRequestModel body);

    /**
     * Posts a rating collected after order confirmation, with the token in Authorization.
     */
    @POST("https://api.storefront.example/m/mobapi/reviews/orderConfirmation")
    Call<CommonResponse> submitOrderConfirmationReview(@Header("Authorization") String token,
                                                       @Body OrderConfirmationRating request);

    /**
     * Absolute brand route with the brand id as the last segment. See getBrandList for the
     * relative counterpart.
     */
    @GET("https://api.storefront.example/m/mobapi/brandList/{brandId}")
    Call<BrandList> getBrandById(@Path("brandId") String brandId);


    /**
     * Unauthenticated FAQ fetch.
     */
    @GET("https://api.storefront.example/m/mobapi/faq")
    Call<FaqResponse> getFaq();

    /**
     * Places the order by posting PlaceOrderParam to the payment route and decodes an
     * OrderResponse.
     */
    @POST("https://api.storefront.example/m/mobapi/payment/v2")
    Call<OrderResponse> placeOrder(@Header("Authorization") String token,
                                   @Body PlaceOrderParam body);


    /**
     * The payatstore flag is always sent as "true" or "false" alongside the CancelRequest body.
     */
    @POST("https://api.storefront.example/m/mobapi/cancel/details")
    Call<CancelResponse> getCancelDetails(@Header("payatstore") boolean payAtStore,
                                          @Body CancelRequest cancelRequest,
                                          @Header("Authorization") String token);

    /**
     * Follows getCancelDetails in the cancel flow, posting the initiate request with the token.
     */
    @POST("https://api.storefront.example/m/mobapi/cancel/initiate")
    Call<CancelIntiateResponse> initiateCancel(@Body CancelInitiateRequest cancelInitiateRequest,
                                               @Header("Authorization") String token);
    /**
     * Shares its PUT route with updateShippingAddress but sends no body. The flag becomes
     * ?defaultAddress=true or false, and the reply is a single address rather than a map.
     */
    @PUT("address/shippingaddress/{addressId}")
    Call<AccShippingAddress>
    setDefaultAddress(@Header("Authorization") String authToken,
                      @Path("addressId") String addressId,
                      @Query("defaultAddress") boolean defaultAddress);


    /**
     * Posts the promotions MessageCollector as the body to fetch terms text.
     */
    @POST("https://api.storefront.example/m/mobapi/promotionsTnC")
    Call<TnCResponse> getPromotionsTnC(@Body MessageCollector messageCollector);

    /**
     * DELETE on the same relative address route that the PUT methods use, decoding a
     * CommonAddressFields reply.
     */
    @DELETE("address/shippingaddress/{addressId}")
    Call<CommonAddressFields> deleteShippingAddress(@Header("Authorization") String authToken,
                                                    @Path("addressId") String addressId);

    /**
     * Registration sends X-Domain and X-Channel headers but no Authorization header.
     */
    @POST("https://api.storefront.example/bb/users/end-user/v3/register")
    Call<RegisterResponse> registerUser(@Header("X-Domain") String xDomain,
                                        @Header("X-Channel") String xChannel,
                                        @Body RegisterRequest registerRequest);

    /**
     * Counterpart of updateShipping on the remove route, with no APIVersion header declared.
     */
    @POST("https://api.storefront.example/m/mobapi/shipping/remove/{pincode}")
    Call<ShippingResponse> removeShipping(@Path("pincode") String pincode,
                                          @Body ShippingRequestBody shippingDetails,
                                          @Header("Authorization") String token,
                                          @Header("isPricingOverview") boolean isPricingOverview,
                                          @Header("isPromotionDetails") boolean isPromotionDetails,
                                          @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                          @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported);


    /**
     * Same route and headers as getApplicableCoupons, but decodes into MyBagResponse for bag
     * screens.
     */
    @GET("https://api.storefront.example/m/mobapi/applicable-coupons")
    Call<MyBagResponse> getApplicableBagCoupons(@Header("Authorization") String token,
                                                @Header("isPricingOverview") boolean isPricingOverview,
                                                @Header("isPromotionDetails") boolean isPromotionDetails,
                                                @Header("isApplicablePromotions") boolean isApplicablePromotions,
                                                @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                                @Header("APIVersion") String apiVersion);

    /**
     * Returns a different MyBagResponse class from the imported one, so the return type is fully
     * qualified. Its reply therefore does not share a type with getBag or updateBagWithCoupon.
     */
    @PUT("https://api.storefront.example/m/mobapi/myBag")
    Call<com.zenroro.b2b.model.mybag.MyBagResponse> updateBag(@Header("Authorization") String authToken,
                                        @Header("isBagDetails") boolean isBagDetails,
                                        @Body MyBagUpdateRequest myBagUpdateRequest,
                                        @Header("isPromotionPaymentConstraintSupported") boolean isPromotionPaymentConstraintSupported,
                                        @Header("APIVersion") String apiVersion);



    /**
     * Fetches reviews by id and decodes the same ReviewResponseModel as getAllReviews.
     */
    @POST("https://api.storefront.example/m/mobapi/reviews/fetchwithid")
    Call<ReviewResponseModel> getReviewById(@Body GetReviewByIDRequestModel body);

    /**
     * Same route as getHomeMaster, but also sends an extra auth header next to Authorization.
     * Either header is dropped when its argument is null.
     */
    @GET("https://api.storefront.example/m/mobapi/home/master")
    Call<MasterResponse> getMasterTemplate(@Header("auth") String auth, @Header("Authorization") String token);

    /**
     * Third binding of the shipping update route. It carries page-context flags and APIVersion
     * instead of the promotion flags used by updateShipping.
     */
    @POST("https://api.storefront.example/m/mobapi/shipping/update/{pincode}")
    Call<ShippingResponse> getShipping(@Path("pincode") String pincode,
                                       @Body ShippingRequestBody shippingDetails,
                                       @Header("Authorization") String token,
                                       @Header("isPlp") boolean isPlp,
                                       @Header("isPdp") boolean isPdp,
                                       @Header("isBag") boolean isBag,
                                       @Header("isShippingCharges") boolean isShippingCharges,
                                       @Header("APIVersion") String apiVersion);

    /**
     * Identical to getShipping except that it declares no APIVersion header, so this call never
     * sends one.
     */
    @POST("https://api.storefront.example/m/mobapi/shipping/update/{pincode}")
    Call<ShippingResponse> getShippingDetails(@Path("pincode") String pincode,
                                              @Body ShippingRequestBody shippingDetails,
                                              @Header("Authorization") String token,
                                              @Header("isPlp") boolean isPlp,
                                              @Header("isPdp") boolean isPdp,
                                              @Header("isBag") boolean isBag,
                                              @Header("isShippingCharges") boolean isShippingCharges);

    /* a raw GET of the address the two parts make */
    @GET("https://api.storefront.example/{first}/{second}")
    Call<Object> fetchRaw(@Path(value = "first", encoded = true) String first, @Path(value = "second", encoded = true) String second);
}
