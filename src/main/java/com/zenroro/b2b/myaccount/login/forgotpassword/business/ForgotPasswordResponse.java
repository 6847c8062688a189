/*
 * Response model whose payload is a String, returned unchanged from the base model's getData.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword.business;

import com.zenroro.b2b.model.BaseResponseModel;

public class ForgotPasswordResponse extends BaseResponseModel<String> {


    @Override
    public String getData() {
        return super.getData();
    }
}
