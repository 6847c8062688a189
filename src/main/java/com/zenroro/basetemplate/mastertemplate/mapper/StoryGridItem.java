/*
 * Gson model of a story grid: optional title and subtitle, grid dimensions, and child stories each
 * paired with a key.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.annotations.SerializedName;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;

import java.util.List;

public class StoryGridItem extends BaseMasterItem {

    String type;
    TextWithColor title;
    TextWithColor subtitle;

    /**
     * Filled from the "android" key, or from "tablet" when that key is used instead; column and
     * row stay strings, and StoryGridMapper parses column.
     */
    @SerializedName(value = "android", alternate = ("tablet"))
    ColumnRow android;
    List<StoryWithKey> children;

    public class ColumnRow {
        String column;
        String row;
    }

    public String getType() {
        return type;
    }

    public class StoryWithKey {
        String key;
        BlogStoryItem value;
    }

}
