/*
 * Request body listing item ids to cancel; the String constructor builds a one-element list, while
 * the List constructor keeps the given list as is.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;
import java.util.List;

public class CancelRequest {
    List<String> cancelItemIds;

    public CancelRequest(String s) {
        cancelItemIds = new ArrayList<>();
        cancelItemIds.add(s);
    }

    public CancelRequest(List<String> stringList) {
        this.cancelItemIds = stringList;
    }
}
