/*
 * Holds a product information page (title, sections, colour, backdrop path) or a menu entry
 * (title, icon), and moves between screens as a Parcelable. The adapter puts a list of these in a
 * Bundle. The receiving side rebuilds each one through CREATOR, which reads the fields back in the
 * order writeToParcel wrote them. Sections are nested ProductSubInfoVOTransform objects that
 * travel inside the same parcel.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of product information (e.g. "Product Details", "Look & Care"): its title, colour, backdrop image and its
 * sections. The account home uses the same item for its menu entries (a title and an icon).
 */
public class ProductInfoVOTransform implements Parcelable {

    private String title;
    /**
     * Starts as an empty list, so a menu entry that never calls init() still iterates no sections.
     */
    private List<ProductSubInfoVOTransform> productSubInfos = new ArrayList<>();
    private int color;
    private String backdropPath;
    /**
     * Stays 0 unless the two-argument constructor sets it. The adapter treats 0 as no icon.
     */
    private int icon;

    public ProductInfoVOTransform() {
    }

    public ProductInfoVOTransform(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * Stores the caller's list reference itself. The icon is left as it was, so a page built this
     * way keeps icon 0.
     */
    public void init(String title, List<ProductSubInfoVOTransform> productSubInfos, int color, String backdropPath) {
        this.title = title;
        this.productSubInfos = productSubInfos;
        this.color = color;
        this.backdropPath = backdropPath;
    }

    /**
     * The read order must match writeToParcel exactly (title, sections, colour, backdrop, icon).
     * Swapping any two reads would shift every value after them.
     */
    protected ProductInfoVOTransform(Parcel in) {
        title = in.readString();
        // Rebuilds each section through the nested CREATOR, matching the writeTypedList call in
        // writeToParcel.
        productSubInfos = in.createTypedArrayList(ProductSubInfoVOTransform.CREATOR);
        color = in.readInt();
        backdropPath = in.readString();
        icon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(productSubInfos);
        dest.writeInt(color);
        dest.writeString(backdropPath);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle read this type through this static CREATOR field.
     */
    public static final Creator<ProductInfoVOTransform> CREATOR = new Creator<ProductInfoVOTransform>() {
        @Override
        public ProductInfoVOTransform createFromParcel(Parcel in) {
            return new ProductInfoVOTransform(in);
        }

        @Override
        public ProductInfoVOTransform[] newArray(int size) {
            return new ProductInfoVOTransform[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<ProductSubInfoVOTransform> getProductSubInfos() {
        return productSubInfos;
    }

    public int getColor() {
        return color;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public int getIcon() {
        return icon;
    }

    /** One section of a page: its optional sub title and its text. */
    public static class ProductSubInfoVOTransform implements Parcelable {

        /**
         * A View visibility constant. ProductInfoItemView passes it straight to setVisibility on
         * the sub-title row.
         */
        private final int titleVisibility;
        private final String description;
        private final String subTitle;

        public ProductSubInfoVOTransform(int titleVisibility, String description, String subTitle) {
            this.titleVisibility = titleVisibility;
            this.description = description;
            this.subTitle = subTitle;
        }

        /**
         * Reads in the same order as writeToParcel below: visibility, then description, then
         * sub-title.
         */
        protected ProductSubInfoVOTransform(Parcel in) {
            titleVisibility = in.readInt();
            description = in.readString();
            subTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(titleVisibility);
            dest.writeString(description);
            dest.writeString(subTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProductSubInfoVOTransform> CREATOR = new Creator<ProductSubInfoVOTransform>() {
            @Override
            public ProductSubInfoVOTransform createFromParcel(Parcel in) {
                return new ProductSubInfoVOTransform(in);
            }

            @Override
            public ProductSubInfoVOTransform[] newArray(int size) {
                return new ProductSubInfoVOTransform[size];
            }
        };

        public int getTitleVisibility() {
            return titleVisibility;
        }

        public String getDescription() {
            return description;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
