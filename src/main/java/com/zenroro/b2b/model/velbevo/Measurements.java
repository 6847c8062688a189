/*
 * Parcelable holder for two tables of Cm rows, one under cm and one under inch, each a list of
 * lists that starts empty.
 */
package com.zenroro.b2b.model.velbevo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Measurements implements Parcelable {
  /**
   * Android finds this public static CREATOR by name when unparcelling; newArray only allocates an
   * array of nulls of the given size.
   */
  public static final Creator<Measurements> CREATOR = new Creator<Measurements>() {
    @Override
    public Measurements createFromParcel(Parcel in) {
      return new Measurements(in);
    }

    @Override
    public Measurements[] newArray(int size) {
      return new Measurements[size];
    }
  };
  private List<List<Cm>> cm = new ArrayList<>();
  private List<List<Cm>> inch = new ArrayList<>();

  protected Measurements(Parcel in) {
  }

  public List<List<Cm>> getCm() {
    return cm;
  }

  public List<List<Cm>> getInch() {
    return inch;
  }

  public void setCm(List<List<Cm>> cm) {
    this.cm = cm;
  }

  public void setInch(List<List<Cm>> inch) {
    this.inch = inch;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
