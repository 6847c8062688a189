package com.zenroro.b2b.pdp.velbevo;

/**
 * A cell of the fit guide's size chart: the text it shows (a measurement's name or value) and its background
 * colour (headers and values differ).
 */
public class VelbeVoCellVO {

    private final String value;
    private int backgroundColor;

    public VelbeVoCellVO(String value, int backgroundColor) {
        this.value = value;
        this.backgroundColor = backgroundColor;
    }

    public String getValue() {
        return value;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return value;
    }
}
