/*
 * Fetches one page of review images for an AllReviewArgument on the given scheduler. Each page is
 * folded into a single CustomerPhotosResult that accumulates across pages. process records the
 * requested page, calls the review-images API and hands the reviews to
 * AllReviewMapper.appendImages; the total review count is taken from page 1 only. Failures surface
 * as InteractionException with these codes: 2 for empty or malformed data, 8 for a 400 response
 * carrying a server message, 1 when the 400 body cannot be read, and 3 for any other exception
 * raised inside process.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.review.response.AllReviewImagesResponseModel;
import com.zenroro.b2b.model.review.response.ReviewErrorModel;
import com.zenroro.b2b.review_ratings.all_review.AllReviewArgument;
import com.zenroro.b2b.review_ratings.all_review.AllReviewMapper;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;

public class CustomerPhotosInteractor extends AbstractProcessor<CustomerPhotosResult, AllReviewArgument> {

    private final AllReviewMapper reviewMapper;

    public CustomerPhotosInteractor(AllReviewArgument allReviewArgument, Scheduler scheduler, Subscriber<CustomerPhotosResult> subscriber) {
        super(allReviewArgument, scheduler, subscriber);
        reviewMapper = new AllReviewMapper();
    }

    @Override
    protected CustomerPhotosResult process(AllReviewArgument q) throws InteractionException {
        try {
            // The inherited result field survives between calls, so each page appends to the same
            // object rather than replacing it; it is created only on the first call.
            if (result == null) {
                result = new CustomerPhotosResult();
            }
            // The page is recorded before the request; the presenter later reads currentPage to
            // build the next request, so after page 2 it asks for page 3.
            result.setCurrentPage(q.getRequest().getPageNumber());
            Response<AllReviewImagesResponseModel> response = execute(APPNucleus.getUiAPIClient().getAllReviewImages(q.getRequest()));
            // A missing response, body or data becomes code 2, which the presenter's onFail does
            // not show as an error view.
            if (response == null || response.body() == null || response.body().getData() == null) {
                throw new InteractionException("No items found", 2);
            }
            // The total is read only on page 1, so later pages cannot change the count that the
            // presenter's paging check compares against.
            if (q.getRequest().getPageNumber() == 1) {
                result.setTotalReviews(response.body().getData().getTotalReviews());
            }
            reviewMapper.appendImages(response.body().getData().getReviews(), result);
            return result;
        } catch (InteractionException e) {
            throw e;
        } catch (Exception e) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
        }
    }

    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        // Malformed JSON in a success body is treated as "no items" (code 2) rather than as a
        // generic failure.
        if (e instanceof JsonSyntaxException) {
            throw new InteractionException("No items found", 2);
        }
        super.handleCommonException(e);
    }

    @Override
    protected Response checkSuccess(final Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        }else{
            // Only 400 responses have their error body parsed; every other unsuccessful status
            // goes to the superclass handling.
            if (response.code() == 400) {
                String errorJson;
                try {
                    errorJson = response.errorBody().string();
                    ReviewErrorModel errorModel = constructUsingJson(errorJson, ReviewErrorModel.class);
                    String errorMsg = errorModel.getErrorMessage();
                    // An empty server message is replaced with the generic text. Both branches log
                    // the failed URL, the status code and the request's correlationId header, then
                    // throw code 8.
                    if (errorMsg.isEmpty()) {
                        errorMsg = "Sorry! something went wrong. Please try again.";
                        getFirebasePerformanceLogUtil().logFailedRequest(call.request().url().toString(), String.valueOf(response.code()),response.raw().request().headers().get("correlationId"));
                        throw new InteractionException(errorMsg, 8);
                    } else {
                        getFirebasePerformanceLogUtil().logFailedRequest(call.request().url().toString(), String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                        throw new InteractionException(errorMsg, 8);
                    }
                }  catch (JsonSyntaxException | IOException e) {
                    // An unreadable or unparseable error body is logged the same way and reported
                    // with code 1 instead of 8.
                    getFirebasePerformanceLogUtil().logFailedRequest(call.request().url().toString(), String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
                }

            }else return super.checkSuccess(response);
        }

    }

}
