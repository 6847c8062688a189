/*
 * A ColoredText that reports its own view type; it adds no fields, so its parcel format is the
 * parent's.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

public class SubTitleColoredText extends ColoredText {

    public SubTitleColoredText(String templateId, String customId) {
        super(templateId, customId);
    }

    public SubTitleColoredText(Parcel in) {
        super(in);
    }

    @Override
    public int getViewType() {
        return 308;
    }

}
