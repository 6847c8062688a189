/*
 * Error view for authentication failures whose call-to-action event name is LOGIN_EVENT.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

public class AuthenticationErrorView extends EmptyView {


    public static final String LOGIN_EVENT = "LOGIN_EVENT";
    public AuthenticationErrorView(View rootView) {
        super(rootView);
    }

    @Override
    protected String getCtaEventName() {
        return LOGIN_EVENT;
    }
}
