/*
 * Turns a loaded color record into a parcelable view model for one color swatch tile. init parses
 * the hex code into an int color and chooses between a remote swatch image and a plain colored dot
 * from the swatch type. It also resets status to 4. Both the constructor and setColor run init, so
 * reusing an instance overwrites every field init sets. The parcel carries colorCode, status,
 * styleId, colorName and colorImage, written and read back in that order.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.sacnandshop.productloader.Color;

public class ColorVOTransform implements Parcelable {

    public int swatchImageVisibility;
    private int status;
    private String styleId;
    private int colorCode;
    private String colorImage;
    private String colorName;

    protected ColorVOTransform(Parcel in) {
        this.colorCode = in.readInt();
        this.status = in.readInt();
        this.styleId = in.readString();
        this.colorName = in.readString();
        this.colorImage = in.readString();
    }


    public ColorVOTransform(Color color) {
        init(color);
    }

    public static final Creator<ColorVOTransform> CREATOR = new Creator<ColorVOTransform>() {
        @Override
        public ColorVOTransform createFromParcel(Parcel source) {
            return new ColorVOTransform(source);
        }

        @Override
        public ColorVOTransform[] newArray(int size) {
            return new ColorVOTransform[size];
        }
    };

    /**
     * Any parse failure, including a malformed or missing hex string, is caught and yields
     * 0xFFFFFF instead of throwing; a valid "#FF0000" gives 0xFFFF0000.
     */
    private int getColorCode(String color) {
        try {
            return android.graphics.Color.parseColor(color);
        } catch (Exception e) {
            return 0xFFFFFF;
        }
    }

    private void init(Color color) {
        colorCode = getColorCode(color.hexCode);
        // Only the exact swatch type "swatch_image" keeps the remote image and makes the image
        // view visible; a null or any other type stores a fixed string and hides the view.
        if (color.swatchType != null && color.swatchType.equals("swatch_image")) {
            colorImage = color.swatchImage;
            swatchImageVisibility = View.VISIBLE;
        } else {
            colorImage = "d";
            swatchImageVisibility = View.GONE;
        }
        // Status is reset to 4 on every init, which ColorsAdapter treats as the normal-size,
        // clickable tile state.
        this.status = 4;
        this.styleId = color.styleId;
        this.colorName = color.colorName;
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getColorImage() {
        return colorImage;
    }

    public int getStatus() {
        return status;
    }

    public void setColor(Color color) {
        init(color);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColorName() {
        return colorName;
    }

    public String getStyleId() {
        return styleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.colorCode);
        dest.writeInt(this.status);
        dest.writeString(this.styleId);
        dest.writeString(this.colorName);
        dest.writeString(this.colorImage);
    }
}
