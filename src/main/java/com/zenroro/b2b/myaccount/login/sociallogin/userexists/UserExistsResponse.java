/*
 * Server answer to the user-exists check: whether the e-mail and whether the mobile number are
 * registered, plus a message. Both flags are primitive booleans, so they stay false unless set.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import com.zenroro.b2b.model.BaseResponseModel;

public class UserExistsResponse extends BaseResponseModel<UserExistsResponse> {
    private boolean emailIdPresent;
    private boolean mobileNumberPresent;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isEmailIdPresent() {
        return emailIdPresent;
    }

    public boolean isMobileNumberPresent() {
        return mobileNumberPresent;
    }
}
