/*
 * Dialog fragment hosting the My Information screen: on creation it reads its
 * MyInformationArguments, and on view binding it asks the presenter to load them and logs a screen
 * view. While resumed it listens on the app dispatcher for name edits, retries and password edits.
 * Name edits and retries update the shared arguments and reload through the presenter behind a
 * progress indicator, while a password edit opens LoginActivity. Listeners are added in onResume
 * and removed in onPause, so events raised while the fragment is paused are not handled here.
 */
package com.zenroro.b2b.myaccount.information;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class MyInformationFragment extends MViewstatePDialogFragment<LoadingViewState, MyInformationView, MyInformationPresenter> {

    MyInformationArguments arguments;

    @Override
    public Class<MyInformationPresenter> getPresenterClass() {
        return MyInformationPresenter.class;
    }

    @Override
    public Class<MyInformationView> getViewClass() {
        return MyInformationView.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        arguments = getArguments().getParcelable("ARGUMENTS");
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        presenter.load(arguments);
        NowAnalytics.getInstance().logScreenView("myacc_info", null);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("EDIT_NAME_EVENT")) {
            CoreEvent bundleEvent = (CoreEvent) event;
            String name = bundleEvent.getmExtra().getString("DATA");
            // An unchanged name returns early, so saving "Sam" over "Sam" neither shows progress
            // nor triggers a server update.
            if (arguments.getInfo().getFirstName().equals(name)) {
                return;
            }
            // The new name is written into the shared UserInfo before reloading, because the
            // interactor sends arguments.getInfo() as the update body.
            arguments.getInfo().setFirstName(name);
            // a changed name is sent to the server by reloading
            getview().showProgressWithoutMessage();
            presenter.load(arguments);
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            getview().showProgressWithoutMessage();
            presenter.load(arguments);
        } else if (event.getType().equals("EDIT_PASSWORD_EVENT")) {
            // LoginActivity receives its argument parcelled in the intent under the same
            // "ARGUMENTS" key that this fragment reads its own arguments from.
            LoginActivityArgument argument = new LoginActivityArgument(4, 1);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("ARGUMENTS", argument);
            startActivity(intent);
        }
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("EDIT_NAME_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("EDIT_PASSWORD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        getview().refreshEditTints();
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("EDIT_NAME_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EDIT_PASSWORD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }
}
