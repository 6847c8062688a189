package com.zenroro.basetemplate.mastertemplate.model;

/** A CMS text with its colour and the url it links to (quick links, a carousel's "view all"). */
public class TextWithUrlItem extends TextWithColor {

    String url;

    /**
     * The url is stored as given, unchecked; text and colour go to TextWithColor.
     */
    public TextWithUrlItem(String text, String color, String url) {
        super(text, color);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
