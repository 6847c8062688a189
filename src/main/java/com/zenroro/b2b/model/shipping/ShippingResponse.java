/*
 * Binds BaseResponseModel's type parameter to Data and adds no members of its own.
 */
package com.zenroro.b2b.model.shipping;

import com.zenroro.b2b.model.BaseResponseModel;

public class ShippingResponse extends BaseResponseModel<Data> {
}
