/*
 * A dialog that collects bank transfer details and, on DONE_EVENT, either submits them through the
 * presenter or hands them back to the caller. newInstance stores a submit flag in the arguments,
 * and onCreate reads it with a default of true. In hand-back mode the form's request is dispatched
 * as NEFT_ADDED under RESULT and the dialog closes itself.
 */
package com.zenroro.b2b.returns.neft;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class AddNeftFragment extends MViewstatePDialogFragment<LoadingViewState, AddNeftView, AddNeftPresenter> {

    /**
     * true sends the request through the presenter; false returns it to the caller by event.
     */
    boolean submitToServer;

    @Override
    public Class<AddNeftPresenter> getPresenterClass() {
        return AddNeftPresenter.class;
    }

    @Override
    public Class<AddNeftView> getViewClass() {
        return AddNeftView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        NowAnalytics.getInstance().logScreenView(41, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        // The default of true means an instance created without the ARG flag submits to the
        // server.
        submitToServer = getArguments().getBoolean("ARG", true);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The && means the form is validated only on DONE_EVENT. An invalid form does nothing
        // further here and leaves the field errors on screen.
        if (event.getType().equals("DONE_EVENT") && getview().validateForm()) {
            if (submitToServer) {
                getview().showProgressWithoutMessage();
                presenter.load(getview().getNeftRequest());
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("RESULT", getview().getNeftRequest());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ADDED", bundle));
                dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        // Registered while resumed and removed in onPause, so a DONE_EVENT is ignored while
        // paused.
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        super.onResume();
    }

    /**
     * The flag is stored under ARG, the key onCreate reads.
     */
    public static AddNeftFragment newInstance(boolean submitToServer) {
        AddNeftFragment addNeftFragment = new AddNeftFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG", submitToServer);
        addNeftFragment.setArguments(bundle);
        return addNeftFragment;
    }
}
