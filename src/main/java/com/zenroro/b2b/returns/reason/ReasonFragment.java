/*
 * Runs the reason step of a return or cancel flow. onCreate reads ReturnArguments from the
 * fragment arguments. onBindView asks the presenter to load the reasons, or to reuse a result it
 * already holds. While resumed, the fragment reacts to three dispatcher events. Picking a reason
 * stores its position and id on the presenter's result and enables the shared next button. A next
 * click either pushes the refund or return-method screen with the result, or reopens the reason
 * popup.
 */
package com.zenroro.b2b.returns.reason;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.orders.returns.ReturnReason;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.method.ReturnMethodFragment;
import com.zenroro.b2b.returns.refund.RefundFragment;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class ReasonFragment extends MViewstatePFragment<LoadingViewState, ReasonView, ReasonPresenter> {

    /**
     * Set in onCreate from the "ARGUMENTS" parcelable. onBindView and handleNextClick dereference
     * it, so it must be set before either runs.
     */
    ReturnArguments returnArguments;

    @Override
    public Class<ReasonPresenter> getPresenterClass() {
        return ReasonPresenter.class;
    }

    @Override
    public Class<ReasonView> getViewClass() {
        return ReasonView.class;
    }

    protected void updateNextButton(){
        // Next is enabled only when a result exists and its reason position is zero or more. For
        // example, a loaded result whose position is -1 sends false.
        boolean isVisible = presenter.getResult() != null;
        if(isVisible){
            isVisible = presenter.getResult().getReasonPosition() >= 0;
        }
        sendNextButtonState(isVisible);
    }

    protected boolean usesSoftInput() {
        return false;
    }

    protected void sendNextButtonState(boolean isVisible){
        // The enabled flag is sent under the key "ARGUMENTS" in an "ENABLE_NEXT_BUTTON" CoreEvent,
        // for a listener on the global dispatcher to read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS",isVisible);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ENABLE_NEXT_BUTTON",bundle));
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Progress is shown before loading starts. The presenter's onComplete hides it again,
        // including when loadOrComplete replays an existing result right away.
        getview().showProgress("");
        presenter.loadOrComplete(returnArguments);

        // The cancel flow logs its screen view by name; the return flow logs by a numeric id.
        if(returnArguments.isCancel()) {
            NowAnalytics.getInstance().logScreenView("cancel_reason", null, false);
        }
        else NowAnalytics.getInstance().logScreenView(38, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onBindView, which passes these arguments to the presenter.
        returnArguments = getArguments().getParcelable("ARGUMENTS");
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getType().equals("SPINNER_CLICK")){
            // The position from the popup event is stored first, then used as an index into the
            // raw reasons list. For example, position 2 selects getReturnReasons().get(2).
            presenter.getResult().setReasonPosition(((CoreEvent)event).getmExtra().getInt("POSITION"));
            ReturnReason  reason = presenter.getResult().getRaw().getReturnReasons().get(presenter.getResult().getReasonPosition());
            // Shows the chosen text in the mask field (selectReason also dismisses the popup) and
            // saves the reason id. Next is then enabled without re-checking, because a reason was
            // just chosen.
            getview().selectReason(reason.getReason());
            presenter.getResult().setReasonId(reason.getId());
            sendNextButtonState(true);
        }else if(event.getType().equals("RETUNRS_NEXT_CLICK")){
            handleNextClick((CoreEvent) event);
        } else if(event.getType().equals("RETRY_BUTTON_CLICK")){
            // Retry calls load rather than loadOrComplete, so a new load starts even if a result
            // is already held.
            getview().showProgress("");
            presenter.load(returnArguments);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals mirror the registrations in onResume, so this fragment handles these
        // events only between onResume and onPause.
        APPNucleus.getmDispatcher().removeEventListener("SPINNER_CLICK",this);
        APPNucleus.getmDispatcher().removeEventListener("RETUNRS_NEXT_CLICK",this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SPINNER_CLICK",this);
        APPNucleus.getmDispatcher().addEventListener("RETUNRS_NEXT_CLICK",this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK",this);
        // Re-sends the next-button state on every resume, so the shared button matches this
        // screen's current selection.
        updateNextButton();
    }

    private void handleNextClick(CoreEvent event) {
        // The event carries the button's flag under "ARGUMENTS". When it is false or missing, the
        // reason popup opens instead of moving on.
        if(event.getmExtra().getBoolean("ARGUMENTS",false)){
            Bundle bundle = new Bundle();
            if(getview().comments.getEditableText() != null) {
                // Typed comments are copied into the result just before leaving, so the next
                // screen receives them.
                presenter.getResult().setComments(getview().comments.getEditableText().toString());
            }
            // The result's clone() goes under "ARGUMENTS". The "order_details" parcelable is
            // forwarded unchanged from this fragment's own arguments.
            bundle.putParcelable("ARGUMENTS",presenter.getResult().clone());
            bundle.putParcelable("order_details",getArguments().getParcelable("order_details"));
            FragmentTransaction fragmentRequest = new FragmentTransaction();
            fragmentRequest.mFrameId = R.id.content_frame;
            // A cancel goes to RefundFragment; a return goes to ReturnMethodFragment.
            fragmentRequest.mFragmentClass = returnArguments.isCancel()?RefundFragment.class:ReturnMethodFragment.class;
            fragmentRequest.mParameters = bundle;
            getAtomicActivity().getmFragmentManager().push(fragmentRequest);
        }else getview().onReasonSpinnerClick();
        if (getview() != null) getview().hideKeyboard(); // the next step replaced this one at once
    }

}
