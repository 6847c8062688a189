/*
 * Parcelable holder for a product's color choices: a list of colors, a section title, a title
 * visibility value and the currently selected color. Instances are filled through the setters or
 * rebuilt from a parcel via CREATOR. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ColorSectionVoTransform implements Parcelable {

    public static final Creator<ColorSectionVoTransform> CREATOR = new Creator<ColorSectionVoTransform>() {
        @Override
        public ColorSectionVoTransform createFromParcel(Parcel source) {
            return new ColorSectionVoTransform(source);
        }

        @Override
        public ColorSectionVoTransform[] newArray(int size) {
            return new ColorSectionVoTransform[size];
        }
    };

    /**
     * Starts with an empty list so getColors returns a list for a freshly built instance.
     */
    public ColorSectionVoTransform() {
        colors = new ArrayList<>();
    }

    protected ColorSectionVoTransform(Parcel in) {
        // The read order here (colors, title, titleVisibility, selectedColor) must match the write
        // order in writeToParcel, or fields come back shifted.
        colors = in.createTypedArrayList(ColorVOTransform.CREATOR);
        title = in.readString();
        titleVisibility = in.readInt();
        selectedColor = in.readParcelable(ColorVOTransform.class.getClassLoader());
    }

    public int titleVisibility;
    private String title;
    private List<ColorVOTransform> colors;
    private ColorVOTransform selectedColor;

    public List<ColorVOTransform> getColors() {
        return colors;
    }

    public void setColors(List<ColorVOTransform> colors) {
        this.colors = colors;
    }

    public ColorVOTransform getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(ColorVOTransform selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.colors);
        dest.writeString(this.title);
        dest.writeInt(this.titleVisibility);
        dest.writeParcelable(this.selectedColor, flags);
    }

    /**
     * Returns null when no color is selected instead of throwing.
     */
    public String getColorName() {
        return getSelectedColor() != null ? getSelectedColor().getColorName() : null;
    }
}
