package com.zenroro.basetemplate.mastertemplate.model;

/** A CMS text with the colour it is shown in (as the master templates send it). */
public class TextWithColor extends BaseMasterItem {

    String text;
    String color;

    /**
     * Both values are stored as given; a null text or colour is kept.
     */
    public TextWithColor(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
