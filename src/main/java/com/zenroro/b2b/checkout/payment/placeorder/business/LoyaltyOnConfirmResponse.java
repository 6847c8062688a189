/*
 * Response model whose payload is a list of per-brand loyalty results, each giving earned points,
 * loyalty value and total points as doubles read through getters.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class LoyaltyOnConfirmResponse extends BaseResponseModel<List<LoyaltyOnConfirmResponse.Data>> {

    public class Data {

        public String getBrand() {
            return brand;
        }

        public double getEarnedPoints() {
            return earnedPoints;
        }

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public double getTotalPoints() {
            return totalPoints;
        }

        private String brand;
        private double earnedPoints;
        private double loyaltyValue;
        private double totalPoints;
    }
}
