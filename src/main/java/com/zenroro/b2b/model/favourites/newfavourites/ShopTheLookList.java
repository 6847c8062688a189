/*
 * Plain bean for one shop-the-look entry: an image, a pcmData string, an SEO URL and a style id.
 * Each field has a getter and a setter, and none of them validates its value.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class ShopTheLookList {
  private ShopTheLookImage image;
  private String pcmData;
  private String seoUrl;
  private String styleId;

  public ShopTheLookImage getImage() {
    return image;
  }

  public String getPcmData() {
    return pcmData;
  }

  public String getSeoUrl() {
    return seoUrl;
  }

  public String getStyleId() {
    return styleId;
  }

  public void setImage(ShopTheLookImage image) {
    this.image = image;
  }

  public void setPcmData(String pcmData) {
    this.pcmData = pcmData;
  }

  public void setSeoUrl(String seoUrl) {
    this.seoUrl = seoUrl;
  }

  public void setStyleId(String styleId) {
    this.styleId = styleId;
  }
}
