/*
 * Holds an order id and a rating that Gson reads and writes under the keys orderId and rating; the
 * no-argument constructor leaves the id null and the rating 0.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business;

import com.google.gson.annotations.SerializedName;

public class OrderConfirmationRating {
    @SerializedName("orderId")
    String orderId;
    @SerializedName("rating")
    int rating = 0;

    public OrderConfirmationRating() {

    }

    public OrderConfirmationRating(String orderId, int rating) {
        this.orderId = orderId;
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }
}
