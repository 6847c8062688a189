/*
 * Base view with an optional header text and a close button whose click dispatches CLOSE_EVENT
 * through the APPNucleus dispatcher. Subclasses must supply getLayout, because this one throws.
 */
package com.zenroro.b2b.views;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ClosableViewBase extends BaseView{

    @BindView(com.nnnow.arvind.R.id.header)
    AppCompatTextView header;

    /**
     * Requires the layout to contain the header view. The binding treats it as optional and leaves
     * the field null when it is absent.
     */
    public void setHeaderText(String header) {
        this.header.setText(header);
    }

    @Override
    protected int getLayout() {
        throw new AbstractMethodError();
    }

    @OnClick
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }
}
