/*
 * Turns listing-request JSON into a Filters object made of the newArrivals and onSale flags, a map
 * from each filterBy key to its values, and the articleType list. Each value is classified by its
 * shape, so one key's list may hold strings, PriceRangeString objects and PromotionFilter objects
 * side by side, which is why the map uses raw Lists.
 */
package com.zenroro.b2b.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the filters of a listing request: each "filterBy" list holds plain values, price ranges (min/max) or
 * promotion filters.
 */
public class StyleFilterRequestParser implements JsonDeserializer<Filters> {

    @Override
    public Filters deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        HashMap<String, List> filterBy = new HashMap<>();
        if (object.has("filterBy") && object.get("filterBy").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("filterBy").entrySet()) {
                // A key whose value is not an array still gets an entry, with an empty list.
                List values = new ArrayList();
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        // Example: {"brand":["A",5],"price":[{"min":"100","max":"500"}]} maps
                        // brand to ["A","5"] and price to one PriceRangeString. An object without
                        // "min" becomes a PromotionFilter.
                        if (!element.isJsonObject()) {
                            values.add(element.getAsString());
                        } else if (element.getAsJsonObject().has("min")) {
                            values.add(context.deserialize(element, PriceRangeString.class));
                        } else {
                            values.add(context.deserialize(element, PromotionFilter.class));
                        }
                    }
                }
                filterBy.put(entry.getKey(), values);
            }
        }
        Filters filters = new Filters(getBoolean(object, "newArrivals"), getBoolean(object, "onSale"), filterBy);
        List<String> articleType = new ArrayList<>();
        // A missing articleType gives an empty list rather than null.
        if (object.has("articleType") && object.get("articleType").isJsonArray()) {
            for (JsonElement element : object.getAsJsonArray("articleType")) {
                articleType.add(element.getAsString());
            }
        }
        filters.setArticleType(articleType);
        return filters;
    }

    /**
     * Missing keys and JSON null read as false rather than failing.
     */
    private static boolean getBoolean(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }
}
