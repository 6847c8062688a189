/*
 * Performs one of four review calls on the UI API client, chosen by the params' request type, and
 * packs the answer into an AddEditReviewResultVO that keeps the same request type. Each call sends
 * the current access token from AuthManager. process issues the calls through execute. The
 * overridden checkSuccess turns an HTTP 400 reply into an InteractionException carrying the
 * server's message, and leaves other failing codes to the base class.
 */
package com.zenroro.b2b.myorder.ratingreview.add_edit_review;

import app.master.MasterUtils;

import account.AuthManager;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.DeleteReviewImageRequest;
import com.zenroro.b2b.model.review.ImageUploadResponseModel;
import com.zenroro.b2b.model.review.response.CommonReviewResponse;
import com.zenroro.b2b.model.review.response.ReviewErrorModel;
import com.zenroro.b2b.model.style.Image;

import java.io.File;
import java.io.IOException;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class AddEditReviewInteractor extends AbstractProcessor<AddEditReviewResultVO, AddEditReviewParams> {


    public AddEditReviewInteractor(AddEditReviewParams requestParams, Scheduler observerOnScheduler, Subscriber<AddEditReviewResultVO> subscriber) {
        super(requestParams, observerOnScheduler, subscriber);
    }

    @Override
    protected AddEditReviewResultVO process(AddEditReviewParams requestParams) throws InteractionException {
        result = new AddEditReviewResultVO();
        Call<CommonReviewResponse> call;
        Response response;
        // The type is copied first so the presenter can route the result. Any value other than 1
        // to 4 makes no call and returns a result holding only the type.
        result.setRequestType(requestParams.getRequestType());
        // request types: 1 add review, 2 update review, 3 add images, 4 delete image
        switch (requestParams.getRequestType()) {
            case 1:
                call = APPNucleus.getUiAPIClient().addReview(AuthManager.getInstance().getAccessToken(), requestParams.getAddReviewRequest());
                response = execute(call);
                result.setCommonReviewResponse((CommonReviewResponse) response.body());
                break;
            case 2:
                call = APPNucleus.getUiAPIClient().updateReview(AuthManager.getInstance().getAccessToken(), requestParams.getUpdateReviewRequest());
                response = execute(call);
                result.setCommonReviewResponse((CommonReviewResponse) response.body());
                break;
            case 3:
                // Images are uploaded one at a time, each as a multipart part built from the file
                // at its thumbnail path. The id returned by the server is written into the same
                // Image object, so the caller's list gains ids in place.
                for (Image image : requestParams.getUploadedImages()) {
                    Call<ImageUploadResponseModel> temp = APPNucleus.getUiAPIClient().uploadReviewImage(AuthManager.getInstance().getAccessToken(), requestParams.getReviewId(), MasterUtils.createImagePart(new File(image.getThumbnail())));
                    Response<ImageUploadResponseModel> tempUploadResponse = execute(temp);
                    image.setImageId(tempUploadResponse.body().getData());
                }
                // The result holds the very list from the params, now carrying the ids, not a
                // copy.
                result.setUploadedImageList(requestParams.getUploadedImages());
                break;
            case 4:
                // The image to delete is found by the id inside imageData, which must hold an
                // Image. The deleted Image itself is stored in the result so listeners know which
                // one was removed.
                DeleteReviewImageRequest deleteReviewImageRequest =new DeleteReviewImageRequest(requestParams.getImageData().getImage().getImageId());
                 Response deleteResponse = execute(APPNucleus.getUiAPIClient().deleteReviewImage(AuthManager.getInstance().getAccessToken(), requestParams.getReviewId(), deleteReviewImageRequest));
                result.setDeleteImageSuccess((CommonReviewResponse) deleteResponse.body(), requestParams.getImageData().getImage());
                break;         }
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        } else if (response.code() == 400) {
            try {
                // A 400 body is parsed as ReviewErrorModel. An empty server message is replaced by
                // the generic one, and the error is reported with code 8. An unreadable body or
                // malformed JSON gives the generic message with code 1. The InteractionException
                // thrown inside the try is not one of the caught types, so it leaves the method as
                // thrown.
                ReviewErrorModel reviewErrorModel = constructUsingJson(response.errorBody().string(), ReviewErrorModel.class);
                String errorMessage = reviewErrorModel.getErrorMessage();
                if (errorMessage.isEmpty()) {
                    errorMessage = "Sorry! something went wrong. Please try again.";
                }
                throw new InteractionException(errorMessage, 8);
            } catch (JsonSyntaxException e) {
                throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
            } catch (IOException e) {
                throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
            }
        }
        // Any other non-success code is handled by the base class.
        return super.checkSuccess(response);
    }
}
