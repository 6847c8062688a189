/*
 * Request body for the user-exists check: an e-mail address and a mobile number with its country
 * calling code. UserExistsPresenter tells a phone lookup from an e-mail lookup by an empty e-mail
 * or a null mobile object.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

public class UserExistsRequest {
    private String emailId;
    private MobileNumber mobileNumber;

    public UserExistsRequest(String emailId, MobileNumber mobileObject) {
        this.emailId = emailId;
        this.mobileNumber = mobileObject;
    }

    public String getEmailId() {
        return emailId;
    }

    public MobileNumber getMobileObject() {
        return mobileNumber;
    }

    /**
     * Keeps the country code and the number separately, but only the number has a getter.
     */
    public static class MobileNumber {
        private String countryCallingCode;
        private String mobileNumber;

        public MobileNumber(String countryCallingCode, String mobileNumber) {
            this.countryCallingCode = countryCallingCode;
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
