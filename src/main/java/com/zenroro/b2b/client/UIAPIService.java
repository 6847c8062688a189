/*
 * Declares the HTTP contract the app uses against its shop backend through Retrofit: each abstract
 * method maps one endpoint, and a Retrofit instance built elsewhere turns the interface into a
 * proxy whose methods return unstarted Call objects. Callers pass auth tokens, feature flags and
 * page settings mostly as request headers, identifiers such as pincodes, coupon codes and order
 * ids as path segments, and request models as bodies written by the registered converter. Most
 * endpoints carry absolute URLs, which Retrofit uses as they stand, while the relative ones
 * resolve against the base URL of that instance. Methods share no state; each Call runs once and
 * must be cloned to repeat it.
 */
package com.zenroro.b2b.client;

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
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.delightmenu.NavTreeResponse;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesResponse;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.mastertemplate.BrandMasterRequest;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.model.GetTypeResponse;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.velbevo.VelbeVoResponse;
import com.zenroro.b2b.model.review.request.AllReviewRequestModel;
import com.zenroro.b2b.model.review.request.GetReviewByIDRequestModel;
import com.zenroro.b2b.model.review.response.AllReviewImagesResponseModel;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;
import com.zenroro.b2b.model.listing.styles.GlobalSearchFilterResponse;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.model.myaccount.CommonAddressFields;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.orderconfirm.OrderConfirmation;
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
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.CancelRequest;
import com.zenroro.b2b.model.request.ContactUsRequest;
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
import com.zenroro.b2b.model.savedcard.SavedCardDeleteResponse;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.myaccount.login.forgotpassword.business.ForgotPasswordParams;
import com.zenroro.b2b.myaccount.login.forgotpassword.business.ForgotPasswordResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyAllBrandsResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionParams;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.lorlatia.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.offers.TnCRequestBody;
import com.zenroro.b2b.offers.TnCResponse;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedBody;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalResponse;
import com.zenroro.b2b.search.PopularSearchResponse;
import com.zenroro.b2b.search.SearchParam;
import com.zenroro.b2b.search.SearchResponse;
import com.zenroro.b2b.sacnandshop.productloader.lite.ProductLiteResponse;
import com.zenroro.b2b.shopastore.StorePickupResponse;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import okhttp3.MultipartBody;
import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.model.request.DeleteReviewImageRequest;
import com.zenroro.b2b.model.request.UpdateReviewRequest;
import com.zenroro.b2b.model.review.ImageUploadResponseModel;
import com.zenroro.b2b.model.review.response.CommonReviewResponse;

/**
 * Retrofit keys each request on the annotations, not the method name, so several methods here hit
 * one endpoint with different bodies or result types. Overloads are legal because their parameter
 * types differ.
 */
public interface UIAPIService {

    /**
     * Uses the api path prefix rather than mobapi, and declares no Authorization header, so only
     * the serialized Data body goes out.
     */
    @POST("https://api.shop.example/m/api/account/social/phase/two")
    Call<SocialLoginResponse> createSocialAccount(@Body Data request);

    /**
     * Relative path, resolved against the Retrofit base URL. The result type is written fully
     * qualified because the simple name Header already refers to the imported
     * retrofit2.http.Header annotation.
     */
    @GET("header")
    Call<com.zenroro.b2b.model.header.Header> headerDetails();

    /**
     * Relative path with no parameters; the whole list comes back in one response, with no paging
     * arguments.
     */
    @GET("brandList")
    Call<BrandList> getAllBrands();

    /**
     * A null auth makes Retrofit leave the Authorization header out rather than send it empty.
     */
    @GET("https://api.shop.example/m/mobapi/home")
    Call<MasterResponse> getHome(@Header("Authorization") String auth);

    /**
     * Shares the MasterResponse result type with getHome, so both feed the same model; only the
     * path differs.
     */
    @GET("https://api.shop.example/m/mobapi/home/master")
    Call<MasterResponse> getHomeMaster(@Header("Authorization") String auth);

