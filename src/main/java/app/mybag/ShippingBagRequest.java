/*
 * A bag request whose body carries a list of shipping products; getRequestBody returns the
 * inherited body field typed as that list-carrying body.
 */
package app.mybag;

import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

import java.util.List;

public class ShippingBagRequest extends BagRequestAbstract<List<ShippingRequestBody.Product>, BagRequestBodyAbstract<List<ShippingRequestBody.Product>>> {

    @Override
    public BagRequestBodyAbstract<List<ShippingRequestBody.Product>> getRequestBody() {
        return requestBody;
    }
}
