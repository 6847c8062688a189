/*
 * Carries the social provider to sign out of, as the FACEBOOK or GOOGLE code, through the app's
 * dispatcher under the SOCIAL_LOGIN type, with no source and no extra bundle.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import com.zenroro.b2b.core.events.Event;

public class LogOutEvent implements Event {

    public static final String SOCIAL_LOGIN = "SOCIAL_LOGIN";
    public static final int FACEBOOK = 10;
    public static final int GOOGLE = 11;

    /**
     * The constructor does not check this against the two codes and keeps any int.
     */
    final int socialType;

    public LogOutEvent(int socialType) {
        this.socialType = socialType;
    }

    public int getSocialType() {
        return socialType;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public String getType() {
        return SOCIAL_LOGIN;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public void setSource(Object source) {

    }
}
