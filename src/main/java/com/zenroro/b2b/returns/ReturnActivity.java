/*
 * Hosts the returns flow. On first bind it pushes a ReasonFragment into the content frame with the
 * intent extras, then drives the shared next button from bus events. Listeners for LOADING,
 * LOAD_COMPLETE, ENABLE_NEXT_BUTTON and RETUNRS_BACK_CLICK are added in onResume and removed in
 * onPause, so events raised while the activity is paused are not handled here. ReturnView
 * dispatches the click events that feed back into this loop.
 */
package com.zenroro.b2b.returns;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.returns.reason.ReasonFragment;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class ReturnActivity extends BaseViewActivity<ReturnView> {

    /**
     * Whether next is enabled is carried by the button's selected state, not its visibility;
     * ReturnView reads it back with isSelected when next is clicked.
     */
    private void setNextButtonSelected(boolean selected) {
        getview().nextButton.setSelected(selected);
    }

    @Override
    public Class getViewClass() {
        return ReturnView.class;
    }

    @Override
    protected void onBindView() {
        // Pushing only when the stack is empty keeps a repeated bind from stacking a second
        // ReasonFragment.
        if (getmFragmentManager().getNumFragments() == 0) {
            final FragmentTransaction request = new FragmentTransaction();
            // The whole extras bundle, including the ReturnArguments under "ARGUMENTS", is handed
            // on as the fragment's parameters.
            request.mParameters = getIntent().getExtras();
            ReturnArguments arguments = getIntent().getExtras().getParcelable("ARGUMENTS");
            arguments.isCancel();
            request.mFragmentClass = ReasonFragment.class;
            request.mFrameId = R.id.content_frame;
            getmFragmentManager().push(request);
        }
    }

    @Override
    public void onEvent(Event cdBusEvent) {
        super.onEvent(cdBusEvent);
        switch (cdBusEvent.getType()) {
            case "LOADING":
                hideNextButton();
                break;
            case "LOAD_COMPLETE":
                showNextButton();
                break;
            case "ENABLE_NEXT_BUTTON":
                // Treats the event as a CoreEvent whose extra holds the flag under "ARGUMENTS"; a
                // missing key reads as false and leaves next unselected.
                boolean enabled = ((CoreEvent) cdBusEvent).getmExtra().getBoolean("ARGUMENTS", false);
                setNextButtonSelected(enabled);
                break;
            case "RETUNRS_BACK_CLICK":
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("LOADING", this);
        APPNucleus.getmDispatcher().removeEventListener("ENABLE_NEXT_BUTTON", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("RETUNRS_BACK_CLICK", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("LOADING", this);
        APPNucleus.getmDispatcher().addEventListener("ENABLE_NEXT_BUTTON", this);
        APPNucleus.getmDispatcher().addEventListener("RETUNRS_BACK_CLICK", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's layout space while loading.
     */
    protected void hideNextButton() {
        getview().nextButton.setVisibility(View.INVISIBLE);
    }

    protected void showNextButton() {
        getview().nextButton.setVisibility(View.VISIBLE);
    }
}
