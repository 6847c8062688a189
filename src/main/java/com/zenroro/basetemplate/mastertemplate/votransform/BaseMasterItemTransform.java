/*
 * Forms the shared base for items shown in the master template. Each item carries its story index,
 * story type, identity, width, section index, position, a Rect and a padding setting. getViewType
 * returns an int code that tells the kinds of item apart, and each subclass in this package
 * overrides it. The parcel constructor and writeToParcel use one fixed field order, and each
 * subclass here extends it by calling super first and then adding its own fields. getWidthAsInt
 * turns the width string into a span, and uses 12 when the string cannot be used.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseMasterItemTransform implements Parcelable {

    /**
     * The String constants are text keys, and the int constants are view-type codes. Subclasses
     * here return some of the codes from getViewType, for example 310, 311, 321 and 322.
     */
    public static final String HERO_BANNER = "hero";
    public static final int TOP_BAR = 295;
    public static final String FAV = "fav";
    public static final String STORY_2 = "story";
    public static final String NAV = "mnav";
    public static final int STORY = 293;
    public static final int TITLE_TEXT = 294;
    public static final int NAV_TREE_ITEM = 291;
    public static final int NAV_TREE = 292;
    public static final String STORY_VIEW = "base_story";
    public static final String BASE_QUICK_LINK = "ql";
    public static final int EMPTY_SPACE = 297;
    public static final int BRAND_STORY = 296;
    public static final String QUICK_LINK = "quicklink";
    public static final String VIDEO = "video";
    public static final int BASE_TITLE_AND_SUBTITLE = 310;
    public static final int BASE_QUICK_LINK_VIEW = 311;
    public static final int FOOTER_VIEW = 305;
    public static final int BASE_TITLE_TEXT = 309;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int QUICK_LINK_VIEW = 306;
    public static final int CAROUSAL_VIEW = 307;
    public static final String CAROUSAL = "scar";
    public static final String NEW_ARR = "new_arr_all";
    public static final int NEW_ARRIVAL = 304;
    public static final String ON_SALE = "on_sale_all";
    public static final String P_CAROUSAL = "pcar";
    public static final int BASE_STORY_GRID_VIEW = 320;
    public static final int BASE_GENERIC_TEXT_VIEW = 323;
    public static final int BASE_SECTION_VIEW = 312;
    /**
     * getWidthAsInt falls back to this value when width is missing or is not a number.
     */
    public static final int DEFAULT_SPAN_WIDTH = 12;
    public static final int DEFAULT_COLUMN_COUNT = 2;
    public static final String BLOG_STORY = "bstory";
    public static final int BASE_BLOG_STORY_VIEW = 321;
    public static final int BASE_BLOG_HEADING_VIEW = 322;
    public static final int BASE_PARA_TEXT_VIEW = 313;
    public static final int PADDING_VIEW = 324;
    public static final int BASE_PRODUCT_CAROUSEL_VIEW = 325;
    private String storyIndex;
    private String storyType;
    private String identity;
    private String width;
    private String sectionIndex;
    private int position;
    /**
     * rect is not written to the parcel, so it is null after an item is unparcelled.
     */
    private Rect rect;
    private int paddingConfig;


    /**
     * Marker annotation with source retention and no members. It is discarded at compile time and
     * does no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    public BaseMasterItemTransform(String storyIndex, String storyType, String width, String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.width = width;
        this.identity = identity;
        // sectionIndex starts at "0" in both string constructors. It can be changed later through
        // setSectionIndex.
        this.sectionIndex = "0";

    }

    /**
     * This constructor leaves width null, so getWidthAsInt returns DEFAULT_SPAN_WIDTH (12) until
     * setWidth is called.
     */
    public BaseMasterItemTransform(String storyIndex, String storyType, String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.identity = identity;
        this.sectionIndex = "0";
    }

    public int getViewType() {
        // Gives the default code STORY (293). Every subclass in this package overrides this
        // method.
        return STORY;
    }


    public String getWidth() {
        return width;
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public String getIdentity() {
        return identity;
    }

    public RedirectionType getRedirectionType(int requiredIndex) {
        // The base item has no redirection. BaseQuickLinkTransform overrides this to pick an entry
        // from its list.
        return null;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * Examples: "6" gives 6, while null or "" gives 12. "abc" throws NumberFormatException and
     * also gives 12, and so does " 6", because Integer.parseInt does not trim spaces. "-3" gives
     * -3, since no range is checked.
     */
    public int getWidthAsInt() {
        int w = DEFAULT_SPAN_WIDTH;
        if (width != null && width.length() != 0) {
            try {
                w = Integer.parseInt(width);
            } catch (NumberFormatException e) {
                // not a number: keep the default span width
            }
        }
        return w;
    }

    /**
     * The read order here must mirror writeToParcel exactly: position, storyIndex, storyType,
     * identity, width, paddingConfig, sectionIndex. Subclasses call this first and then read their
     * own fields.
     */
    public BaseMasterItemTransform(Parcel in) {
        position = in.readInt();
        storyIndex = in.readString();
        storyType = in.readString();
        identity = in.readString();
        width = in.readString();
        paddingConfig = in.readInt();
        sectionIndex = in.readString();
    }

    /**
     * Rebuilds only the base fields. Each subclass here declares its own CREATOR, which builds the
     * subclass from the same stream.
     */
    public static final Creator<BaseMasterItemTransform> CREATOR = new Creator<BaseMasterItemTransform>() {
        @Override
        public BaseMasterItemTransform createFromParcel(Parcel in) {
            return new BaseMasterItemTransform(in);
        }

        @Override
        public BaseMasterItemTransform[] newArray(int size) {
            return new BaseMasterItemTransform[size];
        }
    };

    public int getPaddingConfig() {
        return paddingConfig;
    }

    public void setPaddingConfig(int paddingConfig) {
        this.paddingConfig = paddingConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(storyIndex);
        dest.writeString(storyType);
        dest.writeString(identity);
        dest.writeString(width);
        dest.writeInt(paddingConfig);
        dest.writeString(sectionIndex);
    }


}
