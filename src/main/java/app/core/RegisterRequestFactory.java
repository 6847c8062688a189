/*
 * Builds a RegisterRequest from sign-up values. OTP details are attached only when both the OTP id
 * and code are present. The user is created as a social user when both social fields are present,
 * or as an end user otherwise. The country code and the unverified flag are fixed values.
 */
package app.core;

import com.zenroro.b2b.model.myaccount.Email;
import com.zenroro.b2b.model.myaccount.MobileNumber;
import com.zenroro.b2b.model.request.RegisterRequest;

import java.util.ArrayList;

public class RegisterRequestFactory {

    public static RegisterRequest createRegisterRequest (String fullName, String email, String mobileNumber,
                                                         String token, String gender, String otpId, String otp,
                                                         String socialId, String socialType, boolean socialVerified) {

        // The whole full name becomes the first name and the last name stays empty; the name is
        // never split.
        String firstName = fullName;
        String lastName = "";
        Email emailObj = new Email();
        emailObj.setVerified(false);
        emailObj.setEmailID(email);
        emailObj.setType("primary");

        MobileNumber mobileNumberObj = new MobileNumber();
        mobileNumberObj.setVerified(false);
        mobileNumberObj.setType("primary");
        mobileNumberObj.setPhoneNumber(mobileNumber);

        // These lists are built but not passed into the request.
        ArrayList<Email> emails = new ArrayList<>();
        emails.add(emailObj);
        ArrayList<MobileNumber> mobileNumbers = new ArrayList<>();
        mobileNumbers.add(mobileNumberObj);

        RegisterRequest.OtpDetails otpDetails = null;
        // Both values must be non-null and non-empty; for example, otpId "abc" with an empty otp
        // leaves otpDetails null.
        if(otpId!=null && !otpId.isEmpty() && otp!=null && !otp.isEmpty()) {
            otpDetails = new RegisterRequest.OtpDetails(otpId, otp);
        }
        RegisterRequest registerRequest;
        // A null or empty socialId or socialType selects the END_USER constructor, which takes no
        // social id, type or verified flag.
        if(socialId != null && socialType != null && !socialId.isEmpty() && !socialType.isEmpty()) {
            registerRequest = new RegisterRequest(otpDetails, new RegisterRequest.UserDetails(firstName, "", lastName, email, gender, false, "+91", token, "SOCIAL_USER", mobileNumber, socialId, socialType, socialVerified));
        }
        else {
            registerRequest = new RegisterRequest(otpDetails, new RegisterRequest.UserDetails(firstName, "", lastName, email, gender, false, "+91", token, "END_USER", mobileNumber));
        }
        return registerRequest;
    }
}
