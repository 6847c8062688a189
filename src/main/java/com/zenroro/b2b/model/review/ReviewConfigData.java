/*
 * Parcelable review settings: bounds on text length, the count, size and formats of images, a
 * display threshold for published reviews, and an enabled flag. The field initializers give the
 * defaults that a no-arg instance keeps. The Parcel constructor replaces every one of them,
 * reading in the same order that writeToParcel writes. Setters exist for every field, so a caller
 * can override a default one value at a time.
 */
package com.zenroro.b2b.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReviewConfigData implements Parcelable {

  public static final Creator<ReviewConfigData> CREATOR = new Creator<ReviewConfigData>() {
    @Override
    public ReviewConfigData createFromParcel(Parcel in) {
      return new ReviewConfigData(in);
    }

    @Override
    public ReviewConfigData[] newArray(int size) {
      return new ReviewConfigData[size];
    }
  };
  private int minTextChars = 20;
  private int maxTextChars = 10000;
  private int maxImages = 5;
  private int maxImageSizeInMb = 10;
  /**
   * The double-brace initializer makes an anonymous ArrayList subclass that holds the two default
   * extensions, jpg and jpeg. Unlike the other fields it is package-private.
   */
  ArrayList<String> imageFormats = new ArrayList<String>() {{
    add("jpg");
    add("jpeg");
  }};
  private int publishedReviewsDisplayThreshold = 20;
  private boolean isEnabled = true;

  public ReviewConfigData() {
  }

  /**
   * The order must match writeToParcel: five ints and the format list, then the enabled byte,
   * where any non-zero byte counts as true.
   */
  protected ReviewConfigData(Parcel in) {
    minTextChars = in.readInt();
    maxTextChars = in.readInt();
    maxImages = in.readInt();
    maxImageSizeInMb = in.readInt();
    imageFormats = in.createStringArrayList();
    publishedReviewsDisplayThreshold = in.readInt();
    isEnabled = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ArrayList<String> getImageFormats() {
    return imageFormats;
  }

  public int getMaxImages() {
    return maxImages;
  }

  public int getMaxImageSizeInMb() {
    return maxImageSizeInMb;
  }

  public int getMaxTextChars() {
    return maxTextChars;
  }

  public int getMinTextChars() {
    return minTextChars;
  }

  public int getPublishedReviewsDisplayThreshold() {
    return publishedReviewsDisplayThreshold;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  public void setImageFormats(ArrayList<String> imageFormats) {
    this.imageFormats = imageFormats;
  }

  public void setMaxImages(int maxImages) {
    this.maxImages = maxImages;
  }

  public void setMaxImageSizeInMb(int maxImageSizeInMb) {
    this.maxImageSizeInMb = maxImageSizeInMb;
  }

  public void setMaxTextChars(int maxTextChars) {
    this.maxTextChars = maxTextChars;
  }

  public void setMinTextChars(int minTextChars) {
    this.minTextChars = minTextChars;
  }

  public void setPublishedReviewsDisplayThreshold(int publishedReviewsDisplayThreshold) {
    this.publishedReviewsDisplayThreshold = publishedReviewsDisplayThreshold;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(minTextChars);
    dest.writeInt(maxTextChars);
    dest.writeInt(maxImages);
    dest.writeInt(maxImageSizeInMb);
    // The format list is written between maxImageSizeInMb and the threshold, the same position the
    // constructor reads it from.
    dest.writeStringList(imageFormats);
    dest.writeInt(publishedReviewsDisplayThreshold);
    dest.writeByte((byte) (isEnabled ? 1 : 0));
  }
}
