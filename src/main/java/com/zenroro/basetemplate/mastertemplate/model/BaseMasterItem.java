/*
 * Base for layout items, holding a width as text and an identity string.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class BaseMasterItem {

    public String width;
    public String identity;

    public String getIdentity() {
        return identity;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Width on a 12-column scale: "6" gives 6, while null, empty or non-numeric text such as "abc"
     * gives the full 12.
     */
    public int getWidthAsInt() {
        try {
            if (width == null || width.length() == 0) {
                return 12;
            }
            else{
                return Integer.parseInt(this.width);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 12;
    }
}
