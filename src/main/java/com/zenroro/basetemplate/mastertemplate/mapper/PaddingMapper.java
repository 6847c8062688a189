/*
 * Maps a padding entry to a PaddingTransform by copying its width, integer height and background
 * color. Empty strings are used for the other constructor arguments.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.PaddingItem;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

public class PaddingMapper extends AbstractBaseMasterMapper<PaddingItem, PaddingTransform> {
    public PaddingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<PaddingItem> getItemClass() {
        return PaddingItem.class;
    }

    @Override
    public PaddingTransform map(PaddingItem paraTextItem) {
        PaddingTransform paraTextTransform = new PaddingTransform("", "", "");
        paraTextTransform.setWidth(paraTextItem.getWidth());
        paraTextTransform.setHeight(paraTextItem.getHeightAsInt());
        paraTextTransform.setBackgroundColor(paraTextItem.getBackgroundColor());
        return paraTextTransform;
    }

    @Override
    public boolean validate(PaddingItem t) {
        return true;
    }
}
