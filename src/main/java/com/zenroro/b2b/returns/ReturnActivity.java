package com.zenroro.b2b.returns;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.returns.reason.ReasonFragment;

import eventbus.EventBus;
import events.BundleEvent;
import events.BusEvent;
import navigation.FragmentRequest;

public class ReturnActivity extends BaseViewActivity<ReturnView> {

    private void setNextButtonSelected(boolean selected) {
        getview().nextButton.setSelected(selected);
    }

    @Override
    public Class getViewClass() {
        return ReturnView.class;
    }

    @Override
    protected void onBindView() {
        if (getmFragmentManager().getBackStackCount() == 0) {
            final FragmentRequest request = new FragmentRequest();
            request.bundle = getIntent().getExtras();
            ReturnArguments arguments = getIntent().getExtras().getParcelable("ARGUMENTS");
            arguments.isCancel();
            request.targetFragment = ReasonFragment.class;
            request.allowStateLoss = true;
            request.layout = R.id.content_frame;
            getmFragmentManager().showFragment(request);
        }
    }

    @Override
    public void onEvent(BusEvent cdBusEvent) {
        super.onEvent(cdBusEvent);
        switch (cdBusEvent.getName()) {
            case "LOADING":
                hideNextButton();
                break;
            case "LOAD_COMPLETE":
                showNextButton();
                break;
            case "ENABLE_NEXT_BUTTON":
                boolean enabled = ((BundleEvent) cdBusEvent).getBundle().getBoolean("ARGUMENTS", false);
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
        EventBus.getInstance().unregister("LOADING", this);
        EventBus.getInstance().unregister("ENABLE_NEXT_BUTTON", this);
        EventBus.getInstance().unregister("LOAD_COMPLETE", this);
        EventBus.getInstance().unregister("RETUNRS_BACK_CLICK", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register("LOAD_COMPLETE", this);
        EventBus.getInstance().register("LOADING", this);
        EventBus.getInstance().register("ENABLE_NEXT_BUTTON", this);
        EventBus.getInstance().register("RETUNRS_BACK_CLICK", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    protected void hideNextButton() {
        getview().nextButton.setVisibility(View.INVISIBLE);
    }

    protected void showNextButton() {
        getview().nextButton.setVisibility(View.VISIBLE);
    }
}
