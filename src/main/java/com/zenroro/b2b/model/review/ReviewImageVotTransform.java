/*
 * A Parcelable list item for one review image, holding a single Image plus the review's status,
 * product name, submission date and id. It also carries view type, layout weight and progress
 * visibility for display through IViewType. Only the image and the four strings go into a Parcel.
 * After unparcelling, viewType and layoutWeight come back as 1 and progressVisibility as
 * View.GONE, whatever they were before. One constructor copies the strings from a ReviewImageModel
 * and takes the image separately.
 */
package com.zenroro.b2b.model.review;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.style.Image;

public class ReviewImageVotTransform implements Parcelable, IViewType {

  public static final Creator<ReviewImageVotTransform> CREATOR = new Creator<ReviewImageVotTransform>() {
    @Override
    public ReviewImageVotTransform createFromParcel(Parcel in) {
      return new ReviewImageVotTransform(in);
    }

    @Override
    public ReviewImageVotTransform[] newArray(int size) {
      return new ReviewImageVotTransform[size];
    }
  };
  /**
   * Returned by getViewType. It starts at 1 unless setViewType changes it.
   */
  private int viewType = 1;
  private int layoutWeight = 1;
  /**
   * It can be changed either through this public field or through setProgressVisibility. It starts
   * hidden with View.GONE.
   */
  public int progressVisibility = View.GONE;
  private Image image;
  private String status;
  private String productName;
  private String userSubmissionDate;
  private String reviewId;

  public ReviewImageVotTransform() {
  }

  /**
   * Restores only the image and the four strings. The view type, weight and progress visibility
   * keep their initializer values.
   */
  protected ReviewImageVotTransform(Parcel in) {
    image = in.readParcelable(Image.class.getClassLoader());
    status = in.readString();
    productName = in.readString();
    userSubmissionDate = in.readString();
    reviewId = in.readString();
  }

  /**
   * The strings are copied out of the model, while the image comes from the argument, so each item
   * holds just one Image.
   */
  public ReviewImageVotTransform(ReviewImageModel reviewImageModel, Image image) {
    status = reviewImageModel.getStatus();
    productName = reviewImageModel.getProductName();
    userSubmissionDate = reviewImageModel.getUserSubmissionDate();
    productName = reviewImageModel.getProductName();
    reviewId = reviewImageModel.getReviewId();
    this.image = image;
  }

  public ReviewImageVotTransform(Image image,
                                 String status,
                                 String productName,
                                 String userSubmissionDate,
                                 String reviewId) {
    this.image = image;
    this.status = status;
    this.productName = productName;
    this.userSubmissionDate = userSubmissionDate;
    this.reviewId = reviewId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Image getImage() {
    return image;
  }

  public int getLayoutWeight() {
    return layoutWeight;
  }

  public String getProductName() {
    return productName;
  }

  public int getProgressVisibility() {
    return progressVisibility;
  }

  public String getReviewId() {
    return reviewId;
  }

  public String getStatus() {
    return status;
  }

  public String getUserSubmissionDate() {
    return userSubmissionDate;
  }

  @Override
  public int getViewType() {
    return viewType;
  }

  public void setImage(Image image) {
    this.image = image;
  }

  public void setLayoutWeight(int layoutWeight) {
    this.layoutWeight = layoutWeight;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setProgressVisibility(int progressVisibility) {
    this.progressVisibility = progressVisibility;
  }

  public void setReviewId(String reviewId) {
    this.reviewId = reviewId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUserSubmissionDate(String userSubmissionDate) {
    this.userSubmissionDate = userSubmissionDate;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(image, flags);
    dest.writeString(status);
    dest.writeString(productName);
    dest.writeString(userSubmissionDate);
    dest.writeString(reviewId);
  }
}
