/*
 * Wraps the UIAPIService Retrofit interface behind one lazily created shared instance, so screens
 * call named methods here rather than the service itself. Each public method forwards its
 * arguments to one service method and returns the resulting Call without running it, so the caller
 * must execute or enqueue it. Many methods add a "Bearer " string: some read the current access
 * token from AuthenticationManager when the Call is built, and others take the value from the
 * caller. The two protected overrides give the generic base class the service interface type and
 * the base URL.
 */
package com.zenroro.b2b.client;

import okhttp3.MultipartBody;
import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.model.request.DeleteReviewImageRequest;
import com.zenroro.b2b.model.request.UpdateReviewRequest;
import com.zenroro.b2b.model.review.ImageUploadResponseModel;
import com.zenroro.b2b.model.review.response.CommonReviewResponse;
import com.zenroro.b2b.allbrands.BrandList;
import com.zenroro.b2b.allbrands.BrandSearchResponse;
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
import com.zenroro.b2b.model.header.Header;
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
import com.zenroro.b2b.model.mybag.MyBagResponse;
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
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.shopastore.StorePickupResponse;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The type argument ties the inherited service field to UIAPIService, so each wrapper can call
 * that interface's methods directly.
 */
public class UIRetrofitConnector extends AbstractRetrofitClient<UIAPIService> {

    /**
     * Set once by getInstance and never cleared in this class, so every caller shares the same
     * connector for the life of the process.
     */
    private static UIRetrofitConnector instance;

    /**
     * Synchronized so two threads calling at once cannot each build a connector. The first call
     * creates the instance and every later call returns the stored one.
     */
    public static synchronized UIRetrofitConnector getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new UIRetrofitConnector();
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain a connector.
     */
    private UIRetrofitConnector() {
    }

    /**
     * Names the Retrofit interface this client serves. It must match the class's type argument, or
     * the service field and this class would disagree.
     */
    @Override
    protected Class<UIAPIService> getAPIServiceClass() {
        return UIAPIService.class;
    }

    /**
     * Deprecated, so callers get a compiler warning, but the call is still forwarded to the
     * service unchanged.
     */
    @Deprecated
    public Call<Header> headerDetails() {
        return service.headerDetails();
    }

    public Call<GetTypeResponse> getType(GetTypeRequest getTypeRequest) {
        return service.getType(getTypeRequest);
    }

    public Call<BrandList> getAllBrands() {
        return service.getAllBrands();
    }

    public Call<BrandSearchResponse> getBrandsForStoreLocator() {
        return service.getBrandsForStoreLocator();
    }

    public Call<OmniFilterResponse> nearbyStoreDetails(StylesListRequest stylesListRequest) {
        return service.nearbyStores(stylesListRequest);
    }

    /**
     * Three overloads share this name. The SKU form and the style form both return StyleResponse,
     * but adding a source string selects the service's three-argument form, which returns
     * ProductLiteResponse, so the return type depends on the overload the caller picks.
     */
    public Call<StyleResponse> stylesDetails(SkuDetailsRequest styleRequest) {
        return service.styleDetails(styleRequest);
    }

    public Call<StyleResponse> stylesDetails(StyleDetailsRequest styleDetailsRequest) {
        return service.styleDetails(styleDetailsRequest);
    }

    public Call<ProductLiteResponse> stylesDetails(SkuDetailsRequest styleRequest, String source) {
        return service.styleDetails(styleRequest, source);
    }

    public Call<GlobalSearchFilterResponse> getGlobalSearchFilters() {
        return service.getGlobalSearchFilters();
    }

    /**
     * The connector method and the service method have different names: the id is passed unchanged
     * to the service's getSizeChart. Search for both names when tracing this request.
     */
    public Call<VelbeVoResponse> getVelbeVo(String velbeVoId) {
        return service.getSizeChart(velbeVoId);
    }

    public Call<ReviewResponseModel> getAllReviews(AllReviewRequestModel allReviewRequestModel) {
        return service.getAllReviews(allReviewRequestModel);
    }

