/*
 * Hosts the FAQ screens in one frame, with a root list and detail pages pushed on a fragment
 * stack. Only between onResume and onPause does it listen on the APPNucleus dispatcher for
 * FAQ_CLICK_EVENT from list rows and CLOSE_EVENT from the toolbar back button. A click pushes a
 * detail fragment built from the event's bundle. Close and the back key both pop one level, or
 * fall through to default back handling when only the root remains.
 */
package com.zenroro.b2b.faq;

import app.faq.FaqDetailFragment;
import app.faq.FaqMenuScreen;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class FaqActivity extends BaseViewActivity<FaqActivityView> {

    @Override
    protected void onPause() {
        super.onPause();
        // Removing both listeners pairs with adding them in onResume, so a paused activity does
        // not react to these events.
        APPNucleus.getmDispatcher().removeEventListener("FAQ_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT",this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("FAQ_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT",this);
    }

    @Override
    protected void onBindView() {
        // Pushes the root list only when the stack is empty, so binding again does not stack a
        // second list.
        if(getmFragmentManager().getNumFragments() < 1){
            showFaqListFragment();
        }
    }

    @Override
    public Class<FaqActivityView> getViewClass() {
        return FaqActivityView.class;
    }

    @Override
    public void onBackPressed() {
        // With zero or one fragment (just the list), default back handling runs. With list plus
        // detail, the count is 2, so the detail is popped instead.
        if(getmFragmentManager().getNumFragments() < 2){
            super.onBackPressed();
        } else getmFragmentManager().pop();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "CLOSE_EVENT":
                // Routing close through onBackPressed makes the toolbar button behave exactly like
                // the back key.
                onBackPressed();
                break;
            case "FAQ_CLICK_EVENT":
                // The cast assumes FAQ_CLICK_EVENT arrives as a CoreEvent. Its extra is the bundle
                // built by the tapped row, holding the item under ARGUMENTS.
                showFaqDetailFragment(((CoreEvent)event).getmExtra());
                break;
            default:
                break;
        }
    }

    private void showFaqDetailFragment(Bundle arguments) {
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        // The row's bundle becomes the detail fragment's parameters unchanged.
        fragmentRequest.mParameters = arguments;
        fragmentRequest.mFragmentClass = FaqDetailFragment.class;
        fragmentRequest.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentRequest);
    }

    private void showFaqListFragment() {
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        fragmentRequest.mFragmentClass = FaqMenuScreen.class;
        // Only this list push is marked as root; detail pushes leave isRoot unset.
        fragmentRequest.isRoot = true;
        fragmentRequest.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentRequest);
    }
}
