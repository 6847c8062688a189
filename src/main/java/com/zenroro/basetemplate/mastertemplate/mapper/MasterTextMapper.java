/*
 * Maps text with a colour to a ColoredText, with validity decided by MasterUtils.isTextEmpty.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class MasterTextMapper extends AbstractBaseMasterMapper<TextWithColor, ColoredText> {

    public MasterTextMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<TextWithColor> getItemClass() {
        return TextWithColor.class;
    }

    @Override
    public ColoredText map(TextWithColor value) {
        // Invalid input still yields an object, with null text and null colour, rather than null.
        // As a result, the list overload in Mapper keeps it.
        if (!validate(value)) {
            return new ColoredText(null,null);
        }
        return new ColoredText(value.getText(), value.getColor());
    }


    @Override
    public TextWithColor reverseMap(ColoredText value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate(TextWithColor value) {
        // Emptiness of the whole value is judged by MasterUtils.isTextEmpty, which is given the
        // object itself, not its text.
        return !MasterUtils.isTextEmpty(value);
    }
}
