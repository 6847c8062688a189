/*
 * Typed response wrapper whose data payload is a CancelIntiateData.
 */
package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;

public class CancelIntiateResponse extends BaseResponseModel<CancelIntiateData> {
}
