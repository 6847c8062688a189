/*
 * Holds two integer limits. The JSON key default is a Java keyword, so Gson's SerializedName maps
 * it onto the field _default.
 */
package com.zenroro.b2b.model.style;

import com.google.gson.annotations.SerializedName;

public class Quantity {

    @SerializedName("default")
    public int _default;
    public int maximum;

    public int getDefault() {
        return _default;
    }

    public int getMaximum() {
        return maximum;
    }
}
