/*
 * Implements ButterKnife's Unbinder for QuickLinkView. The constructor looks up the required title
 * CustomTextView in source and then throws, so it never returns an instance, and unbind always
 * throws IllegalStateException.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import com.nnnow.arvind.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView_ViewBinding implements Unbinder {

    public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
        CustomTextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        throw null;
    }


    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
