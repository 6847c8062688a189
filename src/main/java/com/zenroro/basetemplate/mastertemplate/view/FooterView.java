/*
 * Shows the footer's privacy and terms titles. Each title posts a click event with the footer
 * transform: 0 for privacy and 1 for terms.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import app.master.MasterUtils;

import android.view.View;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;

public class FooterView extends BaseView {

    @BindView(R.id.privacy)
    protected CustomTextView privacy;
    @BindView(R.id.tAndCText)
    protected CustomTextView tAndCText;

    public FooterView(View v) {
        super(v);
    }

    /**
     * Event 0 stands for the privacy link, and event 1 in onTermsClick for terms.
     */
    private static void onPrivacyClick(FooterTransform enter, View v) {
        MasterUtils.postClickEvent(0, enter);
    }

    private static void onTermsClick(FooterTransform enter, View v) {
        MasterUtils.postClickEvent(1, enter);
    }

    @Override
    protected int getLayout() {
        return R.layout.master_footer_layout;
    }

    public void bind(FooterTransform footerTransform) {
        privacy.setText(footerTransform.getPrivacyTitle());
        tAndCText.setText(footerTransform.gettAndCTitle());
        // Listeners are replaced on each bind, so they always carry the latest transform.
        privacy.setOnClickListener(v -> onPrivacyClick(footerTransform, v));
        tAndCText.setOnClickListener(v -> onTermsClick(footerTransform, v));
    }
}
