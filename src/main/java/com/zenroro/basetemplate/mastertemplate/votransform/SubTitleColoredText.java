/*
 * Colored text item that keeps ColoredText's text, color and Parcel handling but reports view type
 * 308.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class SubTitleColoredText extends ColoredText {

    public SubTitleColoredText(String text, String color) {
        super(text, color);
    }

    public SubTitleColoredText(Parcel in) {
        super(in);
    }

    @Override
    public int getViewType() {
       return 308;
    }
}
