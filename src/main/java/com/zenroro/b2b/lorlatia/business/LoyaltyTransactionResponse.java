/*
 * Paged loyalty-transaction response: Data holds the paging counts and a list of Content rows,
 * each with int earned, burnt and balance points.
 */
package com.zenroro.b2b.lorlatia.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class LoyaltyTransactionResponse extends BaseResponseModel<LoyaltyTransactionResponse.Data> {

    /**
     * This is not the parcelable business Data class; inside this file the simple name means this
     * nested class.
     */
    public static class Data {
        public int pageNumber;
        public int totalPages;
        public int totalElements;
        public List<Content> content;
    }

    public static class Content {
        public String billingDate;
        public String purchasedFrom;
        public int loyaltyEarned;
        public int loyaltyBurnt;
        public int loyaltyBalance;
        public String orderId;
        public boolean pointsOnHold;
    }
}
