/*
 * Gson response wrapper holding a success flag and an untyped data payload.
 */
package com.zenroro.b2b.model;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("status")
    public boolean status;

    @SerializedName("data")
    public Object data;

}
