/*
 * Typed response wrapper whose data payload is an OrderReturns.
 */
package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;

public class CancelResponse extends BaseResponseModel<OrderReturns> {}
