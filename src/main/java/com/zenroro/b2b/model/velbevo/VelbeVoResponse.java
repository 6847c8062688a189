/*
 * Parcelable response pairing a Boolean status with a Data payload.
 */
package com.zenroro.b2b.model.velbevo;

import android.os.Parcel;
import android.os.Parcelable;

public class VelbeVoResponse implements Parcelable {
  /**
   * Android looks up this static CREATOR by name; createFromParcel delegates to the protected
   * constructor.
   */
  public static final Creator<VelbeVoResponse> CREATOR = new Creator<VelbeVoResponse>() {
    @Override
    public VelbeVoResponse createFromParcel(Parcel in) {
      return new VelbeVoResponse(in);
    }

    @Override
    public VelbeVoResponse[] newArray(int size) {
      return new VelbeVoResponse[size];
    }
  };
  private Boolean status;
  private Data data;

  /**
   * Must read exactly what writeToParcel wrote, which is only the data parcelable, loaded with
   * Data's class loader.
   */
  protected VelbeVoResponse(Parcel in) {
    data = in.readParcelable(Data.class.getClassLoader());
  }

  public Data getData() {
    return data;
  }

  public Boolean getStatus() {
    return status;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(data, flags);
  }
}
