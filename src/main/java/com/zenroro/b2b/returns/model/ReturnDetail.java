/*
 * Holds one item's return choices, with fcId and neft kept as given and the address id wrapped in
 * a map.
 */
package com.zenroro.b2b.returns.model;

import java.util.HashMap;

public class ReturnDetail {
    String itemId;
    int reasonId;
    String comment;
    String returnMode;
    String fcId;
    HashMap<String,String> address;
    String neft;

    public ReturnDetail(String itemId, int reasonId, String comment, String returnMode, String fcId, String addressId, String neft) {
        this.itemId = itemId;
        this.reasonId = reasonId;
        this.comment = comment;
        this.returnMode = returnMode;
        this.fcId = fcId;
        // The address is sent as a map whose only key is addressId, sized for that one entry.
        this.address= new HashMap<>(1);
        this.address.put("addressId",addressId);
        this.neft = neft;
    }
}
