/*
 * Wraps a single VelbeVo as a Parcelable, writing it with writeParcelable and reading it back with
 * VelbeVo's class loader. The only constructor shown reads from a Parcel.
 */
package com.zenroro.b2b.model.velbevo;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {
  public static final Creator<Data> CREATOR = new Creator<Data>() {
    @Override
    public Data createFromParcel(Parcel in) {
      return new Data(in);
    }

    @Override
    public Data[] newArray(int size) {
      return new Data[size];
    }
  };
  private VelbeVo data;

  protected Data(Parcel in) {
    // VelbeVo's class loader lets the parcel find that class when it rebuilds the value. A null
    // written by writeParcelable reads back as null.
    data = in.readParcelable(VelbeVo.class.getClassLoader());
  }

  public VelbeVo getData() {
    return data;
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
