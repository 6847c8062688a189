/*
 * Default and maximum integer quantities; the field is named _default because default is a
 * reserved word in Java.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class Quantity {
  private Integer _default;
  private Integer maximum;

  public Integer getDefault() {
    return _default;
  }

  public Integer getMaximum() {
    return maximum;
  }

  public void setDefault(Integer aDefault) {
    this._default = aDefault;
  }

  public void setMaximum(Integer maximum) {
    this.maximum = maximum;
  }
}
