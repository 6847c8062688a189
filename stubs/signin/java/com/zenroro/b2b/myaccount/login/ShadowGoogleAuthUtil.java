package com.zenroro.b2b.myaccount.login;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for Google's token service behind GoogleAuthUtil (it needs Play services, which the test host lacks):
 * it issues the signed-in account's token, which the shop-backend stand-in takes as the e-mail it was issued for.
 */
@Implements(GoogleAuthUtil.class)
public class ShadowGoogleAuthUtil {

    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        // The scope is ignored here, unlike in GoogleAuthUtil.
        return account.name;
    }
}
