package com.zenroro.b2b.myaccount.information;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;
import mvp.BaseMvpFragment;

public class MyInformationFragment extends BaseMvpFragment<LoadingViewState, MyInformationView, MyInformationPresenter> {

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
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        if (event.getType().equals("EDIT_NAME_EVENT")) {
            BundleEvent bundleEvent = (BundleEvent) event;
            String name = bundleEvent.getBundle().getString("DATA");
            if (arguments.getInfo().getFirstName().equals(name)) {
                return;
            }
            arguments.getInfo().setFirstName(name);
            // a changed name is sent to the server by reloading
            getview().showProgressWithoutMessage();
            presenter.load(arguments);
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            getview().showProgressWithoutMessage();
            presenter.load(arguments);
        } else if (event.getType().equals("EDIT_PASSWORD_EVENT")) {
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
        EventBus.getInstance().register("EDIT_NAME_EVENT", this);
        EventBus.getInstance().register("EDIT_PASSWORD_EVENT", this);
        EventBus.getInstance().register("RETRY_BUTTON_CLICK", this);
        getview().refreshEditTints();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("EDIT_NAME_EVENT", this);
        EventBus.getInstance().unregister("EDIT_PASSWORD_EVENT", this);
        EventBus.getInstance().unregister("RETRY_BUTTON_CLICK", this);
    }
}
