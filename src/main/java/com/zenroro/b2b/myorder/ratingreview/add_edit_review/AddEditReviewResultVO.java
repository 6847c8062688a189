/*
 * Carries the outcome of a review request back to the presenter and on to event listeners. It
 * holds the request type plus whatever the interactor filled in for it. Add, update and delete
 * store the shared response, upload stores the image list, and delete also stores the removed
 * Image. It is Parcelable so the presenter can put it in a Bundle.
 */
package com.zenroro.b2b.myorder.ratingreview.add_edit_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.review.response.CommonReviewResponse;
import com.zenroro.b2b.model.style.Image;

import java.util.ArrayList;

public class AddEditReviewResultVO implements Parcelable {

    private ReviewModel reviewModel;

    /**
     * Holds the whole Image that was deleted, not just an id; it is set together with the delete
     * response by setDeleteImageSuccess.
     */
    private Image deleteImageId;
    private CommonReviewResponse commonReviewResponse;
    private ArrayList<Image> uploadedImageList;
    private int requestType;

    public AddEditReviewResultVO() {
    }

    /**
     * Fills the list, review model and type; commonReviewResponse and the deleted image stay null.
     */
    public AddEditReviewResultVO(ArrayList<Image> uploadedImageList, ReviewModel reviewModel, int requestType) {
        this.uploadedImageList = uploadedImageList;
        this.reviewModel = reviewModel;
        this.requestType = requestType;
      }

    public ReviewModel getReviewModel() {
        return reviewModel;
    }

    public CommonReviewResponse getCommonReviewResponse() {
        return commonReviewResponse;
    }

    public void setCommonReviewResponse(CommonReviewResponse commonReviewResponse) {
        this.commonReviewResponse = commonReviewResponse;
    }

    public Image getDeleteImageId() {
        return deleteImageId;
    }

    /**
     * Sets both delete results in one call, so the response and the removed image come from the
     * same delete request.
     */
    public void setDeleteImageSuccess(CommonReviewResponse commonReviewResponse, Image imageId) {
        this.commonReviewResponse = commonReviewResponse;
        this.deleteImageId = imageId;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setReviewModel(ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    public ArrayList<Image> getUploadedImageList() {
        return uploadedImageList;
    }
    public void setUploadedImageList(ArrayList<Image> uploadedImageList) {
        this.uploadedImageList = uploadedImageList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes reviewModel, requestType and commonReviewResponse in that order, and the Parcel
        // constructor reads them back the same way. Only these three travel through a parcel, so a
        // copy rebuilt from one has the image list and the deleted image null.
        dest.writeParcelable(this.reviewModel, flags);
        dest.writeInt(this.requestType);
        dest.writeParcelable(this.commonReviewResponse, flags);

    }

    protected AddEditReviewResultVO(Parcel in) {
        // Each model class's loader is passed so readParcelable can create that type.
        this.reviewModel = in.readParcelable(ReviewModel.class.getClassLoader());
        this.requestType = in.readInt();
        this.commonReviewResponse = in.readParcelable(CommonReviewResponse.class.getClassLoader());
    }

    public static final Creator<AddEditReviewResultVO> CREATOR = new Creator<AddEditReviewResultVO>() {
        @Override
        public AddEditReviewResultVO createFromParcel(Parcel source) {
            return new AddEditReviewResultVO(source);
        }

        @Override
        public AddEditReviewResultVO[] newArray(int size) {
            return new AddEditReviewResultVO[size];
        }
    };
}
