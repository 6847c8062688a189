/*
 * Maps a paragraph entry to a ParaTextTransform by copying its width, HTML, color and alignment.
 * Entries without HTML are rejected by validate.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.ParaTextItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

public class ParaTitleTextMapper extends AbstractBaseMasterMapper<ParaTextItem, ParaTextTransform> {
    public ParaTitleTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<ParaTextItem> getItemClass() {
        return ParaTextItem.class;
    }

    @Override
    public ParaTextTransform map(ParaTextItem paraTextItem) {
        ParaTextTransform paraTextTransform = new ParaTextTransform("", "", "");
        paraTextTransform.setWidth(paraTextItem.getWidth());
        paraTextTransform.setHtml(paraTextItem.getHtml());
        paraTextTransform.setColor(paraTextItem.getColor());
        paraTextTransform.setAlign(paraTextItem.getAlign());
        return paraTextTransform;
    }

    @Override
    public boolean validate(ParaTextItem t) {
        // The explicit null check runs before MasterUtils.isEmpty, so only items with null or
        // empty HTML fail.
        return !(t.getHtml() == null || MasterUtils.isEmpty(t.getHtml()));
    }
}
