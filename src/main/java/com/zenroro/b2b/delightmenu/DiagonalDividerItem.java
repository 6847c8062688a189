/*
 * Holds the settings for one diagonal divider row: its height, the two fill colors and which
 * diagonal is drawn. Its view type 2 routes it to the diagonal divider holder in the menu adapter.
 */
package com.zenroro.b2b.delightmenu;

public class DiagonalDividerItem implements DelightMenuItem {
  int height;
  int primaryColor;
  int secondaryColor;
  boolean rotated;

  public int getHeight() {
    return height;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public boolean isRotated() {
    return rotated;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
  }

  public void setRotated(boolean rotated) {
    this.rotated = rotated;
  }

  @Override
  public int getViewType() {
    // Must match the case in the adapter's createView.
    return 2;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
  }
}
