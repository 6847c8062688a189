/*
 * One keyed section of a master response: its key string and its still unparsed JSON value.
 */
package com.zenroro.b2b.mastertemplate.model;

import com.google.gson.JsonElement;

public class MasterResponseItem{
    String key;

    JsonElement value;

    public String getKey() {
        return key;
    }

    public JsonElement getValue() {
        return value;
    }
}
