/*
 * Fetches a single review by id through the UI API client in the background and turns the HTTP
 * response into a ReviewDetailsResultVO or an InteractionException. process builds the request and
 * executes it, while checkSuccess decides which raw responses count as success and gives HTTP 400
 * errors a readable message taken from the error body.
 */
package com.zenroro.b2b.review_ratings.review_details;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.review.request.GetReviewByIDRequestModel;
import com.zenroro.b2b.model.review.response.ReviewErrorModel;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;

import java.io.IOException;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ReviewDetailsInteractor extends AbstractProcessor<ReviewDetailsResultVO, String> {
    public ReviewDetailsInteractor(String reviewId, Scheduler scheduler,
                                        Subscriber<ReviewDetailsResultVO> subscriber) {
        super(reviewId, scheduler, subscriber);
    }

    @Override
    protected ReviewDetailsResultVO process(String reviewId) throws InteractionException {
        // Reuses a result object that was already set and creates one only when none exists.
        this.result = result != null ? result : new ReviewDetailsResultVO();
        Response<ReviewResponseModel> responseModel =  execute(APPNucleus.getUiAPIClient().getReviewById(new GetReviewByIDRequestModel(reviewId)));
        // Succeeds only when the body's data holds at least one review. A missing body, missing
        // data or an empty list all end in "No items found" with code 2.
        if(responseModel != null && responseModel.body() != null && responseModel.body().getData() != null && responseModel.body().getData().getReviews() != null && responseModel.body().getData().getReviews().size() > 0) {
            result.setReviewResponseData(responseModel.body().getData());
            return result;
        }else {
            throw new InteractionException("No items found", 2);
        }
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if(response.isSuccessful()) {
            return response;
        }else {
            // A 400 response carries a JSON error body. Its message is passed on, or replaced by
            // generic text when empty, and the failure is logged with the request URL, status and
            // correlationId header before code 8 is thrown.
            if (response.code() == 400) {
                try {
                    String errorMessage = ((ReviewErrorModel)AbstractProcessor.constructUsingJson(response.errorBody().string(), ReviewErrorModel.class)).getErrorMessage();
                    if(errorMessage.isEmpty()) {
                        errorMessage = "Sorry! something went wrong. Please try again.";
                    }

                    this.getFirebasePerformanceLogUtil().logApiFailure(this.call.request().url().toString(), String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                    throw new InteractionException(errorMessage, 8);
                } catch (JsonSyntaxException | IOException e) {
                    this.getFirebasePerformanceLogUtil().logApiFailure(this.call.request().url().toString(), String.valueOf(response.code()), response.raw().request().headers().get("correlationId"));
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
                }
            }
            // Any other non-success status is left to the base class.
            return super.checkSuccess(response);
        }
    }
}
