/*
 * Bag interactor parameters whose request body carries a list of shipping products. The override
 * narrows getRequestBody's return type so the interactor can read the coupon code and products
 * without a cast.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

import java.util.List;

public class BagInteractorParams extends BagRequestAbstract<List<ShippingRequestBody.Product>, BagRequestBodyAbstract<List<ShippingRequestBody.Product>>> {

    @Override
    public BagRequestBodyAbstract<List<ShippingRequestBody.Product>> getRequestBody() {
        return requestBody;
    }
}
