/*
 * Fetches one page of reviews off the main thread and folds it into a shared AllReviewState that
 * grows across calls. For page 1 it first resets the state from the response. When that response
 * reports review images, it fetches them in a second request. AllReviewMapper then appends every
 * page. Failures surface as InteractionException: HTTP 400 bodies are parsed for a server message,
 * malformed JSON becomes "No items found", and any other unexpected exception becomes a generic
 * retry message.
 */
package com.zenroro.b2b.review_ratings.all_review;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.review.response.AllReviewImagesResponseModel;
import com.zenroro.b2b.model.review.response.ReviewErrorModel;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;

import java.io.IOException;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class AllReviewInteractor extends AbstractProcessor<AllReviewState, AllReviewArgument> {

    /**
     * The mapper is held for the life of the interactor, so later pages append to the same result.
     */
    private final AllReviewMapper resultMapper = new AllReviewMapper();

    public AllReviewInteractor(AllReviewArgument argument, Scheduler scheduler,
                               Subscriber<AllReviewState> subscriber) {
        super(argument, scheduler, subscriber);
    }

    @Override
    protected AllReviewState process(AllReviewArgument args) throws InteractionException {
        // The result is created only once, so each later page is added to what earlier pages
        // produced.
        if (result == null) {
            result = new AllReviewState();
        }
        try {
            final Response<ReviewResponseModel> response = execute(APPNucleus.getUiAPIClient().getAllReviews(args.request));
            final ReviewResponseModel body = response.body();
            // The page is recorded before the body is checked, so the state names the requested
            // page even when this call fails.
            result.setPage(args.getRequest().getPageNumber());
            if (body == null || body.getData() == null) {
                throw new InteractionException("No items found", 2);
            }
            // review images are fetched only with the first page
            if (args.getRequest().getPageNumber() == 1) {
                // Page 1 resets the state from the response; other pages skip this step and only
                // append.
                result.applyResponse(body);
                if (body.getData().getReviewImageCount() > 0) {
                    final Response<AllReviewImagesResponseModel> imagesResponse = execute(APPNucleus.getUiAPIClient().getAllReviewImages(args.getRequest()));
                    result.setReviewImages(imagesResponse.body().getData().getReviews());
                } else {
                    result.setReviewImages(null);
                }
            }
            // Runs for every page, including page 1 after its reset.
            resultMapper.appendPage(body, result);

        } catch (InteractionException e) {
            // Errors already shaped as InteractionException keep their message and code.
            // Everything else is replaced by the generic message with code 3.
            throw e;
        } catch (Exception e) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
        }
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (!response.isSuccessful()) {
            // Only status 400 is handled here; every other failure goes to the parent's check.
            if (response.code() == 400) {
                try {
                    // The server's message is shown when present, and an empty message falls back
                    // to the generic text.
                    ReviewErrorModel reviewModel = constructUsingJson(response.errorBody().string(), ReviewErrorModel.class);
                    String reason = reviewModel.getErrorMessage();
                    if (reason.isEmpty()) {
                        reason = "Sorry! something went wrong. Please try again.";
                    }
                    // The failed URL, the status code and the request's correlationId header are
                    // logged before the exception is thrown.
                    getFirebasePerformanceLogUtil().logFailedRequest(call.request().url().toString(),
                            String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                    throw new InteractionException(reason, 8);
                } catch (JsonSyntaxException | IOException e) {
                    // An unreadable or non-JSON error body yields the generic message with code 1.
                    getFirebasePerformanceLogUtil().logFailedRequest(call.request().url().toString(),
                            String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
                }
            }
            return super.checkSuccess(response);

        } else {
            return response;
        }
    }

    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        if (e instanceof JsonSyntaxException) {
            // Malformed JSON is reported as an empty result with code 2. The presenter does not
            // show an error view for that code.
            throw new InteractionException("No items found", 2);
        }
        super.handleCommonException(e);
    }
}
