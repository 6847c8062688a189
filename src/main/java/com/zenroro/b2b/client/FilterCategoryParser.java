/*
 * Builds a FilterCategory from JSON by hand, because its list mixes two kinds of sub category that
 * one plain mapping could not tell apart. Scalar fields are copied one by one, and each list
 * element goes back to the Gson context as either PromotionFilterSubCategory or FilterItem. If
 * FilterPromotionCategoryParser is registered for promotions, it reads their nested categories
 * through this class again, so the two recurse down the filter tree.
 */
package com.zenroro.b2b.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a filter category: its sub categories are promotions (they carry nested "filters") or plain filter items.
 */
public class FilterCategoryParser implements JsonDeserializer<FilterCategory> {

    @Override
    public FilterCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        FilterCategory category = new FilterCategory();
        category.setFilterType(getString(object, "filterType"));
        category.setDisplayName(getString(object, "displayName"));
        category.setDisplayType(getString(object, "displayType"));
        // displayOrder and selected are set only when present and not JSON null, so otherwise the
        // model's own defaults stay.
        if (object.has("displayOrder") && !object.get("displayOrder").isJsonNull()) {
            category.setDisplayOrder(object.get("displayOrder").getAsInt());
        }
        if (object.has("selected") && !object.get("selected").isJsonNull()) {
            category.setSelected(object.get("selected").getAsBoolean());
        }
        List<FilterSubCategoryBase> list = new ArrayList<>();
        // A missing or non-array list still gives an empty list, never null.
        if (object.has("list") && object.get("list").isJsonArray()) {
            for (JsonElement element : object.getAsJsonArray("list")) {
                // Only an object with a "filters" key counts as a promotion. Anything else,
                // including a non-object element, is read as a FilterItem.
                if (element.isJsonObject() && element.getAsJsonObject().has("filters")) {
                    list.add((FilterSubCategoryBase) context.deserialize(element, PromotionFilterSubCategory.class));
                } else {
                    list.add((FilterSubCategoryBase) context.deserialize(element, FilterItem.class));
                }
            }
        }
        category.setList(list);
        return category;
    }

    /**
     * Returns null for a missing key or JSON null. A number or boolean comes back as its text,
     * e.g. 3 gives "3".
     */
    static String getString(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
