/*
 * Loads one page of the style listing on the scheduler the caller passes in. It fills in default
 * user details if absent and picks the deep-link endpoint only for page 1. If the server returns a
 * decoded request, it replaces the stored request so later pages use it. Empty results and JSON
 * parse errors both become error code 2, which the presenter treats as a zero-result search.
 * Results are mapped into the same PLPResult on every call.
 */
package com.zenroro.b2b.plp.business;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.zenroro.b2b.core.APPNucleus;
import rx.Scheduler;
import rx.Subscriber;

public class ProductListingInteractor extends AbstractProcessor<PLPResult, ProductListingArgument> {

    private final PlpProductMapper mapper = new PlpProductMapper();

    public ProductListingInteractor(ProductListingArgument requestParams, Scheduler subscribeOn, Subscriber<PLPResult> subscriber) {
        super(requestParams, subscribeOn, subscriber);
    }


    /**
     * Reuses this.result when set, so successive pages populate the same instance the presenter
     * reads.
     */
    private PLPResult toResult(Listing listing) {
        PLPResult result = (this.result == null) ? new PLPResult() : this.result;
        mapper.populateListing(listing, result);
        return result;
    }

    @Override
    protected PLPResult process(ProductListingArgument requestParams) throws InteractionException {
        try {
            // Only filled when absent, using the stored device ID or an empty string, so later
            // pages reuse the same details.
            if (requestParams.getStylesListRequest().getUserDetails() == null) {
                StylesListRequest.UserDetails userDetails = new StylesListRequest.UserDetails(APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", ""));
                requestParams.getStylesListRequest().setUserDetails(userDetails);
            }
            // the first page of a deep link is requested together with its encoded url
            StylesListResponse stylesListResponse = (StylesListResponse) execute(requestParams.hasDeepLinkParams() && requestParams.getStylesListRequest().getPageNumber() == 1
                    ? APPNucleus.getUiAPIClient().getStyleAndFilters(requestParams.getStylesListRequest(), URLEncoder.encode(requestParams.getUrl(), "UTF-8"))
                    : APPNucleus.getUiAPIClient().getStylesListing(requestParams.getStylesListRequest())).body();
            // When present, the decoded request replaces the one sent.
            if (stylesListResponse.data.getDecodedRequest() != null)
                requestParams.setStylesListRequest(stylesListResponse.data.getDecodedRequest());

            // A null styles block, a null list or an empty list all raise code 2.
            if (stylesListResponse.data.getStyles() == null || stylesListResponse.data.getStyles().getStyleList() == null || stylesListResponse.data.getStyles().getStyleList().isEmpty()) {
                throw new InteractionException("No items found", 2);
            }
            return toResult(stylesListResponse.data);
        } catch (UnsupportedEncodingException e) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
        }

    }

    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        if (e instanceof JsonSyntaxException) {
            throw new InteractionException("No items found", 2);
        } else {
            super.handleCommonException(e);
        }
    }


}
