/*
 * Model of a spacer with a background colour and a height held in a nested platform block.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import app.master.MasterUtils;

import com.google.gson.annotations.SerializedName;

public class PaddingItem extends BaseMasterItem {

    String backgroundColor;

    /**
     * The block is read from "android", or from "tablet" or "ios" when one of those keys is used
     * instead.
     */
    @SerializedName(value = "android", alternate = {("tablet"), "ios"})
    AndroidPadding android;

    public PaddingItem(String height) {
        android=new AndroidPadding();
        android.height = height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getHeight() {
        return android.getHeight();
    }

    /**
     * Parses the height: "24" gives 24, while empty or non-numeric text gives 0.
     */
    public int getHeightAsInt() {
        String height = getHeight();
        if (!MasterUtils.isEmpty(height)) {
            try {
                return Integer.parseInt(height);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    class AndroidPadding{
        String height;

        public String getHeight() {
            return height;
        }
    }
}
