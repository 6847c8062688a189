/*
 * Builds a registration request from sign-up fields. The email and the phone each become the only
 * entry of their own list, marked unverified and typed "primary", and the first name goes into a
 * UserInfo.
 */
package com.zenroro.b2b.utils;

import com.zenroro.b2b.model.myaccount.Email;
import com.zenroro.b2b.model.myaccount.MobileNumber;
import com.zenroro.b2b.model.myaccount.UserInfo;
import com.zenroro.b2b.model.request.RegisterRequest;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {

    /**
     * Does no validation: null or empty arguments are handed to the setters and constructor as
     * given.
     */
    public static RegisterRequest createRegisterRequest(String firstName, String email, String phone, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setFirstName(firstName);

        Email mailRequest = new Email();
        mailRequest.setVerified(false);
        mailRequest.setEmailID(email);
        mailRequest.setType("primary");

        MobileNumber mobileNumber = new MobileNumber();
        mobileNumber.setVerified(false);
        mobileNumber.setType("primary");
        mobileNumber.setPhoneNumber(phone);

        List<Email> emailList = new ArrayList<Email>();
        emailList.add(mailRequest);

        List<MobileNumber> mobilePhones = new ArrayList<MobileNumber>();
        mobilePhones.add(mobileNumber);

        return new RegisterRequest(emailList, password, userInfo, mobilePhones);
    }
}
