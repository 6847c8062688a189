/*
 * Payload model: a list of delivery-charge entries, each a main text plus optional secondary
 * texts.
 */
package com.zenroro.b2b.deliverycharges.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class DeliveryChargesResponse extends BaseResponseModel<List<DeliveryChargesResponse.Data>> {

    public static final class Data {
        public String mainText;
        public String[] secondaryText;
    }
}
