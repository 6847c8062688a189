/*
 * The bag as the server returns it: the body's data is a MyBag extended with the promotions that
 * apply, a message and a coupon's details. It has getters only; nothing here sets its fields.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.promotions.newpromo.model.CouponDetails;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.mybag.MyBag;
import com.zenroro.b2b.model.shipping.Product;

import java.util.List;

public class MyBagResponse extends BaseResponseModel<MyBagResponse.Data> {

    public static class Data extends MyBag {
        private List<Product.Promotion> applicablePromotions;
        private String message;
        private CouponDetails couponDetails;

        public List<Product.Promotion> getApplicablePromotions() {
            return applicablePromotions;
        }

        public String getMessage() {
            return message;
        }

        public CouponDetails getCouponDetails() {
            return couponDetails;
        }
    }
}
