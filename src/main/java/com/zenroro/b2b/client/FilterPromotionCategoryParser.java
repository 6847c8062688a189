/*
 * Builds a PromotionFilterSubCategory from JSON for the promotion branch of FilterCategoryParser.
 * It copies the scalar fields and hands each element of "filters" back to the Gson context as a
 * FilterCategory, which opens the next level of the filter tree.
 */
package com.zenroro.b2b.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a promotion filter: its value, count and selection, and the filter categories nested under it.
 */
public class FilterPromotionCategoryParser implements JsonDeserializer<PromotionFilterSubCategory> {

    @Override
    public PromotionFilterSubCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        PromotionFilterSubCategory promotion = new PromotionFilterSubCategory();
        promotion.setValue(FilterCategoryParser.getString(object, "value"));
        promotion.setDisplayName(FilterCategoryParser.getString(object, "displayName"));
        if (object.has("count") && !object.get("count").isJsonNull()) {
            promotion.setCount(object.get("count").getAsInt());
        }
        // Promotions carry their selection under "isSelected", while categories use "selected".
        // Count and selection keep the model's defaults when they are absent or null.
        if (object.has("isSelected") && !object.get("isSelected").isJsonNull()) {
            promotion.setSelected(object.get("isSelected").getAsBoolean());
        }
        List<FilterCategory> filters = new ArrayList<>();
        // Without a "filters" array the promotion gets an empty list, so callers can iterate it
        // without a null check.
        if (object.has("filters") && object.get("filters").isJsonArray()) {
            for (JsonElement element : object.getAsJsonArray("filters")) {
                filters.add((FilterCategory) context.deserialize(element, FilterCategory.class));
            }
        }
        promotion.setFilters(filters);
        return promotion;
    }
}
