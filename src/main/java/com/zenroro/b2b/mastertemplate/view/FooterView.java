/*
 * Footer section that fills its privacy and terms-and-conditions labels with titles from a
 * FooterTransform. It declares master_footer_layout as its layout.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class FooterView  extends BaseView {


    public FooterView(View view) {
        super(view);
    }



    @BindView(R.id.privacy)
    CustomTextView privacy;

    @BindView(R.id.tAndCText)
    CustomTextView tAndCText;

    public void bindFooter(FooterTransform footerTransform) {

        privacy.setText(footerTransform.getPrivacyTitle());
        tAndCText.setText(footerTransform.gettAndCTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.master_footer_layout;
    }
}
