/*
 * Response type for exchange initiation; it adds nothing to what BaseResponseModel holds.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import com.zenroro.b2b.model.BaseResponseModel;

public class ExchangeInitiateResponse extends BaseResponseModel {
}
