/*
 * Copies the current account's first name, last name, primary email and phone number from the
 * MyAccountManager singleton into the four given TextViews.
 */
package com.zenroro.b2b.common;

import android.widget.TextView;

import com.zenroro.b2b.service.MyAccountManager;

public class AppCommon {



    public static void updateUserInformation(TextView accountFirstName, TextView accountLastName, TextView accountEmail, TextView accountPhone) {
        MyAccountManager accountManager = MyAccountManager.getInstance();
        try {
            accountFirstName.setText(accountManager.getMyAccount().getUserInfo().getFirstName());
            accountLastName.setText(accountManager.getMyAccount().getUserInfo().getLastName());
            accountEmail.setText(accountManager.getPrimaryEmail());
            accountPhone.setText(accountManager.getPhoneNumber());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }


}