    /**
     * Takes the same request model as getAllReviews but calls the service's getCustomerPhotos. It
     * is deserialized as AllReviewImagesResponseModel rather than ReviewResponseModel.
     */
    public Call<AllReviewImagesResponseModel> getAllReviewImages(AllReviewRequestModel allReviewRequestModel) {
        return service.getCustomerPhotos(allReviewRequestModel);
    }

    public Call<ReviewResponseModel> getReviewById(GetReviewByIDRequestModel getReviewByIDRequestModel) {
        return service.getReviewById(getReviewByIDRequestModel);
    }

    /**
     * The guest form sends the caller's list in the body and no Bearer string, unlike
     * getRecentlyViewed below, which uses the stored access token.
     */
    public Call<RecentlyViewedResponse> getGuestRecentlyViewed(GuestRecentlyViewedList guestRecentlyViewedList) {
        return service.guestRecentlyViewed(guestRecentlyViewedList);
    }

    /**
     * The access token is read when this Call is built, not when it runs, so a Call made before a
     * token refresh keeps the old value. A null token is concatenated as the text "Bearer null".
     */
    public Call<Object> addStyleToRecent(AddStyleToRecentRequest addStyleToRecentRequest) {
        return service.addProductToRecent("Bearer " + AuthenticationManager.getInstance().getAccessToken(), addStyleToRecentRequest);
    }

