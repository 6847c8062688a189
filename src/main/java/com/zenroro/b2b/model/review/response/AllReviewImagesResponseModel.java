/*
 * Binds BaseResponseModel to AllReviewImagesResponseData as its payload type and adds no members.
 */
package com.zenroro.b2b.model.review.response;

import com.zenroro.b2b.model.BaseResponseModel;

public class AllReviewImagesResponseModel extends BaseResponseModel<AllReviewImagesResponseData> {
}
