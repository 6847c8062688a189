/*
 * Connects the privacy and terms labels of a FooterView to a source layout, and releases them in
 * unbind.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class FooterView_ViewBinding implements Unbinder {
    private FooterView target;

    /**
     * Each id must resolve to a CustomTextView in source, or the lookup throws naming the field.
     */
    public FooterView_ViewBinding(FooterView target, View source) {
        this.target = target;

        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'",CustomTextView.class);
        target.tAndCText = Utils.findRequiredViewAsType(source, R.id.tAndCText, "field 'tAndCText'", CustomTextView.class);


    }

    @Override
    public void unbind() {
        FooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.privacy = null;
        target.tAndCText = null;

    }
}
