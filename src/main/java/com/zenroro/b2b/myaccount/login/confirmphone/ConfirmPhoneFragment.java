package com.zenroro.b2b.myaccount.login.confirmphone;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a phone number, or an email in email mode, to finish a social sign-up. onCreate reads
 * the SocialLoginParam from the "DATA" argument, and binding picks the input mode from the
 * CONFIRM_VIEW_TYPE_EMAIL argument. While resumed, the fragment listens for DONE_EVENT and
 * ACCOUNT_EXISTS_ERROR. On DONE_EVENT it writes the entered value into the account held in param
 * and, if the presenter is idle, shows progress and loads param. ACCOUNT_EXISTS_ERROR, which the
 * presenter raises, shows an alert with the server-supplied message.
 */
public class ConfirmPhoneFragment extends MViewstatePFragment<LoadingViewState, ConfirmPhoneNumberView, ConfirmPhonePresenter> {

    /**
     * Changed in place on every DONE_EVENT and handed to the presenter, so the presenter reads the
     * latest value the user entered.
     */
    SocialLoginParam param;
    public static final String CONFIRM_VIEW_TYPE_EMAIL = "CONFIRM_VIEW_TYPE_EMAIL";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present, because getArguments() is dereferenced directly here.
        param = getArguments().getParcelable("DATA");
    }

    @Override
    public Class<ConfirmPhoneNumberView> getViewClass() {
        return ConfirmPhoneNumberView.class;
    }

    @Override
    public Class<ConfirmPhonePresenter> getPresenterClass() {
        return ConfirmPhonePresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // If the flag is absent, it defaults to false, which selects phone mode.
        getview().setEmailMode(getArguments().getBoolean(CONFIRM_VIEW_TYPE_EMAIL,false));
        getview().hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both removals mirror the registrations in onResume, so this fragment does not react to
        // these events while paused.
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR, this);
        NowAnalytics.getInstance().logScreenView("enter_phone", null,false);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // In either mode, the single entered value replaces the whole list on the account; it
            // is not appended to the existing entries.
            if(getview().emailSelected){
                Email email=new Email(getview().emailView.getText2());
                List<Email> emails=new ArrayList<>();
                emails.add(email);
                param.getServerResponse().getAccount().setEmails(emails);
            }else{
                MobileNumber mobileNumber = new MobileNumber(getview().phoneView.getText2());
                List<MobileNumber> mobileNumbers = new ArrayList<>();
                mobileNumbers.add(mobileNumber);
                param.getServerResponse().getAccount().setMobileNumbers(mobileNumbers);

            }
            // The account is updated even while a request is in flight, but a second load is
            // started only when the presenter is idle.
            if (!presenter.isBusy()) {
                getview().showProgressWithoutMessage();
                presenter.load(param);
            }

        }
        else if(event.getType().equals(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR))  {
            // The cast relies on the presenter sending this event as a CoreEvent whose bundle
            // carries the message under "DATA".
            showErrorDialog(((CoreEvent)event).getmExtra().getString("DATA"));
        }
            else {
            super.onEvent(event);
        }
    }

    private void showErrorDialog(String errorMessage) {
        // The OK button has a null listener, so it only closes the alert and leaves the form as it
        // was.
        new AlertDialog.Builder(getContext())
                .setMessage(errorMessage)
                .setTitle("Oops!")
                .setPositiveButton(R.string.ok, null).show();
    }
}
