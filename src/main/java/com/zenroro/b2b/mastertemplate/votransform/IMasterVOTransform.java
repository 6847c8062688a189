/*
 * Base value object for the tile transforms in this package. It stores an immutable story index
 * and type plus a mutable position, and it defines the string story-type keys and the integer
 * view-type codes that subclasses return from getViewType. Each subclass here extends the parcel
 * form by calling super.writeToParcel first in writeToParcel and super(in) first in its Parcel
 * constructor, so the base fields always lead the parcel.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMasterVOTransform implements Parcelable {
    public static final String NAV = "nav";
    public static final String NEW_ARR = "new_arr_all";
    public static final String ON_SALE = "on_sale_all";
    public static final String QUICK_LINK = "quicklink";
    public static final String HERO_BANNER = "hero";
    public static final String STORY_2 = "story";
    public static final String CAROUSAL = "scarousal";
    public static final String P_CAROUSAL = "pcarousal";
    public static final String FAV = "fav";

    /**
     * Marks getViewType's return value. Its SOURCE retention means it is dropped before runtime,
     * and it lists no allowed values, so it restricts nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    /**
     * View-type codes returned by getViewType. CarousalTransform and CarousalTransformMaster share
     * CAROUSAL_VIEW, and the numbers are not in declaration order.
     */
    public static final int NAV_TREE_ITEM = 291;
    public static final int NAV_TREE = 292;
    public static final int STORY = 293;
    public static final int TITLE_TEXT = 294;
    public static final int TOP_BAR = 295;
    public static final int BRAND_STORY = 296;
    public static final int EMPTY_SPACE = 297;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int NEW_ARRIVAL = 304;
    public static final int QUICK_LINK_VIEW = 306;
    public static final int CAROUSAL_VIEW = 307;
    public static final int FOOTER_VIEW = 305;


    private final String storyIndex;
    private final String storyType;
    private int position;

    public IMasterVOTransform(String storyIndex, String storyType) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
    }

    /**
     * Default for tiles with no links: it returns null for every index, and subclasses that have
     * targets override it.
     */
    public RedirectionType getRedirectionType(int index) {
        return null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Defaults to STORY, so a subclass that does not override it is treated as a story tile.
     */
    public @ViewType
    int getViewType() {
        return STORY;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order position, storyIndex, storyType must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(position);
        parcel.writeString(storyIndex);
        parcel.writeString(storyType);

    }

    public IMasterVOTransform(Parcel in) {
        position = in.readInt();
        storyIndex = in.readString();
        storyType = in.readString();

    }

    public static final Parcelable.Creator<IMasterVOTransform> CREATOR = new Parcelable.Creator<IMasterVOTransform>() {
        @Override
        public IMasterVOTransform createFromParcel(Parcel in) {
            return new IMasterVOTransform(in);
        }

        @Override
        public IMasterVOTransform[] newArray(int size) {
            return new IMasterVOTransform[size];
        }
    };
}
