/*
 * Same empty panel as EmptyView, but its call-to-action sends LOGIN_EVENT instead of the default
 * event.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

public class LoginEmptyView extends EmptyView {
    public LoginEmptyView(View view) {
        super(view);
    }

    @Override
    protected String getCtaEventName() {
        return "LOGIN_EVENT";
    }
}
