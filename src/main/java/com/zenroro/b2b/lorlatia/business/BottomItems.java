/*
 * Immutable holder pairing a header string, an int image value and a description; all three are
 * fixed in the constructor and only read back through getters.
 */
package com.zenroro.b2b.lorlatia.business;

public class BottomItems {
    private String headerText;
    private int image;
    private String descriptionText;

    public BottomItems(String text, int icon, String description) {
        this.headerText = text;
        this.image = icon;
        this.descriptionText = description;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getImage() {
        return image;
    }
}
