/*
 * Holds one row of the delivery-charges list: a numbered HEADER row or an unnumbered TILE row,
 * with its text.
 */
package com.zenroro.b2b.deliverycharges;

public class DeliveryChargeVOTransform {
    private String countText, text;

    public String getCountText() {
        return countText;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * Both getType and getViewType return the same HEADER or TILE value, and getValue and getCount
     * return text and countText.
     */
    public int getViewType() {
        return type;
    }

    public String getValue() {
        return text;
    }

    public String getCount() {
        return countText;
    }

    public static final int HEADER = 1, TILE = 2;

    private int type;

    public DeliveryChargeVOTransform(String countText, String text, int type) {
        this.countText = countText;
        this.text = text;
        this.type = type;

    }

}
