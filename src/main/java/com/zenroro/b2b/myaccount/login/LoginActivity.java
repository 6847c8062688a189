/*
 * Hosts the login flow and delegates screen selection to a LoginPresenter. The presenter is
 * created in onCreate or onStart, registers for events in onStart, and is unregistered, destroyed
 * and nulled in onStop. The screen to show comes from the LoginActivityArgument stored under the
 * "ARGUMENTS" intent extra. A new intent replaces that extra. If the presenter is absent because
 * the activity is stopped, the reload waits behind reloadPending until onStart.
 */
package com.zenroro.b2b.myaccount.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.activity.BaseViewActivity;

public class LoginActivity extends BaseViewActivity<LoginActivityView> {

    LoginPresenter presenter;
    LoginActivityArgument argument;
    boolean reloadPending;

    @Override
    public Class<LoginActivityView> getViewClass() {
        return LoginActivityView.class;
    }

    @Override
    protected void onBindView() {
        // Skipped when isRestored is set, so the argument is read and the initial fragment chosen
        // only on a fresh start.
        if (!isRestored) {
            argument = getIntent().getParcelableExtra("ARGUMENTS");
            if (argument.getModuleRequestd() == LoginActivityArgument.CHANGE_PASSWORD) {
                getview().getView().setBackgroundColor(16777215);
            }
            presenter.showInitialFragment();
        }
        getview().hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new LoginPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reloadPending = true;
        LoginActivityArgument argument = (LoginActivityArgument) intent.getParcelableExtra("ARGUMENTS");
        // Writes the new argument into the activity's own intent, so that showInitialFragment and
        // later getIntent reads see it.
        this.getIntent().putExtra("ARGUMENTS", argument);
        // With no presenter, reloadPending stays true and onStart shows the fragment after
        // recreating the presenter.
        if(null != presenter){
            presenter.showInitialFragment();
            reloadPending = false;
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppsFlyerManager.trackEvents("af_login", null);
        AppsFlyerManager.logEvent("login_clicked");

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter == null) {
            presenter = new LoginPresenter(this);
        }
        presenter.registerEvents();
        if (reloadPending) {
            presenter.showInitialFragment();
            reloadPending = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events are unregistered before the presenter is destroyed. The null makes onStart build
        // a fresh one.
        presenter.unregisterEvents();
        presenter.destroy();
        presenter = null;
    }

}