    /**
     * The body is always RecentlyViewedBody(1, 30), so callers cannot change those two values. A
     * different request shape needs a new wrapper or a parameter here.
     */
    public Call<RecentlyViewedResponse> getRecentlyViewed() {
        return service.recentlyViewed("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                new RecentlyViewedBody(1, 30));
    }

    /**
     * Passes the constant true as the third service argument, so this wrapper never sends false
     * for that flag.
     */
    public Call<AccShippingAddress> updateDefaultAddress(String userId, String addressId) {
        return service.updateDefaultAddress("Bearer " + userId, addressId, true);
    }

    public Call<HashMap<String, AccShippingAddress>> updateAddress(String addressID, String userId, AccShippingAddress addAddress) {
        return service.updateAddress("Bearer " + addressID, userId, addAddress);
    }

    public Call<CommonAddressFields> deleteAddress(String addressID, String userId) {
        return service.deleteAddress("Bearer " + addressID, userId);
    }

    public Call<HashMap<String, AccShippingAddress>> addAddress(String userID, AddAddress addAddress) {
        return service.addAddress("Bearer " + userID, addAddress);
    }

    public Call<MyBagResponse> updateMybag(MyBagUpdateRequest myBagUpdateRequest, boolean withOffers) {
        return service.updateMybag("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                withOffers, myBagUpdateRequest);
    }

    /**
     * Returns the checkout bag MyBagResponse, fully qualified because model.mybag.MyBagResponse is
     * already imported under the same simple name. userId moves to the front and the token is
     * inserted second. isDelivery, isDeleted and saveForLater are adjacent booleans, so swapping
     * two of them would still compile; keep them in the order the service declares.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> updateUserbag(MyBagUpdateRequest myBagUpdateRequest,
                                                                                    boolean withOffers, String userId,
                                                                                    boolean isDelivery, boolean isDeleted, boolean saveForLater) {
        return service.updateUserbag(userId, "Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                withOffers, myBagUpdateRequest, isDelivery, isDeleted, saveForLater);
    }

    /**
     * userId is passed after the three booleans, not first as in updateUserbag. withOffers,
     * isDelivery and isSaveLater go through in their given order, and a transposition would not be
     * caught by the compiler.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getUserBag(boolean withOffers, boolean isDelivery,
                                                                                 boolean isSaveLater, String userId, boolean isFullDetails) {
        return service.getUserBag("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                withOffers, isDelivery, isSaveLater, userId, isFullDetails);
    }

    /**
     * Sends no Bearer string. The service receives userId, isDelivery, the request body and
     * isSaveForDelivery in that order, which differs from this wrapper's parameter order.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getGuestBag(MyBagUpdateRequest myBagUpdateRequest,
                                                                                  String userId, boolean isDelivery, boolean isSaveForDelivery) {
        return service.getGuestBag(userId, isDelivery, myBagUpdateRequest, isSaveForDelivery);
    }

    /**
     * locationType and isSaveMySizeRequired are appended after the body, and the stored access
     * token is used rather than a caller-supplied one.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> removeFromUserBag(RemoveFromBagRequest removeFromBagRequest,
                                                                                        boolean withOffers, String locationType, boolean isSaveMySizeRequired) {
        return service.removeFromUserBag("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                withOffers, removeFromBagRequest, locationType, isSaveMySizeRequired);
    }

    /**
     * Unlike the bag methods above, the shipping calls take the token from the caller instead of
     * AuthenticationManager. The caller decides which token is sent, and a null token becomes
     * "Bearer null".
     */
    public Call<ShippingResponse> getShippingDetails(String userId, String token, boolean isSaveForLater,
                                                     boolean with_offer, boolean isTypeShipping) {
        return service.getShippingDetails(userId, "Bearer " + token, isSaveForLater, with_offer, isTypeShipping);
    }

    /**
     * The three booleans are forwarded in the same order they are declared here. Since all are
     * boolean, the call site must match this order exactly.
     */
    public Call<ShippingResponse> updateCheckoutItem(String userId, ShippingRequestBody shippingRequestBody,
                                                     String token, boolean isSaveForLater, boolean isFreshCheckout,
                                                     boolean isTypeShipping) {
        return service.updateCheckoutItem(userId, shippingRequestBody, "Bearer " + token,
                isSaveForLater, isFreshCheckout, isTypeShipping);
    }

    /**
     * isSavedForLater and saveForLater are separate flags forwarded in that order. Their names are
     * close, so check which one a caller means before changing either.
     */
    public Call<ShippingResponse> removeCheckoutItem(String userId, ShippingRequestBody shippingRequestBody,
                                                     String token, boolean isSavedForLater, boolean saveForLater, boolean isCheckout) {
        return service.removeCheckoutItem(userId, shippingRequestBody, "Bearer " + token,
                isSavedForLater, saveForLater, isCheckout);
    }

    public Call<OmniFilterResponse> deliveryOptionsDetails(StylesListRequest stylesListRequest) {
        return service.deliveryOptions(stylesListRequest);
    }

    public Call<PincodeDetails> getPincodeDetails(String pincode, String type) {
        return service.getPincodeDetails("Bearer " + pincode, type);
    }

    /**
     * This and getStoreListShipping take the same request type but call different service methods
     * and return different response types, so a request built for one can be reused for the other.
     */
    public Call<ShippingAndStoreDetails> getShippingAndStoreDetails(ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest) {
        return service.getShippingAndStoreDetails(shippingAndStoreDetailsRequest);
    }

    public Call<PincodeEligibility> pincodeEligibility(String token, String postalCode) {
        return service.pincodeEligibility("Bearer " + token, postalCode);
    }

    public Call<StorePickupResponse> getStoreListShipping(ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest) {
        return service.getStoreListShipping(shippingAndStoreDetailsRequest);
    }

    public Call<FulfillmentCenters> getFulfillmentCenters(FulfillmentCentersRequest request) {
        return service.getFulfillmentCenters(request);
    }

    /**
     * The payment calls from here through checkVpa each read the stored access token at build
     * time, so they need a signed-in user whose token is already held by AuthenticationManager.
     */
    public Call<PaymentOptionResponse> getPaymentOptions(PaymentMethodParams params) {
        return service.getPaymentOptions("Bearer " + AuthenticationManager.getInstance().getAccessToken(), params);
    }

    public Call<FinalOverview> getUpdatedOverview(PaymentOverviewParams params) {
        return service.getUpdatedOverview("Bearer " + AuthenticationManager.getInstance().getAccessToken(), params);
    }

    /**
     * Building this Call does not place the order; only executing it sends the request. A Retrofit
     * Call runs at most once, so a retry needs clone() or a fresh call to this method.
     */
    public Call<OrderResponse> placeOrder(PlaceOrderParam params) {
        return service.placeOrder("Bearer " + AuthenticationManager.getInstance().getAccessToken(), params);
    }

    public Call<LoyaltyOnConfirmResponse> getLoyaltyDetailsOrderConfirm(String orderId) {
        return service.getLoyaltyDetailsOnOrderConfirm("Bearer " + AuthenticationManager.getInstance().getAccessToken(), orderId);
    }

    public Call<Object> paymentValidation(PaymentValidation paymentValidation) {
        return service.paymentValidator("Bearer " + AuthenticationManager.getInstance().getAccessToken(), paymentValidation);
    }

    /**
     * The card number is forwarded as given, with no formatting or trimming in this wrapper.
     */
    public Call<CardTypeResponse> getCardType(String cardNumber) {
        return service.getCardType("Bearer " + AuthenticationManager.getInstance().getAccessToken(), cardNumber);
    }

    /**
     * Checks a UPI id (VPA) before a PhonePe UPI payment.
     */
    public Call<Object> checkVpa(CheckVpaRequest request) {
        return service.validateVpa("Bearer " + AuthenticationManager.getInstance().getAccessToken(), request);
    }

    public Call<SavedCardDeleteResponse> deleteSavedCard(String cardToken, DeleteSavedCardRequest deleteSavedCardRequest) {
        return service.deleteSavedCard("Bearer " + cardToken, deleteSavedCardRequest);
    }

    /**
     * Passes null as the type, so this sends the same request as getStyleAndFilters(request,
     * null).
     */
    public Call<StylesListResponse> getStylesListing(StylesListRequest stylesListRequest) {
        return service.stylesAndFilters(stylesListRequest, null);
    }

    public Call<NewArrivalResponse> getNewArrivals(NewArrivalRequest newArrivalRequest) {
        return service.getNewArrivals(newArrivalRequest);
    }

    public Call<SearchResponse> getSearchSuggestions(SearchParam searchParam) {
        return service.getSearchSuggestions(searchParam);
    }

    public Call<PopularSearchResponse> getPopularSearches() {
        return service.getPopularSearches();
    }

    public Call<StylesListResponse> getStyleAndFilters(StylesListRequest stylesListRequest, String type) {
        return service.stylesAndFilters(stylesListRequest, type);
    }

    /**
     * Two overloads, chosen at compile time by the request class (SKU or style). Both return
     * RecentlyViewedResponse.
     */
    public Call<RecentlyViewedResponse> getSimilarProducts(HorizontalListComponentRequest.SKURequest horizontalSkuComponentRequest) {
        return service.getSimilarProducts(horizontalSkuComponentRequest);
    }

    public Call<RecentlyViewedResponse> getSimilarProducts(HorizontalListComponentRequest.StyleRequest horizontalSkuComponentRequest) {
        return service.getSimilarProducts(horizontalSkuComponentRequest);
    }

    public Call<RecentlyViewedResponse> getProductCarousel(ProductCarouselComponentRequest productCarouselComponentRequest) {
        return service.getProductCarousel(productCarouselComponentRequest);
    }

    /**
     * The basetemplate Utils is written out in full because this package has its own Utils class.
     * Its getAuthorizationIfNotNull result is passed with each master and home request below.
     */
    public Call<MasterResponse> getHomeMaster() {
        return service.getHomeMaster(com.zenroro.basetemplate.mastertemplate.Utils.getAuthorizationIfNotNull());
    }

    public Call<NavTreeResponse> getDelightMenu() {
        return service.getDelightMenu();
    }

    public Call<MasterResponse> getCategoryMaster(String key) {
        return service.getCategoryMaster(key, com.zenroro.basetemplate.mastertemplate.Utils.getAuthorizationIfNotNull());
    }

    /**
     * Forwards the key, brand id and request body, plus the same authorization value as the other
     * master calls.
     */
    public Call<MasterResponse> getBrandMaster(String key, String brandId, BrandMasterRequest brandMasterRequest) {
        return service.getBrandMaster(key, brandId, brandMasterRequest,
                com.zenroro.basetemplate.mastertemplate.Utils.getAuthorizationIfNotNull());
    }

    public Call<MasterResponse> getBaseBrandMaster(String key) {
        return service.getBaseBrandMaster(key, com.zenroro.basetemplate.mastertemplate.Utils.getAuthorizationIfNotNull());
    }

    public Call<MasterResponse> getHome() {
        return service.getHome(com.zenroro.basetemplate.mastertemplate.Utils.getAuthorizationIfNotNull());
    }

    public Call<FaqResponse> getFaqDetails() {
        return service.getFaqDetails();
    }

    public Call<TnCResponse> getTnCForOffers(TnCRequestBody tnCRequestBody) {
        return service.getTnCForOffers(tnCRequestBody);
    }

    public Call<DeliveryChargesResponse> getDeliveryCharges() {
        return service.getDeliveryCharges();
    }

    public Call<CommonResponse> sendMessageToNNNOW(ContactUsRequest contactUsRequest) {
        return service.sendMessageToNNNOW(contactUsRequest);
    }

    /**
     * Reads the stored access token at build time, like the other AuthenticationManager calls.
     */
    public Call<AccFavourites> getNewFavourites() {
        return service.getNewFavourites("Bearer " + AuthenticationManager.getInstance().getAccessToken());
    }

    /**
     * Uses the caller's token rather than the stored one. The two flags go through unchanged in
     * the order given.
     */
    public Call<MyAccountResponse> getNewAccountDetails(String authToken, boolean isOrderDetails, boolean isWishListDetails) {
        return service.getNewAccountDetails("Bearer " + authToken, isOrderDetails, isWishListDetails);
    }

    public Call<UserInfo> updateUserInfo(String userID, UserInfo userInfo) {
        return service.updateUserInfo("Bearer " + userID, userInfo);
    }

    public Call<ForgotPasswordResponse> forgotPassword(ForgotPasswordParams forgotPasswordParams) {
        return service.forgotPassword(forgotPasswordParams);
    }

    public Call<CommonResponse> changePassword(String userID, PasswordReset passwordReset) {
        return service.changePassword("Bearer " + userID, passwordReset);
    }

    /**
     * Neither account-creation call sends a Bearer string; only the request object is forwarded.
     */
    public Call<Keycloack> createAccount(RegisterRequest registerRequest) {
        return service.createAccount(registerRequest);
    }

    public Call<SocialLoginResponse> createSocialAccount(Data data) {
        return service.createSocialAccount(data);
    }

    public Call<OrderConfirmation> orderConfirmationDetails(String orderId, String userID) {
        return service.orderConfirmationDetails("Bearer " + orderId, userID);
    }

    public Call<OrderDetails> getOrderDetails(String orderId, String userID) {
        return service.getOrderDetails(orderId, "Bearer " + userID);
    }

    /**
     * Sends the constant 10 together with the caller's pageState. For example, getMyOrders(2)
     * forwards 10 and 2, and callers cannot change the 10.
     */
    public Call<OrderList> getMyOrders(int pageState) {
        return service.getMyOrders("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                10, pageState);
    }

    /**
     * One call carries the whole list of return requests and yields a list of ReturnResponse.
     */
    public Call<List<ReturnResponse>> returnProduct(String token, List<ReturnRequest> returnRequest) {
        return service.returnProduct("Bearer " + token, returnRequest);
    }

    public Call<ReturnNeftResponse> returnNeft(String token, ReturnNeftRequest returnNeftRequest) {
        return service.returnNeft("Bearer " + token, returnNeftRequest);
    }

    public Call<OrderReturns> getOrderReturnDetails(ReturnDetails returnDetails, boolean pincodeDetails, String authToken) {
        return service.getOrderReturnDetails(returnDetails, pincodeDetails, "Bearer " + authToken);
    }

    /**
     * The response is deserialized as ReturnNeftRequest, the same type used as the body in
     * returnNeft.
     */
    public Call<ReturnNeftRequest> removeNeft(String token, String orderId) {
        return service.removeNeft("Bearer " + token, orderId);
    }

    /**
     * cancellableOnly is forwarded first and the caller's token last, matching the service
     * signature rather than this wrapper's parameter order.
     */
    public Call<CancelResponse> getOrderCancelDetails(boolean cancellableOnly, CancelRequest cancelRequest, String token) {
        return service.getOrderCancelDetails(cancellableOnly, cancelRequest, "Bearer " + token);
    }

    public Call<CancelIntiateResponse> initiateCancellation(CancelInitiateRequest cancelInitiateRequest, String authToken) {
        return service.initiateCancel(cancelInitiateRequest, "Bearer " + authToken);
    }

    /**
     * The OTP calls take the token from the caller. The loyalty OTP calls below send no Bearer
     * string.
     */
    public Call<GenarateOtpResponse> generateOtp(OtpRequestBody otpRequestBody, String token) {
        return service.generateOtp("Bearer " + token, otpRequestBody);
    }

    public Call<ValidateOtpResponse> verifyOtp(ValidateOtpRequestBody validateOtpRequestBody, String token) {
        return service.verifyOtp("Bearer " + token, validateOtpRequestBody);
    }

    public Call<GenerateOtpLoyaltyResponse> generateLoyaltyOtp(OtpGenerateRequest otpGenerateRequest) {
        return service.generateLoyaltyOtp(otpGenerateRequest);
    }

    public Call<ValidateLoyaltyResponse> validateLoyaltyOtp(ValidateLoyaltyOtpRequest validateOtpRequestBody) {
        return service.validateLoyaltyOtp(validateOtpRequestBody);
    }

    /**
     * Takes the validate request type but returns the generate response type, the same as
     * generateLoyaltyOtp.
     */
    public Call<GenerateOtpLoyaltyResponse> resendLoyaltyOtp(ValidateLoyaltyOtpRequest validateOtpRequestBody) {
        return service.resendLoyaltyOtp(validateOtpRequestBody);
    }

    public Call<LoyaltyAllBrandsResponse> getLoyaltyAllBrandsResponse(String uberId) {
        return service.getAllBrandsLoyalty(uberId);
    }

    /**
     * Returns a raw Call, so callers get no compile-time response type and must cast whatever the
     * callback receives.
     */
    public Call getBrandLoyaltyInfo(String uberId, String uuid) {
        return service.getBrandLoyaltyInfo(uberId, uuid);
    }

    public Call<LoyaltyTransactionResponse> getBrandLoyaltyTransaction(String uberId, LoyaltyTransactionParams loyaltyTransactionParams) {
        return service.getBrandLoyaltyTransaction(uberId, loyaltyTransactionParams);
    }

    /**
     * The review calls use the caller's token rather than the stored one.
     */
    public Call<CommonReviewResponse> addReview(String token, AddReviewRequest request) {
        return service.addReview("Bearer " + token, request);
    }

    public Call<CommonReviewResponse> updateReview(String token, UpdateReviewRequest request) {
        return service.updateReview("Bearer " + token, request);
    }

    /**
     * The multipart file part is built by the caller and forwarded as is, together with the item
     * id.
     */
    public Call<ImageUploadResponseModel> uploadReviewImage(String token, String itemId, MultipartBody.Part file) {
        return service.uploadReviewImage("Bearer " + token, itemId, file);
    }

    public Call<CommonReviewResponse> deleteReviewImage(String token, String itemId, DeleteReviewImageRequest request) {
        return service.deleteReviewImage("Bearer " + token, itemId, request);
    }

    /**
     * Fixed base address for every request from this client. Retrofit requires a base URL with a
     * path to end in a slash, so keep the trailing slash when changing it.
     */
    @Override
    protected String getAPIBaseURL() {
        return "https://api.shop.example/m/api/";
    }
}
