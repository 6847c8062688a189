/*
 * Holds the input for one LoginInteractor run: either an OTP login built from a mobile number and
 * OTP details, or a credential login built from a user id and password.
 */
package app.login;

import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

public class LoginRequest {
    private String loginType;
    private String userId;
    private String password;
    private String email;
    private UserExistsRequest.MobileNumber mobileNumber;
    private RegisterRequest.OtpDetails otpDetails;
    private String extra;

    /**
     * OTP form: userId, password and email stay null, so a 605 error without metadata reports a
     * null number.
     */
    public LoginRequest(String loginType, UserExistsRequest.MobileNumber mobileNumber, RegisterRequest.OtpDetails otpDetails) {
        this.loginType = loginType;
        this.mobileNumber = mobileNumber;
        this.otpDetails = otpDetails;
    }

    /**
     * Credential form: platformName is kept in extra and email stays null, so LoginInteractor
     * sends userId.
     */
    public LoginRequest(String loginType, String userId, String password, String platformName) {
        this.loginType = loginType;
        this.userId = userId;
        this.password = password;
        this.extra = platformName;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginType() {
        return loginType;
    }

    public UserExistsRequest.MobileNumber getMobileNumber() {
        return mobileNumber;
    }

    public RegisterRequest.OtpDetails getOtpDetails() {
        return otpDetails;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }
}
