/*
 * Inputs for a fit-guide load. isUpadated starts true and is cleared by the interactor after each
 * successful fetch; only a set flag forces a new network call.
 */
package com.zenroro.b2b.pdp.velbevo;

public class VelbeVoParams {

      String mStyleName;
      String mBrandName;
      public String mSizeChartId;
      public boolean isUpadated = true;

    public VelbeVoParams(String styleName, String brandName, String sizeChartId) {
        this.mStyleName = styleName;
        this.mBrandName = brandName;
        this.mSizeChartId = sizeChartId;
    }

    public void setUpadated(boolean upadated) {
        isUpadated = upadated;
    }
}
