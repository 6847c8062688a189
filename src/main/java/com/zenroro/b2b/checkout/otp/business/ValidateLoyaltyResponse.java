/*
 * Response model whose payload wraps a single boolean field named data.
 */
package com.zenroro.b2b.checkout.otp.business;

import com.zenroro.b2b.model.BaseResponseModel;

public class ValidateLoyaltyResponse extends BaseResponseModel<ValidateLoyaltyResponse.Data> {
    class Data {
        boolean data;
    }
}
