/*
 * Adds an alignment string to TextWithColor.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class BaseTitleColoredText extends TextWithColor {

    String align;

    /**
     * Copies the text and colour out of a ColoredText and pairs them with the given alignment.
     */
    public BaseTitleColoredText(ColoredText coloredText, String align){
        this(coloredText.getText(),coloredText.getColor(),align);
    }

    public BaseTitleColoredText(String text, String color, String align) {
        super(text, color);
        this.align=align;
    }

    public String getAlign() {
        return align;
    }
}
