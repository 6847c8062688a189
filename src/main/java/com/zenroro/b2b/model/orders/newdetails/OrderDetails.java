/*
 * Response wrapper whose payload is the order detail Data; it adds no members.
 */
package com.zenroro.b2b.model.orders.newdetails;

import com.zenroro.b2b.model.BaseResponseModel;

public class OrderDetails extends BaseResponseModel<Data> {
}
