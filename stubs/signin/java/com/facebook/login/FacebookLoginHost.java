package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

/**
 * Test helper playing Facebook's login activity (FacebookActivity) for the app's tests: it reads the login request
 * that LoginManager started it with and hands back the result Intent that LoginManager reads. It sits in Facebook's
 * package because the login request and result types are package-private.
 */
public final class FacebookLoginHost {

    private FacebookLoginHost() {
    }

    /** The answer of a user who logs in: an access token with the permissions the app asked for. */
    public static Intent loggedIn(Intent started, String token) {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // User id is fixed, and every requested permission is granted, none declined.
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), "fb-user-1", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
