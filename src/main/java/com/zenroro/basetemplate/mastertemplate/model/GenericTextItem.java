package com.zenroro.basetemplate.mastertemplate.model;

/** A text tile of the base template: the text with its foreground and background colours. */
public class GenericTextItem extends BaseMasterItem {

    /**
     * The colours are kept as text, unparsed; nothing here checks their format.
     */
    String text;
    String foregroundColor;
    String backgroundColor;

    public String getText() {
        return text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
