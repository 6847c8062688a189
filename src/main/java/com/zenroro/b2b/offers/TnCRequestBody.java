/*
 * Collects promotion ids in insertion order, keeping duplicates, starting from an empty list.
 */
package com.zenroro.b2b.offers;

import java.util.ArrayList;
import java.util.List;

public class TnCRequestBody {
    private List<String> promotions = new ArrayList<>();

    public void addPromotionsId(String promotionId) {
        promotions.add(promotionId);
    }
}
