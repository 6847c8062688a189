/*
 * Mutable bag of inputs for one OTP request. The request type selects which branch
 * OtpInteractor.process runs and which fields it reads. The presenter's retry changes the type on
 * the same instance and reloads it, so values from the last request stay set.
 */
package com.zenroro.b2b.checkout.otp.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OtpInteractorParams {
    /**
     * Written by setAmount and read by getAmout; sent only with VALIDATE_OTP.
     */
    private double amout;
    private String email;
    private String otp;
    private String phone;
    /**
     * Defaults to 0, which matches none of the constants below, so the interactor makes no call.
     */
    private int requestType;
    private String walletName;
    private boolean isResend;
    private boolean isUserUnverified;
    private boolean showPassword;
    private boolean isSignUp;
    /**
     * The typed OTP for loyalty validation; regular validation uses otp instead.
     */
    private String passPhrase;
    /**
     * Used by resend only when the interactor has no earlier result to take the session ID from.
     */
    private String loyaltySessionID;
    private boolean isSocialType;
    /**
     * Value from the GENERATE_OTP response, sent back on VALIDATE_OTP.
     */
    private String state;

    /**
     * Codes 1 and 2 are the regular flow and 3 to 5 the loyalty flow. checkSuccess treats only 1
     * and 2 as regular.
     */
    public static final int GENERATE_OTP = 1;
    public static final int VALIDATE_OTP = 2;
    public static final int GENERATE_OTP_LOYALTY = 3;
    public static final int VALIDATE_LOYALTY_OTP = 4;
    public static final int RESEND_LOYALTY_OTP = 5;

    /**
     * Source retention means the annotation is discarded at compile time and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestTypes {
    }

    public void setOtp(String str) {
        otp = str;
    }

    public void setWalletName(String str) {
        walletName = str;
    }

    public double getAmout() {
        return amout;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String str) {
        email = str;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int i) {
        requestType = i;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWalletName() {
        return this.walletName;
    }

    public void setAmount(double d) {
        amout = d;
    }

    public boolean isResend() {
        return isResend;
    }

    public void setIsResend(boolean z) {
        isResend = z;
    }

    public void setIsUnverifiedUser(boolean userUnverified) {
        isUserUnverified = userUnverified;
    }

    public boolean isUserUnverified() {
        return isUserUnverified;
    }

    public boolean showPassword() {
        return showPassword;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    /**
     * Chooses between the sign-up and regular endpoints for loyalty generate and resend.
     */
    public boolean isSignUp() {
        return isSignUp;
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getLoyaltySessionID() {
        return loyaltySessionID;
    }

    public void setLoyaltySessionID(String loyaltySessionID) {
        this.loyaltySessionID = loyaltySessionID;
    }

    public boolean isSocialType() {
        return isSocialType;
    }

    public void setSocialType(boolean socialType) {
        isSocialType = socialType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
