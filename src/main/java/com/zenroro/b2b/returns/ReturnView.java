/*
 * Inflates the return layout and turns its back and next clicks into bus events. The next event
 * carries the button's selected state under "ARGUMENTS", and ReturnActivity sets that state from
 * ENABLE_NEXT_BUTTON.
 */
package com.zenroro.b2b.returns;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ReturnView extends BaseView {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.next_button)
    AppCompatImageView nextButton;

    @Override
    protected int getLayout() {
        return R.layout.retun_layout;
    }

    @OnClick
    void onBackClick() {
        // ReturnActivity listens for this type and answers with onBackPressed.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETUNRS_BACK_CLICK", null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick
    void onNextClick() {
        Bundle bundle = new Bundle();
        // Lets the listener tell a click on an enabled next from one on a disabled next.
        bundle.putBoolean("ARGUMENTS", nextButton.isSelected());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETUNRS_NEXT_CLICK", bundle));
    }
}
