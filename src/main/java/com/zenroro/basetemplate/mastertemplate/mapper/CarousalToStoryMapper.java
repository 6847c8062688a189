/*
 * Turns a carousel JSON value into a list of story transforms. Each array entry's nested "value"
 * goes through the inherited story mapping, and each kept story is numbered by its place in the
 * array.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;
import java.util.List;

public class CarousalToStoryMapper extends BlogStoryMapper {

    public CarousalToStoryMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }

    /**
     * When the value is an array, each element must be a JSON object. Entries whose map returns
     * null are dropped but still advance the counter. For example, with three entries where the
     * second fails, the list holds stories at positions 1 and 3.
     */
    @Override
    public List<BlogStoryTransform> mapList(JsonElement value) {
        List<BlogStoryTransform> list = new ArrayList<>();
        if (value.isJsonArray()) {
            JsonArray jsonElements = value.getAsJsonArray();
            BlogStoryTransform storyTransform;
            int i = 1;
            for (JsonElement element : jsonElements) {
                JsonElement object = element.getAsJsonObject().get("value");
                storyTransform = map(object);
                if (storyTransform != null) {
                    storyTransform.setPosition(i);
                    list.add(storyTransform);
                }
                i++;
            }
        } else {
            // A non-array value is mapped as one story, and setPosition is not called for it.
            BlogStoryTransform storyTransform = map(value);
            if (storyTransform != null) list.add(storyTransform);
        }
        return list;
    }

}
