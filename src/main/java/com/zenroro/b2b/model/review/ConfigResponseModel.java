/*
 * A response wrapper whose payload type is ReviewConfigData, set by the type argument of
 * BaseResponseModel.
 */
package com.zenroro.b2b.model.review;

import com.zenroro.b2b.model.BaseResponseModel;

public class ConfigResponseModel extends BaseResponseModel<ReviewConfigData> {
}
