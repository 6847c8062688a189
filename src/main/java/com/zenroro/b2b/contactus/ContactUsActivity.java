package com.zenroro.b2b.contactus;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * Contact us: a message to customer care (name, email, phone, message), about the topic the caller passes
 * as the "ARGUMENTS" string (e.g. "Order ID : 123", or empty), and a call button when customer care takes calls.
 */
public class ContactUsActivity extends BaseStateActivity<LoadingViewState, ContactUsView, ContactUsPresenter> {

    @Override
    public Class<ContactUsView> getViewClass() {
        return ContactUsView.class;
    }

    @Override
    public Class<ContactUsPresenter> getPresenterClass() {
        return ContactUsPresenter.class;
    }

    /**
     * The form has nothing to load. A null or empty topic is allowed; setHelpCategory hides it.
     */
    @Override
    protected void onBindView() {
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CONTACT_US, null);
        view.hideProgress();
        view.setHelpCategory(getIntent().getStringExtra("ARGUMENTS"));
    }

    /**
     * Listens only while resumed, so a close or sent event while paused does not finish this
     * screen; onPause removes both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(ContactUsPresenter.MESSAGE_SENT, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(ContactUsPresenter.MESSAGE_SENT, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            // The tool bar's back button sends "CLOSE_EVENT"; it and a sent message both close the
            // screen.
            case "CLOSE_EVENT":
            case ContactUsPresenter.MESSAGE_SENT:
                finish();
                break;
            default:
                break;
        }
    }
}
