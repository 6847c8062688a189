/*
 * The body of a return submission: mode, item id, reason id, free-text comment, address id, fcId
 * and neftId. The constructor sets every field once, and there are no getters, so serialization
 * reads them.
 */
package com.zenroro.b2b.model.request;

public class ReturnRequest {

    String returnMode;
    String itemId;
    int reasonId;
    String comment;
    String addressId;
    String fcId;
    String neftId;

    public ReturnRequest(String returnMode, String itemId, int reasonId, String comment, String addressId,
                         String fcId, String neftId) {
        this.returnMode = returnMode;
        this.itemId = itemId;
        this.reasonId = reasonId;
        this.comment = comment;
        this.addressId = addressId;
        this.fcId = fcId;
        this.neftId = neftId;
    }
}
