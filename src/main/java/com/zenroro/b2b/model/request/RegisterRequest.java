/*
 * Bundles the data a registration sends: OTP session details and the user's profile, plus account
 * fields that start as null or, for registeredWith, as "MBO". Within this class only the
 * constructor assigns fields, so every outer field except otpDetails and userDetails keeps its
 * declared default.
 */
package com.zenroro.b2b.model.request;

import com.zenroro.b2b.model.myaccount.Email;
import com.zenroro.b2b.model.myaccount.MobileNumber;

import java.util.List;

public class RegisterRequest {
    private Object address = null;
    private Object preferences = null;
    private Object baseList = null;
    /**
     * This field is separate from UserDetails.countryCallingCode; nothing here copies one into the
     * other, so this one stays null.
     */
    private String countryCallingCode;
    private Object settings = null;
    /**
     * This is the only outer field with a non-null default, and it has no setter, so every
     * instance holds this value.
     */
    private String registeredWith = "MBO";
    private List<MobileNumber> mobileNumbers;
    private String isEmailVerified;
    private List<Email> emails;
    private Object image = null;
    private Object cart = null;
    private Object favourites = null;
    private Object anniversaries = null;
    private OtpDetails otpDetails;
    /**
     * Unlike the other outer fields, this one is public, so callers can read the user details back
     * through its getters for email, mobile number and social login.
     */
    public UserDetails userDetails;
    private Object attachedWith = null;

    public RegisterRequest(OtpDetails otpDetails,
                           UserDetails userDetails) {
        this.otpDetails = otpDetails;
        this.userDetails = userDetails;
    }

    /**
     * Holds the OTP session ID and pass phrase; both are fixed at construction and have no
     * getters.
     */
    public static class OtpDetails {
        private String sessionID;
        private String passPhrase;

        public OtpDetails(String sessionID, String passPhrase) {
            this.sessionID = sessionID;
            this.passPhrase = passPhrase;
        }
    }

    public static class UserDetails {
        private String firstName;
        private String lastName;
        private String gender;
        private String password;
        private String countryCallingCode;
        private String emailId;
        private String mobileNumber;
        private String userType;
        private String middleName;
        private boolean isMobileNumberVerified;
        private String socialIdentityProvider;
        private String socialToken;
        private boolean isEmailVerified;


        /**
         * The base constructor leaves socialToken and socialIdentityProvider null and
         * isEmailVerified false.
         */
        public UserDetails(String firstName, String middleName, String lastName, String emailId, String gender,
                           boolean isMobileNumberVerified, String countryCallingCode,
                           String password, String userType, String mobileNumber) {
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.emailId = emailId;
            this.gender = gender;
            this.isMobileNumberVerified = isMobileNumberVerified;
            this.countryCallingCode = countryCallingCode;
            this.password = password;
            this.userType = userType;
            this.mobileNumber = mobileNumber;
        }

        /**
         * Sets the ten base fields through the shorter constructor first, then adds the social
         * token, its identity provider and the email-verified flag.
         */
        public UserDetails(String firstName, String middleName, String lastName, String emailId, String gender,
                           boolean isMobileNumberVerified, String countryCallingCode,
                           String password, String userType, String mobileNumber, String socialToken, String socialIdentityProvider, boolean isEmailVerified) {
            this(firstName, middleName, lastName, emailId, gender, isMobileNumberVerified, countryCallingCode, password, userType, mobileNumber);
            this.socialToken = socialToken;
            this.socialIdentityProvider = socialIdentityProvider;
            this.isEmailVerified = isEmailVerified;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSocialIdentityProvider() {
            return socialIdentityProvider;
        }

        public String getSocialToken() {
            return socialToken;
        }
    }
}
