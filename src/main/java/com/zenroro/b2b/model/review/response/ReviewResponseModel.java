/*
 * Binds BaseResponseModel to ReviewResponseData as its payload type and adds no members.
 */
package com.zenroro.b2b.model.review.response;

import com.zenroro.b2b.model.BaseResponseModel;

public class ReviewResponseModel extends BaseResponseModel<ReviewResponseData> {
}
