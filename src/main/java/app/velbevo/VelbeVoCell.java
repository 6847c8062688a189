package app.velbevo;

/**
 * A cell of the fit guide's size chart: the text it shows (a measurement's name or value) and its background
 * colour (the header cells and the values differ).
 */
public class VelbeVoCell {

    private final String value;
    private int backgroundColor;

    public VelbeVoCell(String value, int backgroundColor) {
        this.value = value;
        this.backgroundColor = backgroundColor;
    }

    public String getValue() {
        return value;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The colour is the only mutable part of a cell.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns the shown text, which is null when the cell was built with null.
     */
    @Override
    public String toString() {
        return value;
    }
}
