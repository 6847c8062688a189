/*
 * Order detail payload: date, status, payment status and method, loyalty points, pricing totals,
 * consignments and review settings, all read-only through getters.
 */
package com.zenroro.b2b.model.orders.newdetails;

import com.zenroro.b2b.model.review.ReviewConfigData;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private String orderDate;
    private String orderStatus;
    private String paymentStatus;
    private String paymentMethod;
    private String paymentMethodDisplayName;
    /**
     * A primitive double, so a missing value reads as 0.0.
     */
    private double totalLoyaltyPoints;
    private TotalPricingDetails totalPricingDetails;
    /**
     * Starts as an empty list, so an order without consignments yields an empty list rather than
     * null, unless deserialization writes null.
     */
    private List<Consignment> consignments = new ArrayList<>();
    private ReviewConfigData reviewConfig;

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodDisplayName() {
        return paymentMethodDisplayName;
    }

    public double getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public TotalPricingDetails getTotalPricingDetails() {
        return totalPricingDetails;
    }

    public List<Consignment> getConsignments() {
        return consignments;
    }

    public ReviewConfigData getReviewConfig() {
        return reviewConfig;
    }
}
