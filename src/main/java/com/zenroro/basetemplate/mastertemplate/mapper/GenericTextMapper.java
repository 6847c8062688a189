/*
 * Maps a generic text item to its transform by copying width, text and both colours. An item is
 * accepted only when its text is non-empty.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.GenericTextItem;
import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

public class GenericTextMapper extends AbstractBaseMasterMapper<GenericTextItem, GenericTextTransform> {

    public GenericTextMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public GenericTextTransform map(GenericTextItem value) {
        // The three constructor strings are left empty, so only the four copied fields carry data
        // from the item.
        GenericTextTransform item = new GenericTextTransform("", "", "");
        item.setWidth(value.getWidth());
        item.setText(value.getText());
        item.setForegroundColor(value.getForegroundColor());
        item.setBackgroundColor(value.getBackgroundColor());
        return item;
    }

    @Override
    public boolean validate(GenericTextItem value) {
        return !MasterUtils.isEmpty(value.getText());
    }

    @Override
    public Class<GenericTextItem> getItemClass() {
        return GenericTextItem.class;
    }
}
