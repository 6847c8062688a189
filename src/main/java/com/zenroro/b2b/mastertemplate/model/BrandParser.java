/*
 * Gson deserializer for MasterResponseItem, plus the string keys that name the sections of a brand
 * page response. deserialize takes each JSON element as an object and reads its "key" member.
 * getBrandClass maps a section key to the Java class its value would be read as.
 */
package com.zenroro.b2b.mastertemplate.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BrandParser implements JsonDeserializer<MasterResponseItem> {

    public static final String LEFT_NAV = "leftNav";

    public static final String TOP_BAR = "topBar";
    public static final String BRAND_ID = "brandId";

    public static final String PAGE_TITLE = "pageTitle";

    public static final String TRENDING_TITLE = "trendingTitle";

    public static final String BRAND_NEW_ARRIVAL = "NewArrival";

    public static final String PRIMARY_STORY = "primaryStories";
    public static final String SECONDARY_STORY = "secondaryStories";

    public static final String PREFIX_URL = "url_prefix";

    public static final String LOOK_CAROUSEL_COLOR = "carousel";

    public static final String LOOK_CAROUSEL = "looks";

    public static final String HERO_BANNER = "heroBanner";
    public static final String BRAND_STORY = "brandStory";



    /**
     * Builds a new one-entry map on each call. Only BRAND_ID resolves to String.class; any other
     * key, including an unknown one, falls through to Void.class.
     */
    private Class getBrandClass(@NonNull String key) {
        Map<String, Class> brandClassMap = new HashMap<>();

        brandClassMap.put(BRAND_ID, String.class);

        if (brandClassMap.containsKey(key)) return brandClassMap.get(key);
        return Void.class;
    }

    @Override
    public MasterResponseItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException{
        Gson gson = new Gson();

        MasterResponseItem responseItem = new MasterResponseItem();

        // Only the key is read; the returned item is left empty.
        String key = json.getAsJsonObject().get("key").getAsString();



        return responseItem;
    }


}
