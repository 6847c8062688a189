package com.zenroro.b2b.faq;

import app.faq.FaqDetailFragment;
import app.faq.FaqMenuScreen;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import navigation.FragmentRequest;

public class FaqActivity extends BaseViewActivity<FaqActivityView> {

    @Override
    protected void onPause() {
        super.onPause();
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
        if(getmFragmentManager().getBackStackCount() < 1){
            showFaqListFragment();
        }
    }

    @Override
    public Class<FaqActivityView> getViewClass() {
        return FaqActivityView.class;
    }

    @Override
    public void onBackPressed() {
        if(getmFragmentManager().getBackStackCount() < 2){
            super.onBackPressed();
        } else getmFragmentManager().popBackStack();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "CLOSE_EVENT":
                onBackPressed();
                break;
            case "FAQ_CLICK_EVENT":
                showFaqDetailFragment(((CoreEvent)event).getmExtra());
                break;
            default:
                break;
        }
    }

    private void showFaqDetailFragment(Bundle arguments) {
        FragmentRequest fragmentRequest = new FragmentRequest();
        fragmentRequest.arguments = arguments;
        fragmentRequest.fragmentClass = FaqDetailFragment.class;
        fragmentRequest.containerId = R.id.content_frame;
        getmFragmentManager().showFragment(fragmentRequest);
    }

    private void showFaqListFragment() {
        FragmentRequest fragmentRequest = new FragmentRequest();
        fragmentRequest.fragmentClass = FaqMenuScreen.class;
        fragmentRequest.addToBackStack = true;
        fragmentRequest.containerId = R.id.content_frame;
        getmFragmentManager().showFragment(fragmentRequest);
    }
}
