/*
 * Turns the JSON object of a NEFT response's data into a ReturnNeftResponse.Data whose response
 * field is a map from each account id to its ReturnNeftRequest.
 */
package com.zenroro.b2b.returns.business;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Reads the data of a NEFT response: an object that maps each saved account's id to its details.
 */
public class ReturnNeftAdapter implements JsonDeserializer<ReturnNeftResponse.Data> {

    /**
     * The TypeToken keeps the generic key and value types, which a plain HashMap.class would lose.
     * The values then deserialize as ReturnNeftRequest.
     */
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, ReturnNeftRequest>>() {
    }.getType();

    @Override
    public ReturnNeftResponse.Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ReturnNeftResponse.Data data = new ReturnNeftResponse.Data();
        // Going through the context means any adapters registered for ReturnNeftRequest also apply
        // to each value.
        data.response = context.deserialize(json, MAP_TYPE);
        return data;
    }
}
