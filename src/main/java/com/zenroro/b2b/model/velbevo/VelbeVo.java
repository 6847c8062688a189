/*
 * Parcelable record holding timestamp and status strings, a nested Measurements, two image strings
 * and two nullable Integer spans. The protected constructor reads fields back in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field therefore means changing both
 * methods in step, or the later reads will pick up the wrong values. CREATOR is what Android uses
 * to rebuild instances from a parcel.
 */
package com.zenroro.b2b.model.velbevo;

import android.os.Parcel;
import android.os.Parcelable;

public class VelbeVo implements Parcelable {
  /**
   * Android looks up this public static field by name when unparcelling; newArray returns an array
   * of nulls of the requested size.
   */
  public static final Creator<VelbeVo> CREATOR = new Creator<VelbeVo>() {
    @Override
    public VelbeVo createFromParcel(Parcel in) {
      return new VelbeVo(in);
    }

    @Override
    public VelbeVo[] newArray(int size) {
      return new VelbeVo[size];
    }
  };
  private String createdTime;
  private String lastModifiedTime;
  private String status;
  private String sizeChartId;
  private Measurements measurements;
  private String masterImage;
  private String primaryImage;
  private Integer cmColSpan;
  private Integer inchColSpan;

  protected VelbeVo(Parcel in) {
    createdTime = in.readString();
    lastModifiedTime = in.readString();
    status = in.readString();
    sizeChartId = in.readString();
    // writeParcelable stores the class name before the contents, so readParcelable needs a class
    // loader that can load Measurements.
    measurements = in.readParcelable(Measurements.class.getClassLoader());
    masterImage = in.readString();
    primaryImage = in.readString();
    // readValue and writeValue tag each value with its type, so a null Integer survives the round
    // trip, which a plain int read could not represent.
    cmColSpan = (Integer) in.readValue(Integer.class.getClassLoader());
    inchColSpan = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public Integer getCmColSpan() {
    return cmColSpan;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public Integer getInchColSpan() {
    return inchColSpan;
  }

  public String getLastModifiedTime() {
    return lastModifiedTime;
  }

  public String getMasterImage() {
    return masterImage;
  }

  public Measurements getMeasurements() {
    return measurements;
  }

  public String getPrimaryImage() {
    return primaryImage;
  }

  public String getSizeChartId() {
    return sizeChartId;
  }

  public String getStatus() {
    return status;
  }

  public void setCmColSpan(Integer cmColSpan) {
    this.cmColSpan = cmColSpan;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public void setInchColSpan(Integer inchColSpan) {
    this.inchColSpan = inchColSpan;
  }

  public void setLastModifiedTime(String lastModifiedTime) {
    this.lastModifiedTime = lastModifiedTime;
  }

  public void setMasterImage(String masterImage) {
    this.masterImage = masterImage;
  }

  public void setMeasurements(Measurements measurements) {
    this.measurements = measurements;
  }

  public void setPrimaryImage(String primaryImage) {
    this.primaryImage = primaryImage;
  }

  public void setSizeChartId(String sizeChartId) {
    this.sizeChartId = sizeChartId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(createdTime);
    dest.writeString(lastModifiedTime);
    dest.writeString(status);
    dest.writeString(sizeChartId);
    // Writes a null marker when measurements is null, which the constructor reads back as null;
    // otherwise Measurements.writeToParcel writes the contents after the class name.
    dest.writeParcelable(measurements, flags);
    dest.writeString(masterImage);
    dest.writeString(primaryImage);
    dest.writeValue(cmColSpan);
    dest.writeValue(inchColSpan);
  }
}