    /**
     * Takes no token, so the menu tree can be requested before any sign-in.
     */
    @GET("https://api.shop.example/m/mobapi/header/v2")
    Call<NavTreeResponse> getDelightMenu();

    /**
     * No Authorization header is declared; the GetTypeRequest body alone selects what is looked
     * up.
     */
    @POST("getType")
    Call<GetTypeResponse> getType(@Body GetTypeRequest request);

    /**
     * Unlike changePassword below, no token is declared, so only the ForgotPasswordParams body
     * identifies the account.
     */
    @PUT("account/forgotPassword")
    Call<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordParams request);

    /**
     * The token goes into the Authorization header verbatim; Retrofit adds no scheme prefix, so
     * authToken must already hold whatever form the server expects.
     */
    @PUT("account/resetPassword")
    Call<CommonResponse> changePassword(@Header("Authorization") String authToken, @Body PasswordReset request);

    /**
     * Parameterless GET; the charge data does not depend on any bag, pincode or token passed here.
     */
    @GET("https://api.shop.example/m/mobapi/delivery_info")
    Call<DeliveryChargesResponse> getDeliveryCharges();

    /**
     * Parameterless and unauthenticated, like getDeliveryCharges.
     */
    @GET("https://api.shop.example/m/mobapi/faq")
    Call<FaqResponse> getFaqDetails();

    /**
     * Returns BrandSearchResponse, the same type brand search uses, so store-locator brands can be
     * shown with the same model.
     */
    @GET("https://api.shop.example/m/mobapi/shopAStoreBrands")
    Call<BrandSearchResponse> getBrandsForStoreLocator();

    /**
     * Stores are filtered only by what the FulfillmentCentersRequest body carries; no token is
     * sent.
     */
    @POST("https://api.shop.example/m/mobapi/storesDetail")
    Call<FulfillmentCenters> getFulfillmentCenters(@Body FulfillmentCentersRequest fulfillmentCentersRequest);

    /**
     * Registration is answered with a Keycloack model rather than a CommonResponse.
     */
    @POST("https://api.shop.example/m/mobapi/account/v2")
    Call<Keycloack> createAccount(@Body RegisterRequest registerRequest);




    /**
     * Sends the contact form unauthenticated and gets only a CommonResponse back.
     */
    @POST("https://api.shop.example/m/mobapi/contactus")
    Call<CommonResponse> sendMessageToNNNOW(@Body ContactUsRequest contactUsRequest);

    /**
     * The id is placed into the relative path; Retrofit URL-encodes it and throws
     * IllegalArgumentException when it is null.
     */
    @GET("sizeCharts/{sizeChartId}")
    Call<VelbeVoResponse> getSizeChart(@Path("sizeChartId") String sizeChartId);

    /**
     * Takes the same request model as getShippingAndStoreDetails below but returns
     * StorePickupResponse, so one built request can be sent to either endpoint.
     */
    @POST("https://api.shop.example/m/mobapi/shipping/stores")
    Call<StorePickupResponse> getStoreListShipping(@Body ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest);
    /**
     * Shares ShippingAndStoreDetailsRequest with getStoreListShipping; the answer parses as
     * ShippingAndStoreDetails.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/shippingAndStoreDetails")
    Call<ShippingAndStoreDetails> getShippingAndStoreDetails(@Body ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest);
    /**
     * Takes the same StylesListRequest as stylesAndFilters and returns OmniFilterResponse; only
     * the path separates it from deliveryOptions.
     */
    @POST("https://api.shop.example/m/mobapi/product/listing/nearByStores")
    Call<OmniFilterResponse> nearbyStores(@Body StylesListRequest stylesListRequest);

    /**
     * Same request and result types as nearbyStores, so a listing request built once can be posted
     * to both.
     */
    @POST("https://api.shop.example/m/mobapi/product/listing/deliveryOptions")
    Call<OmniFilterResponse> deliveryOptions(@Body StylesListRequest stylesListRequest);

    /**
     * Guest bag: the items travel in the body and no Authorization header is declared. Both flags
     * are primitives, so Retrofit always sends them as the strings true or false, while a null
     * couponCode leaves that header out.
     */
    @POST("https://api.shop.example/m/mobapi/myBag/overview")
    Call<MyBagResponse> getGuestBag(@Header("couponCode") String couponCode,
                                    @Header("isPromotionDetails") boolean isPromotionDetails,
                                    @Body MyBagUpdateRequest bagUpdateRequest,
                                    @Header("isApplicablePromotions")boolean isApplicablePromotions);

    /**
     * The path ends in a fixed true segment after the order id. A null OrderId throws
     * IllegalArgumentException before any request is made.
     */
    @GET("https://api.shop.example/m/mobapi/orderDetails/{OrderId}/true")
    Call<OrderDetails> getOrderDetails(@Path("OrderId") String OrderId, @Header("Authorization") String authToken);

    /**
     * payatstore is a primitive, so the header is always present. Parameter order does not matter
     * to Retrofit; the body and Authorization may sit anywhere in the list.
     */
    @POST("https://api.shop.example/m/mobapi/cancel/details")
    Call<CancelResponse> getOrderCancelDetails(@Header("payatstore") boolean isPayatStore, @Body CancelRequest getCancelRequest, @Header("Authorization") String authToken);

    /**
     * isCOD travels as a header, separate from the ReturnDetails body, so callers must supply it
     * on top of the body.
     */
    @POST("https://api.shop.example/m/mobapi/returns/v2")
    Call<OrderReturns> getOrderReturnDetails(@Body ReturnDetails getOrderReturn, @Header("isCOD") boolean isCod, @Header("Authorization") String authToken);

    /**
     * Returns CancelIntiateResponse, a type distinct from the CancelResponse of
     * getOrderCancelDetails.
     */
    @POST("https://api.shop.example/m/mobapi/cancel/initiate")
    Call<CancelIntiateResponse> initiateCancel(@Body CancelInitiateRequest getCancelIntiateResponse, @Header("Authorization") String authToken);

    /**
     * Page settings go in headers, not query parameters; ints are sent as decimal strings, so
     * pagesize 10 and pageNo 2 become pageSize: 10 and pageNumber: 2.
     */
    @GET("https://api.shop.example/m/mobapi/orderDetails/v3")
    Call<OrderList> getMyOrders(@Header("Authorization") String auth, @Header("pageSize") int pagesize, @Header("pageNumber") int pageNo);
    /**
     * Carousel styles parse as RecentlyViewedResponse, the same type as the recently viewed and
     * similar products calls.
     */
    @POST("https://api.shop.example/m/mobapi/product/listing/v2/styleList")
    Call<RecentlyViewedResponse> getProductCarousel(@Body ProductCarouselComponentRequest productCarouselComponentRequest);

    /**
     * Same path as the two styleDetails overloads returning StyleResponse; Java picks this one
     * only when a String follows the body, and the reply parses as ProductLiteResponse.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/details")
    Call<ProductLiteResponse> styleDetails(@Body SkuDetailsRequest skuDetailsRequest,@Header("apitype") String apiType);

    /**
     * Relative path; pincode becomes one encoded segment, and a null value throws
     * IllegalArgumentException.
     */
    @GET("shipping/pincodeDetails/{pincode}")
    Call<PincodeDetails> getPincodeDetails(@Header("Authorization") String auth
            ,@Path("pincode") String pincode);

    /**
     * All three flags are primitives and always sent; for example true, false, true yields
     * isPricingOverview: true, isPromotionDetails: false and isApplicablePromotions: true.
     */
    @GET("https://api.shop.example/m/mobapi/shipping/{pincode}")
    Call<ShippingResponse> getShippingDetails(@Path("pincode") String pincode, @Header("Authorization") String authToken,
                                              @Header("isPricingOverview") boolean isPricingOverview,
                                              @Header("isPromotionDetails") boolean isPromotionDetails,
                                              @Header("isApplicablePromotions") boolean isApplicablePromotions);

    /**
     * Overloads resolve at compile time by the argument's static type: a SkuDetailsRequest picks
     * this one, a StyleDetailsRequest the next, and both parse StyleResponse.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/details")
    Call<StyleResponse> styleDetails(@Body SkuDetailsRequest skuDetailsRequest);

    /**
     * Same path and result type as the SkuDetailsRequest overload; only the serialized body
     * differs.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/details")
    Call<StyleResponse> styleDetails(@Body StyleDetailsRequest styleDetailsRequest);


    /**
     * Signed-in variant; the guest one below takes a GuestRecentlyViewedList and no token, and
     * both return RecentlyViewedResponse.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/recentlyViewedStyles")
    Call<RecentlyViewedResponse> recentlyViewed(@Header("Authorization") String auth, @Body RecentlyViewedBody recentlyViewedBody);

    /**
     * No Authorization header; the styles to resolve travel in the body.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/recentlyViewedGuestStyles")
    Call<RecentlyViewedResponse> guestRecentlyViewed(@Body GuestRecentlyViewedList guestRecentlyViewedList);
    /**
     * Call<Object> leaves the reply untyped: the caller gets whatever the registered converter
     * builds from it.
     */
    @POST("product/addProduct")
    Call<Object> addProductToRecent(@Header("Authorization") String auth, @Body AddStyleToRecentRequest addStyleToRecentRequest);

    /**
     * Same path as createAccount but GET; both flags are primitives, so the two headers are always
     * sent.
     */
    @GET("https://api.shop.example/m/mobapi/account/v2")
    Call<MyAccountResponse> getNewAccountDetails(@Header("Authorization") String auth,
                                                 @Header("isRetAddrChk") boolean isRetAddrChk,
                                                 @Header("isCartQty") boolean isCartQty);

    /**
     * PUT sends a UserInfo and parses the reply into the same UserInfo type.
     */
    @PUT("account/userInfo")
    Call<UserInfo> updateUserInfo(@Header("Authorization") String auth, @Body UserInfo userInfo);

    /**
     * The order id fills a relative path segment; null throws IllegalArgumentException.
     */
    @GET("orderConfirm/{orderId}")
    Call<OrderConfirmation> orderConfirmationDetails(@Header("Authorization") String auth
            , @Path("orderId") String orderId);

    /**
     * Both body and result are lists, one ReturnRequest per item out and a ReturnResponse list
     * back. The trailing slash is part of the URL Retrofit sends.
     */
    @POST("https://api.shop.example/m/api/returns/")
    Call<List<ReturnResponse>> returnProduct(@Header("Authorization") String auth, @Body List<ReturnRequest> returnRequest);

    /**
     * A null deepLinkUrl makes Retrofit omit the deeplinkurl header, so a plain listing request
     * can pass null.
     */
    @POST("https://api.shop.example/m/mobapi/product/listing/stylesAndFilters")
    Call<StylesListResponse> stylesAndFilters(@Body StylesListRequest stylesListRequest,
                                                       @Header("deeplinkurl") String deepLinkUrl);

    /**
     * DELETE without a body; the reply parses as CommonAddressFields.
     */
    @DELETE("address/shippingaddress/{addressId}")
    Call<CommonAddressFields> deleteAddress(@Header("Authorization") String auth
            , @Path("addressId") String addressId);


    /**
     * Shares its PUT path with updateDefaultAddress: this one sends the full address as the body
     * and parses a HashMap keyed by String in return.
     */
    @PUT("address/shippingaddress/{addressId}")
    Call<HashMap<String, AccShippingAddress>> updateAddress(@Header("Authorization") String auth
            , @Path("addressId") String addressId, @Body AccShippingAddress accShippingAddresses);

    /**
     * No body here, only a query parameter: true appends ?defaultAddress=true and false appends
     * ?defaultAddress=false. Because PUT requires a body, Retrofit sends an empty one.
     */
    @PUT("address/shippingaddress/{addressId}")
    Call<AccShippingAddress> updateDefaultAddress(@Header("Authorization") String auth
            , @Path("addressId") String addressId, @Query("defaultAddress") boolean defaultAddress);

    /**
     * Like updateAddress, the reply is a HashMap keyed by String, so the caller reads the address
     * by key rather than as one object.
     */
    @POST("account/address")
    Call<HashMap<String, AccShippingAddress>> addAddress(@Header("Authorization") String auth
            ,@Body AddAddress accShippingAddresses);

    /**
     * Returns the model.mybag MyBagResponse, written fully qualified because the imported
     * MyBagResponse is a separate class from checkout.mybag.business; the two are not
     * interchangeable.
     */
    @PUT("https://api.shop.example/m/mobapi/myBag")
    Call<com.zenroro.b2b.model.mybag.MyBagResponse> updateMybag(@Header("Authorization") String auth
            , @Header("isBagDetails") boolean isBagDetails, @Body MyBagUpdateRequest myBagUpdateRequest);

    /**
     * isPromotionDetails is a boxed Boolean, unlike the primitive flags elsewhere, so null drops
     * that header. couponCode is a path segment, and Retrofit throws IllegalArgumentException when
     * it is null.
     */
    @POST("https://api.shop.example/m/mobapi/myBag/remove/{couponCode}")
    Call<MyBagResponse> removeFromUserBag(@Header("Authorization") String auth
            , @Header("isPromotionDetails") Boolean isPromotionDetails, @Body RemoveFromBagRequest myBagUpdateRequest,
                                          @Path("couponCode") String couponCode,
                                          @Header("isApplicablePromotions") boolean isApplicablePromotions);

    /**
     * Like updateMybag but with the coupon code in the path, three more flag headers, and the
     * checkout MyBagResponse as the result.
     */
    @PUT("https://api.shop.example/m/mobapi/myBag/{couponCode}")
    Call<MyBagResponse> updateUserbag(@Path("couponCode") String couponCode, @Header("Authorization") String auth
            , @Header("isBagDetails") boolean isBagDetails, @Body MyBagUpdateRequest myBagUpdateRequest,
                                      @Header("isPromotionDetails") boolean isPromotionDetails,
                                      @Header("isPricingOverview") boolean isPricingOverview,
                                      @Header("isApplicablePromotions")boolean isApplicablePromotions);

    /**
     * Update, remove and getShippingDetails share the pincode segment and the same three flag
     * headers, so a new flag usually belongs on all of them.
     */
    @POST("https://api.shop.example/m/mobapi/shipping/update/{pincode}")
    Call<ShippingResponse> updateCheckoutItem(@Path("pincode") String pincode
            ,@Body ShippingRequestBody shippingRequestBody,@Header("Authorization") String auth,
                                              @Header("isPricingOverview") boolean isPricingOverview,
                                              @Header("isPromotionDetails") boolean isPromotionDetails,
                                              @Header("isApplicablePromotions") boolean isApplicablePromotions);

    /**
     * Four primitive flags are always sent; couponCode is a required path segment, and Retrofit
     * rejects null there.
     */
    @GET("https://api.shop.example/m/mobapi/myBag/{couponCode}")
    Call<MyBagResponse> getUserBag(@Header("Authorization") String auth, @Header("isBagDetails") boolean isBagDetails,
                                   @Header("isPromotionDetails") boolean isPromotionDetails,
                                   @Header("isPricingOverview") boolean isPricingOverview,
                                   @Path("couponCode") String couponCode,
                                   @Header("isApplicablePromotions")boolean isApplicablePromotions);

    /**
     * One request returns all favourites for the token's account; there are no paging arguments.
     */
    @GET("https://api.shop.example/m/mobapi/favourite")
    Call<AccFavourites> getNewFavourites(@Header("Authorization") String auth);


    /**
     * Parameterless fetch of the filters offered in global search.
     */
    @GET("https://api.shop.example/m/mobapi/globalSearch")
    Call<GlobalSearchFilterResponse> getGlobalSearchFilters();

    /**
     * Posts a NewArrivalRequest to the noResults path and parses the answer as NewArrivalResponse.
     */
    @POST("https://api.shop.example/m/mobapi/search/noResults")
    Call<NewArrivalResponse> getNewArrivals(@Body NewArrivalRequest newArrivalRequest);

    /**
     * Each call posts the current SearchParam; a Call can be cancelled if a newer query supersedes
     * it.
     */
    @POST("https://api.shop.example/m/mobapi/autosuggest/suggestion")
    Call<SearchResponse> getSearchSuggestions(@Body SearchParam searchParam);

    /**
     * Parameterless and unauthenticated.
     */
    @GET("https://api.shop.example/m/mobapi/autosuggest/popularSearch")
    Call<PopularSearchResponse> getPopularSearches();

    /**
     * The fully qualified result type is the same model.shipping.ShippingResponse imported above,
     * so the qualification changes nothing.
     */
    @POST("https://api.shop.example/m/mobapi/shipping/remove/{pincode}")
    Call<com.zenroro.b2b.model.shipping.ShippingResponse> removeCheckoutItem(@Path("pincode") String pincode
            , @Body ShippingRequestBody shippingRequestBody
            , @Header("Authorization") String auth
            ,@Header("isPricingOverview") boolean isPricingOverview
            ,@Header("isPromotionDetails") boolean isPromotionDetails,
                                                                           @Header("isApplicablePromotions") boolean isApplicablePromotions);
    /**
     * Overloaded on the nested request type: a StyleRequest or an SKURequest is posted to the same
     * path, and the argument's static type decides which body is written.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/similarProducts")
    Call<RecentlyViewedResponse> getSimilarProducts(@Body HorizontalListComponentRequest.StyleRequest styleRequest);

    /**
     * Same path and result as the StyleRequest overload; only the body differs.
     */
    @POST("https://api.shop.example/m/mobapi/product/display/similarProducts")
    Call<RecentlyViewedResponse> getSimilarProducts(@Body HorizontalListComponentRequest.SKURequest skuRequest);

    /**
     * Takes the same AllReviewRequestModel as getCustomerPhotos but parses ReviewResponseModel
     * instead of the images model.
     */
    @POST("https://api.shop.example/m/mobapi/reviews/allreviews")
    Call<ReviewResponseModel> getAllReviews(@Body AllReviewRequestModel allReviewRequestModel);

    /**
     * Reuses the review request model; the answer parses as AllReviewImagesResponseModel.
     */
    @POST("https://api.shop.example/m/mobapi/reviews/customerphotos")
    Call<AllReviewImagesResponseModel> getCustomerPhotos(@Body AllReviewRequestModel allReviewRequestModel);

    /**
     * The lookup is by the body model, and the result type matches getAllReviews.
     */
    @POST("https://api.shop.example/m/mobapi/reviews/fetchwithid")
    Call<ReviewResponseModel> getReviewById(@Body GetReviewByIDRequestModel getReviewByIDRequestModel);

    // region payment

    @POST("https://api.shop.example/m/mobapi/payment/methods/v7")
    Call<PaymentOptionResponse> getPaymentOptions(@Header("Authorization") String auth,
                                                  @Body PaymentMethodParams paymentMethodParams);

    /**
     * The value fills a relative path segment that Retrofit percent-encodes; digits pass
     * unchanged.
     */
    @GET("payment/{cardNumberPrefix}")
    Call<CardTypeResponse> getCardType(@Header("Authorization") String auth
            , @Path("cardNumberPrefix") String cardNumber);

    /**
     * Untyped Call<Object> reply, like paymentValidator.
     */
    @POST("https://api.shop.example/m/mobapi/payment/phonepe/validatevpa")
    Call<Object> validateVpa(@Header("Authorization") String auth, @Body CheckVpaRequest request);

    /**
     * Paired with verifyOtp below; both send the token, but generation takes OtpRequestBody and
     * validation takes ValidateOtpRequestBody.
     */
    @POST("https://api.shop.example/m/mobapi/payment/otp/generateOtp")
    Call<GenarateOtpResponse> generateOtp(@Header("Authorization") String auth,
                                          @Body OtpRequestBody otpRequestBody);

    /**
     * Parses ValidateOtpResponse, a separate type from the generation reply.
     */
    @POST("https://api.shop.example/m/mobapi/payment/otp/validateOtp")
    Call<ValidateOtpResponse> verifyOtp(@Header("Authorization") String auth, @Body ValidateOtpRequestBody otpRequestBody);

    /**
     * The order goes out as the PlaceOrderParam body with the token in Authorization.
     */
    @POST("https://api.shop.example/m/mobapi/payment/v2")
    Call<OrderResponse> placeOrder(@Header("Authorization") String auth, @Body PlaceOrderParam placeOrderParam);

    /**
     * Untyped reply, as with validateVpa.
     */
    @POST("https://api.shop.example/m/mobapi/payment/validator")
    Call<Object> paymentValidator(@Header("Authorization") String auth, @Body PaymentValidation paymentValidation);

    /**
     * The result type lives in model.mybag, not in the payment packages.
     */
    @POST("https://api.shop.example/m/mobapi/finalPricingOverview")
    Call<FinalOverview> getUpdatedOverview(@Header("Authorization") String auth
            , @Body PaymentOverviewParams paymentOverviewParams);



    // region card management


    @POST("payment/deletePaymentCard")
    Call<SavedCardDeleteResponse> deleteSavedCard(@Header("Authorization") String auth,
                                                  @Body DeleteSavedCardRequest deleteSavedCardRequest);

    // end region
    // endregion

    // region offers


    @POST("https://api.shop.example/m/mobapi/promotionsTnC")
    Call<TnCResponse> getTnCForOffers(@Body TnCRequestBody tnCRequestBody);

    //endregion

    // region Loyalty

    @GET("https://api.shop.example/m/mobapi/loyalty/getAllBrands")
    Call<LoyaltyAllBrandsResponse> getAllBrandsLoyalty(@Header("Authorization") String auth);

    /**
     * The brand becomes one path segment; Retrofit encodes a space as %20, so a brand with spaces
     * still stays a single segment.
     */
    @GET("https://api.shop.example/m/mobapi/loyalty/brandMoreInfo/{brand}")
    Call<MoreInfoLoyaltyResponse> getBrandLoyaltyInfo(@Header("Authorization") String auth,
                                                      @Path("brand") String brand);

    /**
     * Which transactions come back is set by the LoyaltyTransactionParams body.
     */
    @POST("https://api.shop.example/m/mobapi/loyalty/transactions")
    Call<LoyaltyTransactionResponse> getBrandLoyaltyTransaction(@Header("Authorization") String auth,
                                                                @Body LoyaltyTransactionParams loyaltyTransactionParams);

    /**
     * None of the three loyalty OTP calls sends an Authorization header. Generation takes
     * OtpGenerateRequest, while resend and validate share ValidateLoyaltyOtpRequest.
     */
    @POST("https://api.shop.example/m/mobapi/otp/generateOtp/v1/flash")
    Call<GenerateOtpLoyaltyResponse> generateLoyaltyOtp(@Body OtpGenerateRequest generateOtpRequest);

    /**
     * Takes the validate request model yet parses the same type as generation.
     */
    @POST("https://api.shop.example/m/mobapi/otp/resendOtp/v1/flash")
    Call<GenerateOtpLoyaltyResponse> resendLoyaltyOtp(@Body ValidateLoyaltyOtpRequest generateOtpRequest);

    /**
     * Uses the same request model as resend, so one object can serve both calls.
     */
    @POST("https://api.shop.example/m/mobapi/otp/validateOtp/v1/flash")
    Call<ValidateLoyaltyResponse> validateLoyaltyOtp(@Body ValidateLoyaltyOtpRequest validateLoyaltyOtpRequest);


    /**
     * The order id fills the path; null throws IllegalArgumentException.
     */
    @GET("https://api.shop.example/m/mobapi/loyaltyPointsData/{orderId}")
    Call<LoyaltyOnConfirmResponse> getLoyaltyDetailsOnOrderConfirm(@Header("Authorization") String auth,
                                                                   @Path("orderId") String orderId);

    // endregion

    //region Return and Cancel

    @GET("https://api.shop.example/m/mobapi/returns/checkReversePickupEligible/{pinCode}")
    Call<PincodeEligibility> pincodeEligibility(@Header("Authorization") String auth,
                                                @Path("pinCode") String pinCode);

    /**
     * The account details go as the body; the reply parses as ReturnNeftResponse.
     */
    @POST("https://api.shop.example/m/mobapi/returns/neft")
    Call<ReturnNeftResponse> returnNeft(@Header("Authorization") String auth,
                                        @Body ReturnNeftRequest returnNeftRequest);

    /**
     * DELETE under the api prefix with the account number in the path; the reply parses as
     * ReturnNeftRequest, not a response model.
     */
    @DELETE("https://api.shop.example/m/api/account/neft/{accountNumber}")
    Call<ReturnNeftRequest> removeNeft(@Header("Authorization") String auth,
                                       @Path("accountNumber") String accountNumber);

    //endregion



    // region Templates

    @GET("https://api.shop.example/m/mobapi/template/BaseTemplate/{brandId}")
    Call<MasterResponse> getBaseBrandMaster(@Path("brandId") String collectionId, @Header("Authorization") String auth);

    /**
     * Both path values are required and non-null; the Java parameter named collectionId fills
     * {brandId}.
     */
    @POST("https://api.shop.example/m/mobapi/brandMaster/details/{brandId}/{brandTemplateVersion}")
    Call<MasterResponse> getBrandMaster(@Path("brandId") String collectionId,
                                        @Path("brandTemplateVersion") String brandTemplateVersion,
                                        @Body BrandMasterRequest request,
                                        @Header("Authorization") String auth);

    @POST("https://api.shop.example/m/mobapi/categoryMaster/details/{collectionId}")
    Call<MasterResponse> getCategoryMaster(@Path("collectionId") String collectionId, @Header("Authorization") String auth);

    // endregion

    // region Reviews of ordered items

    @POST("https://api.shop.example/m/mobapi/reviews")
    Call<CommonReviewResponse> addReview(@Header("Authorization") String auth, @Body AddReviewRequest request);

    /**
     * Same path as addReview but PUT; both return CommonReviewResponse.
     */
    @PUT("https://api.shop.example/m/mobapi/reviews")
    Call<CommonReviewResponse> updateReview(@Header("Authorization") String auth, @Body UpdateReviewRequest request);

    @Multipart
    @POST("https://api.shop.example/m/mobapi/reviews/images/{itemId}")
    Call<ImageUploadResponseModel> uploadReviewImage(@Header("Authorization") String auth, @Path("itemId") String itemId,
                                                     @Part MultipartBody.Part file);

    @HTTP(method = "DELETE", path = "https://api.shop.example/m/mobapi/reviews/images/{itemId}", hasBody = true)
    Call<CommonReviewResponse> deleteReviewImage(@Header("Authorization") String auth, @Path("itemId") String itemId,
                                                 @Body DeleteReviewImageRequest request);

    // endregion
}
