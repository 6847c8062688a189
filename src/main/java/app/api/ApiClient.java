/*
 * Wraps the ShopApiService Retrofit interface behind one lazily created shared instance, so
 * callers reach the backend through a single object. Each request method hands its arguments,
 * sometimes with fixed extras, to a service method and returns the resulting retrofit2.Call. None
 * of them executes the Call; the caller must execute or enqueue it. Tokens arrive in one of two
 * ways: many methods prefix a caller-supplied token with "Bearer ", while others read
 * AuthManager's current access token at the moment the Call is built. The template endpoints also
 * attach the value of MasterUtils.getAuthHeader(). The two overridden hooks give the parent class
 * its base URL and the service interface type.
 */
package app.api;

import account.AuthManager;

import app.master.MasterUtils;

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

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedBody;

import promotions.MessageCollector;

import retrofit2.Call;

/**
 * Binds the parent client to ShopApiService, the same type getAPIServiceClass returns, so the
 * inherited service calls below resolve against that interface.
 */
public class ApiClient extends com.zenroro.b2b.client.AbstractRetrofitClient<ShopApiService> {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static ApiClient instance = null;

    /**
     * Being static synchronized, the null check and creation run under the ApiClient.class lock,
     * so concurrent first callers get the same object. Every later call still takes that lock.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Endpoint paths in ShopApiService are resolved against this base. It ends in a slash, which
     * Retrofit requires of a base URL that carries a path.
     */
    @Override
    protected String getAPIBaseURL() {
        return "https://api.store.example/m/api/";
    }

    /**
     * Must stay in step with the type parameter on the class declaration.
     */
    @Override
    protected Class<ShopApiService> getAPIServiceClass() {
        return ShopApiService.class;
    }

    /**
     * Passes the request body through unchanged with no token, like the other plain pass-through
     * methods such as getStyleDetails and getFaq.
     */
    public retrofit2.Call<CommonResponse> submitContactUs(ContactUsRequest contactUsRequest) {
        return service.submitContactUs(contactUsRequest);
    }

    public retrofit2.Call<StyleResponse> getStyleDetails(StyleDetailsRequest styleDetailsRequest) {
        return service.getStyleDetails(styleDetailsRequest);
    }

