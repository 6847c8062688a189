/*
 * Fetches one page of product styles from the UI API client and turns it into a PLPResult on the
 * supplied scheduler. The first page of a deep-linked listing uses the styles-and-filters call
 * with the encoded URL, and every other page uses the plain listing call. Each page is appended
 * into the result object kept from earlier pages, so results accumulate until that object is
 * cleared. Empty style lists and JSON parse failures both surface as InteractionException code 2,
 * and an encoding failure surfaces as code 3.
 */
package com.zenroro.b2b.plp.business;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Scheduler;
import rx.Subscriber;

public class PLPInteractor extends AbstractProcessor<PLPResult, ProductListingArgument> {

    private final ProductTransformer transformer = new ProductTransformer();

    public PLPInteractor(ProductListingArgument param, Scheduler scheduler, Subscriber<PLPResult> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected PLPResult process(ProductListingArgument request) throws InteractionException {

        try {
            // A request without user details gets one built from the stored NOTIFICATION_DEVICE_ID
            // preference, which falls back to an empty string.
            if (request.getStylesListRequest().getUserDetails() == null) {
                StylesListRequest.UserDetails userDetails = new StylesListRequest.UserDetails(APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", ""));
                request.getStylesListRequest().setUserDetails(userDetails);
            }
            // URLEncoder turns spaces into "+", so they are rewritten as "%20". For example "a b"
            // becomes "a+b" and then "a%20b".
            StylesListResponse plpResponse = (StylesListResponse) execute(request.hasDeepLinkParams() && request.getStylesListRequest().getPageNumber() == 1 ?
                    APPNucleus.getUiAPIClient().getStyleAndFilters(request.getStylesListRequest(),
                            URLEncoder.encode(request.getUrl(), "UTF-8").replace("+","%20")) :
                    APPNucleus.getUiAPIClient().getStylesListing(request.getStylesListRequest())).body();
            // When the server returns a decoded request, it replaces the argument's request, so
            // later pages made with this argument use the server's version.
            if(plpResponse.data.getDecodedRequest() != null) {
                request.setStylesListRequest(plpResponse.data.getDecodedRequest());
            }

            if (plpResponse.data.getStyles() == null ||
                    plpResponse.data.getStyles().getStyleList() == null ||
                    plpResponse.data.getStyles().getStyleList().isEmpty()) {
                throw new InteractionException("No items found", 2);
            }
            return createTransforms(plpResponse.data);
        } catch (UnsupportedEncodingException e) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
        }

    }

    private PLPResult createTransforms(Listing response) {
        PLPResult result;
        // Reusing the existing result makes each new page append to the previous ones instead of
        // replacing them.
        if (this.result == null) {
            result = new PLPResult();
        } else {
            result = this.result;
        }
        transformer.transform(response, result);

        return result;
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
