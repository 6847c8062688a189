/*
 * Response wrapper whose payload is an OrderListResponse; it adds no members.
 */
package com.zenroro.b2b.model.orders;

import com.zenroro.b2b.model.BaseResponseModel;

public class OrderList extends BaseResponseModel<OrderListResponse> {
}