    public retrofit2.Call<VelbeVoResponse> getVelbeVo(String sizeChartId) {
        return service.getSizeChart(sizeChartId);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private ApiClient() {
    }

    public retrofit2.Call<SearchResponse> search(SearchParam searchParam) {
        return service.getAutoSuggestions(searchParam);
    }

    /**
     * The raw token gets the "Bearer " prefix here, so callers must pass it unprefixed or the
     * header becomes "Bearer Bearer ...". String concatenation turns a null token into "Bearer
     * null" rather than throwing.
     */
    public retrofit2.Call<List<ReturnResponse>> submitReturns(String s, List<ReturnRequest> returnRequests) {
        return service.submitReturns("Bearer " + s, returnRequests);
    }

    public retrofit2.Call<DeliveryChargesResponse> getDeliveryCharges() {
        return service.getDeliveryInfo();
    }

    public retrofit2.Call<CommonResponse> resetPassword(String s, PasswordReset passwordReset) {
        return service.resetPassword("Bearer " + s, passwordReset);
    }

    public retrofit2.Call<ShippingAndStoreDetails> getShippingAndStoreDetails(ShippingAndStoreDetailsRequest pdpRequest) {
        return service.getShippingAndStoreDetails(pdpRequest);
    }

    public retrofit2.Call<StorePickupResponse> getStorePickup(ShippingAndStoreDetailsRequest pdpRequest) {
        return service.getStorePickup(pdpRequest);
    }

    public retrofit2.Call<StyleResponse> getStyleBySku(SkuDetailsRequest sku) {
        return service.getSkuDetails (sku);
    }

    /**
     * The url argument is forwarded as the second service argument next to the SKU request.
     */
    public retrofit2.Call<ProductLiteResponse> getProductLite(SkuDetailsRequest sku, String url) {
        return service.getProductLiteDetails (sku, url);
    }

    public retrofit2.Call<FaqResponse> getFaq() {
        return service.getFaq();
    }

    /**
     * The extra argument comes from MasterUtils.getAuthHeader() and is read anew each time a Call
     * is built. getMasterTemplate, getMasterTemplateDefault, getBrandMaster and getMasterConfig do
     * the same.
     */
    public retrofit2.Call<MasterResponse> getCategoryMaster(String key) {
        return service.getCategoryMaster(key, MasterUtils.getAuthHeader());
    }

    /**
     * lazyLoadKey is passed as given, and the service receives it as the second argument of
     * getStylesAndFilters.
     */
    public retrofit2.Call<StylesListResponse> getStylesList(StylesListRequest stylesListRequest, String lazyLoadKey) {
        return service.getStylesAndFilters(stylesListRequest, lazyLoadKey);
    }

    /**
     * Same endpoint as getStylesList, but with null in place of the lazy-load key.
     */
    public Call<StylesListResponse> getStylesListNoAuth(StylesListRequest stylesListRequest) {
        return service.getStylesAndFilters(stylesListRequest, null);
    }

    public retrofit2.Call<FulfillmentCenters> getFulfillmentCenters(FulfillmentCentersRequest fulfillmentCentersRequest) {
        return service.getFulfillmentCenters(fulfillmentCentersRequest);
    }

    public retrofit2.Call<OmniFilterResponse> getStylesFilter(StylesListRequest facetsRequest) {
        return service.getDeliveryOptions(facetsRequest);
    }

    public retrofit2.Call<OmniFilterResponse> getStylesFacets(StylesListRequest facetsRequest) {
        return service.getNearbyStores(facetsRequest);
    }

    /**
     * Inserts two fixed strings ahead of the body: a site address and the platform name "ANDROID".
     * Callers supply only the request.
     */
    public retrofit2.Call<RegisterResponse> register(RegisterRequest registerRequest) {
        return service.registerUser("https://www.store.example", "ANDROID", registerRequest);
    }

    public retrofit2.Call<UserExistsResponse> checkUserExists(UserExistsRequest registerRequest) {
        return service.checkUserExists(registerRequest);
    }

    /**
     * Loyalty OTP calls carry no token; only the request object is sent.
     */
    public retrofit2.Call<GenerateOtpLoyaltyResponse> generateLoyaltyOtp(OtpGenerateRequest loyaltyOtpGenrateRequest) {
        return service.generateLoginOtp(loyaltyOtpGenrateRequest);
    }

    public retrofit2.Call<GenerateOtpLoyaltyResponse> requestLoyaltyOtp(OtpGenerateRequest loyaltyOtpGenrateRequest) {
        return service.generateOtp(loyaltyOtpGenrateRequest);
    }

    public retrofit2.Call<GenerateOtpLoyaltyResponse> resendLoyaltyOtp(ValidateLoyaltyOtpRequest loyaltyOtpResendRequest) {
        return service.resendOtp(loyaltyOtpResendRequest);
    }

    public retrofit2.Call<GenerateOtpLoyaltyResponse> requestLoyaltyOtpResend(ValidateLoyaltyOtpRequest loyaltyOtpResendRequest) {
        return service.resendLoginOtp(loyaltyOtpResendRequest);
    }

    public retrofit2.Call<ValidateLoyaltyResponse> validateLoyaltyOtp(ValidateLoyaltyOtpRequest validateOtpRequest) {
        return service.validateLoginOtp(validateOtpRequest);
    }

    /**
     * The four flags pass through in the same order, with "Bearer " added to auth and the fixed
     * string "V2" added as the last argument. Several bag and shipping calls below append the same
     * "V2".
     */
    public retrofit2.Call<ShippingResponse> getShippingCharges(String pincode, String auth,
                                                               boolean isPlp, boolean isPdp, boolean isBag, boolean isShippingCharges){
        return service.getShippingByPincode(pincode, "Bearer " + auth, isPlp, isPdp, isBag, isShippingCharges, "V2");
    }

    public retrofit2.Call<GetTypeResponse> getType(GetTypeRequest getTypeRequest) {
        return service.fetchType(getTypeRequest);
    }

    public retrofit2.Call<CancelIntiateResponse> initiateCancel(CancelInitiateRequest cancelInitiateRequest, String orderId) {
        return service.initiateCancel(cancelInitiateRequest, "Bearer " + orderId);
    }

    public retrofit2.Call<PopularSearchResponse> getPopularSearches() {
        return service.getPopularSearches();
    }

    /**
     * Unlike most calls, auth is sent exactly as given, without a "Bearer " prefix.
     */
    public retrofit2.Call<MasterResponse> getMasterTemplate(String auth) {
        return service.getMasterTemplate(auth, MasterUtils.getAuthHeader());
    }

    public retrofit2.Call<MasterResponse> getMasterTemplateDefault() {
        return service.getHome(MasterUtils.getAuthHeader());
    }

    public retrofit2.Call<RecentlyViewedResponse> getProductCarousel(ProductCarouselComponentRequest productCarouselComponentRequest) {
        return service.getCarouselStyles(productCarouselComponentRequest);
    }

    /**
     * The token is read from AuthManager when the Call is built, so a Call created before login
     * keeps the old token. The body is a fixed RecentlyViewedBody built from 1 and 30.
     */
    public Call<RecentlyViewedResponse> getRecentlyViewed() {
        return service.getRecentlyViewedStyles("Bearer " + AuthManager.getInstance().getAccessToken(), new RecentlyViewedBody(1, 30));
    }

    /**
     * Typed Call<Object>, so the caller receives an untyped response body.
     */
    public Call<Object> addRecentStyle(AddStyleToRecentRequest addStyleToRecentRequest) {
        return service.addProductToRecent("Bearer " + AuthManager.getInstance().getAccessToken(), addStyleToRecentRequest);
    }

    /**
     * The style and SKU variants take different nested request types of
     * HorizontalListComponentRequest and hit separate service methods.
     */
    public Call<RecentlyViewedResponse> getRecentlyViewedByStyle(HorizontalListComponentRequest.StyleRequest styleRequest) {
        return service.getSimilarProductsByStyle(styleRequest);
    }

    public Call<RecentlyViewedResponse> getRecentlyViewedBySku(HorizontalListComponentRequest.SKURequest skuRequest) {
        return service.getSimilarProductsBySku(skuRequest);
    }

    public Call<NewArrivalResponse> getNewArrivals(NewArrivalRequest request) {
        return service.getNewArrivals(request);
    }

    public Call<MasterResponse> getBrandMaster(String brandKey, String pageSeo, BrandMasterRequest brandMasterRequest) {
        return service.getBrandMaster(brandKey, pageSeo, brandMasterRequest, MasterUtils.getAuthHeader());
    }

    public Call<SavedCardDeleteResponse> deleteSavedCard(String s, DeleteSavedCardRequest deleteSavedCardRequest) {
        return service.deleteSavedCard("Bearer " + s, deleteSavedCardRequest);
    }

    public Call<PincodeDetails> getPincodeDetails(String key, String pincode) {
        return service.getPincodeDetails("Bearer " + key, pincode);
    }

    /**
     * Sends the guest's list with no token attached.
     */
    public Call<RecentlyViewedResponse> syncRecentlyViewed(GuestRecentlyViewedList recentlyViewedListWithStyles) {
        return service.syncGuestRecentlyViewed(recentlyViewedListWithStyles);
    }

    public Call<ReviewResponseModel> getReviewById(GetReviewByIDRequestModel getReviewByIDRequestModel) {
        return service.getReviewById(getReviewByIDRequestModel);
    }

    public Call<CommonReviewResponse> addReview(String auth, AddReviewRequest addReviewRequest) {
        return service.addReview("Bearer " + auth, addReviewRequest);
    }

    public Call<CommonReviewResponse> updateReview(String auth, UpdateReviewRequest updateReviewRequest) {
        return service.updateReview("Bearer " + auth, updateReviewRequest);
    }

    /**
     * The image travels as a prebuilt OkHttp multipart part, and styleId is passed alongside it.
     */
    public Call<ImageUploadResponseModel> uploadReviewImage(String userAuth, String styleId, MultipartBody.Part fileBody) {
        return service.uploadReviewImage("Bearer " + userAuth, styleId, fileBody);
    }

    public Call<CommonReviewResponse> deleteReviewImage(String userAuth, String imageId, DeleteReviewImageRequest deleteReviewImageRequest) {
        return service.deleteReviewImage("Bearer " + userAuth, imageId, deleteReviewImageRequest);
    }

    /**
     * Note the argument order: the token comes first in the service call, although it comes second
     * here.
     */
    public Call<GenarateOtpResponse> generateOtp(OtpRequestBody otpRequestBody, String userAuth) {
        return service.generatePaymentOtp("Bearer " + userAuth, otpRequestBody);
    }

    public Call<ValidateOtpResponse> validateOtp(ValidateOtpRequestBody otpRequestBody, String userAuth) {
        return service.validatePaymentOtp("Bearer " + userAuth, otpRequestBody);
    }
    public Call<MasterResponse> getMasterConfig() {
        return service.getHomeMaster(MasterUtils.getAuthHeader());
    }

    /**
     * Address and user-info updates all take the raw token and prefix it, so callers pass it
     * unprefixed.
     */
    public Call<UserInfo> updateUserInfo(String auth, UserInfo userInfo) {
        return service.updateUserInfo("Bearer " + auth, userInfo);
    }

    public Call<HashMap<String, AccShippingAddress>> addAddress(String auth, AddAddress addAddress) {
        return service.addAccountAddress("Bearer " + auth, addAddress);
    }

    public Call<HashMap<String, AccShippingAddress>> updateShippingAddress(String auth, String addressId, AccShippingAddress accShippingAddress) {
        return service.updateShippingAddress("Bearer " + auth, addressId, accShippingAddress);
    }

    /**
     * auth goes through with no prefix. The service also gets isNew, a fixed true and "V2", so the
     * call is getBagOverview(auth, isCouponPage, request, isNew, true, "V2").
     */
    public Call<MyBagResponse> updateBag(MyBagUpdateRequest myBagUpdateRequest, String auth, boolean isCouponPage, boolean isNew) {
        return service.getBagOverview(auth, isCouponPage, myBagUpdateRequest, isNew, true, "V2");
    }

    /**
     * When isCoupons is true, only the coupon endpoint is called, and isAuth and auth are not
     * sent. Otherwise getBag receives every flag plus auth. For example, (true, false, true, "x",
     * false) calls getBag(bearer, true, false, true, "x", false, true, "V2"). Both branches read
     * the bearer token from AuthManager, separately from the auth argument.
     */
    public retrofit2.Call<MyBagResponse> getBagWithOptions(boolean isAuth, boolean isCartPage, boolean isNew, String auth, boolean isCoupons) {
        if (isCoupons)
            return service.getApplicableBagCoupons("Bearer " + AuthManager.getInstance().getAccessToken(), isNew, isCartPage, isCoupons, true, "V2");
        return service.getBag("Bearer " + AuthManager.getInstance().getAccessToken(), isAuth, isCartPage, isNew, auth, isCoupons, true, "V2");
    }

    /**
     * When isBag is true, pincode and shippingRequestBody are not sent at all; only the flags and
     * token go to getApplicableCoupons. Otherwise all arguments go to getShipping.
     */
    public Call<ShippingResponse> getShippingOptions(String pincode, ShippingRequestBody shippingRequestBody, String auth, boolean isPlp, boolean isPdp, boolean isBag, boolean isShippingCharges) {
        if (isBag)
            return service.getApplicableCoupons("Bearer " + auth, isPlp, isPdp, isBag, isShippingCharges, "V2");
        return service.getShipping(pincode, shippingRequestBody, "Bearer " + auth, isPlp, isPdp, isBag, isShippingCharges, "V2");

    }

    /**
     * Unlike getShippingOptions, this has no isShippingCharges parameter and passes a fixed true
     * in that position, with no "V2".
     */
    public Call<ShippingResponse> getShippingDetails(String pincode, ShippingRequestBody shippingRequestBody, String auth, boolean isPlp, boolean isPdp, boolean isBag) {
        return service.getShippingDetails(pincode, shippingRequestBody, "Bearer " + auth, isPlp, isPdp, isBag, true);
    }

    /**
     * appVersion is cleared whenever userInfo is false, so a version string reaches the service
     * only on user-info requests. For example, (key, false, true, any version) sends null as the
     * last argument.
     */
    public Call<MyAccountResponse> getMyAccount(String key, boolean userInfo, boolean isNew, String appVersion) {
        if (!userInfo) {
            appVersion = null;
        }
        return service.getMyAccount("Bearer " + key, userInfo, isNew, appVersion);
    }

    public Call<AccShippingAddress> getShippingAddress(String key, String addressId) {
        return service.setDefaultAddress("Bearer " + key, addressId, true);
    }

    /**
     * Favourites, orders, card type, payment and checkout calls below read the token from
     * AuthManager instead of taking it as an argument.
     */
    public Call<AccFavourites> getFavourites () {
        return service.getFavourites("Bearer " + AuthManager.getInstance().getAccessToken());
    }

    public Call<CommonAddressFields> getAddressFields(String authKey, String addressId) {
        return service.deleteShippingAddress("Bearer " + authKey, addressId);
    }

    /**
     * Passes the fixed value 10 before the caller's orderPage.
     */
    public Call<OrderList> getOrders(int orderPage) {
        return service.getOrderList("Bearer " + AuthManager.getInstance().getAccessToken(), 10, orderPage);
    }

    public Call<BrandSearchResponse> getBrandSearch() {
        return service.getShopAStoreBrands();
    }

    public Call<CardTypeResponse> getCardType(String cardNo) {
        return service.getCardType("Bearer " + AuthManager.getInstance().getAccessToken(), cardNo);
    }

    public Call<PaymentOptionResponse> getPaymentOptions(PaymentMethodParams params) {
        return service.getPaymentMethods("Bearer " + AuthManager.getInstance().getAccessToken(), params);
    }

    /**
     * getAllBrands takes no argument, while getBrandList passes the store code to a separate
     * endpoint.
     */
    public Call<BrandList> getAllBrands() {
        return service.getBrandList();
    }

    public Call<BrandList> getBrandList(String storeCode) {
        return service.getBrandById(storeCode);
    }

    public Call<PincodeEligibility> checkPincodeEligibility(String auth, String pincode) {
        return service.checkReversePickupEligibility("Bearer " + auth, pincode);
    }

    public Call<ReturnNeftResponse> submitReturnNeft(String auth, ReturnNeftRequest returnNeft) {
        return service.submitNeftRequest("Bearer " + auth, returnNeft);
    }

    public Call<ReturnNeftRequest> getReturnNeftRequest(String auth, String id) {
        return service.deleteNeftAccount("Bearer " + auth, id);
    }

    public Call<AllReviewImagesResponseModel> getAllReviewImages(AllReviewRequestModel request) {
        return service.getCustomerPhotos(request);
    }

    public Call<ReviewResponseModel> getReviews(AllReviewRequestModel request) {
        return service.getAllReviews(request);
    }

    public Call<OrderDetails> getOrderDetails(String id, String auth) {
        return service.getOrderDetails(id, "Bearer " + auth);
    }

    public Call<OrderReturns> initiateReturn(ReturnDetails returnDetails, boolean auth, String id) {
        return service.submitReturn(returnDetails, auth, "Bearer " + id);
    }

    public Call<CancelResponse> cancelOrder(boolean b, CancelRequest cancelRequest, String auth) {
        return service.getCancelDetails(b,cancelRequest, "Bearer " + auth);
    }

    /**
     * Returns the model.mybag MyBagResponse, a different type from the checkout MyBagResponse
     * returned by updateBag and removeFromBag, so callers must import the right one.
     */
    public Call<com.zenroro.b2b.model.mybag.MyBagResponse> updateBagItems(MyBagUpdateRequest myBagUpdateRequest, boolean isCartPage) {
        return service.updateBag("Bearer " + AuthManager.getInstance().getAccessToken(), isCartPage, myBagUpdateRequest, true,"V2");
    }

    /**
     * The service takes isBuyNow before the request body, then fields and isRemoveCoupon, then a
     * fixed true, with no "V2".
     */
    public Call<MyBagResponse> removeFromBag(RemoveFromBagRequest removeFromBagRequest, boolean isBuyNow, String fields, boolean isRemoveCoupon) {
        return service.removeCouponFromBag("Bearer " + AuthManager.getInstance().getAccessToken(),
                isBuyNow, removeFromBagRequest, fields, isRemoveCoupon, true);
    }

    public Call<LoyaltyOnConfirmResponse> getLoyaltyOnConfirm(String orderId) {
        return service.getLoyaltyPointsOnConfirm("Bearer " + AuthManager.getInstance().getAccessToken(), orderId);
    }

    /**
     * Loyalty brand and transaction calls send no token, only the transaction id and, for
     * transactions, the params body.
     */
    public Call<LoyaltyAllBrandsResponse> getLoyaltyBrands(String transactionId) {
        return service.getLoyaltyBrands(transactionId);
    }

    public Call<LoyaltyTransactionResponse> getLoyaltyTransactions(String transactionId, LoyaltyTransactionParams params) {
        return service.postLoyaltyTransaction(transactionId, params);
    }

    public Call<OrderResponse> placeOrder(PlaceOrderParam params) {
        return service.placeOrder("Bearer " + AuthManager.getInstance().getAccessToken(), params);
    }

    /**
     * Two credentials are sent: the caller's auth unprefixed first, then the AuthManager token
     * with "Bearer ". The flags follow in this method's order, then a fixed true and "V2".
     */
    public Call<MyBagResponse> updateBagWithCoupon(MyBagUpdateRequest myBagUpdateRequest, boolean isCouponPage, String auth, boolean isCartPage, boolean isBuyNow, boolean needsCoupon) {
        return service.updateBagWithCoupon(auth, "Bearer " + AuthManager.getInstance().getAccessToken(), isCouponPage, myBagUpdateRequest, isCartPage, isBuyNow, needsCoupon, true, "V2");
    }

    /**
     * Returns a raw Call with no type argument, so the response type is not checked at compile
     * time and callers must cast the body themselves.
     */
    public Call fetchRaw(String first, String second) {
        return service.fetchRaw(first, second);
    }

    /**
     * Like validatePayment, typed Call<Object>, so the caller inspects an untyped body.
     */
    public Call<Object> checkVpa(CheckVpaRequest address) {
        return service.validateVpa("Bearer " + AuthManager.getInstance().getAccessToken(), address);
    }

    public Call<FinalOverview> getPaymentOverview(PaymentOverviewParams paymentOverviewParams) {
        return service.getFinalPricingOverview("Bearer " + AuthManager.getInstance().getAccessToken(), paymentOverviewParams);
    }


    public Call<NavTreeResponse> getNavTree() {
        return service.getNavTree();
    }

    public Call<Object> validatePayment(PaymentValidation paymentValidation) {
        return service.validatePayment("Bearer " + AuthManager.getInstance().getAccessToken(), paymentValidation);
    }

    /**
     * The order-confirmation rating takes its token as the raw argument s and prefixes it here.
     */
    public Call<CommonResponse> placeOrderConfirmation(String s, com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating orderConfirmationRating) {
        return service.submitOrderConfirmationReview("Bearer " + s, orderConfirmationRating);
    }

    /**
     * The MessageCollector itself is passed to the service as the request argument.
     */
    public Call<TnCResponse> getTermsAndConditions(MessageCollector messageCollector) {
        return service.getPromotionsTnC(messageCollector);
    }
}
