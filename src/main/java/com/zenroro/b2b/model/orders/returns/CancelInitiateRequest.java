/*
 * Request body for starting cancellation of one item, holding its id, a reason id, a comment and a
 * selected neft id.
 */
package com.zenroro.b2b.model.orders.returns;

import com.google.gson.annotations.SerializedName;

public class CancelInitiateRequest {
    String comment;
    String itemId;
    int reasonId;
    /**
     * Gson writes this field under the JSON key neftId rather than its Java name.
     */
    @SerializedName("neftId")
    String selectedNeftId;

    public CancelInitiateRequest(String comment, String itemId, int reasonId, String selectedNeftId) {
        this.comment = comment;
        this.itemId = itemId;
        this.reasonId = reasonId;
        this.selectedNeftId = selectedNeftId;
    }
}
