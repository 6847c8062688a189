/*
 * Implements ButterKnife's Unbinder for MasterNewArrivalView. The constructor looks up the
 * required title CustomTextView in source and then throws, so it never returns an instance, and
 * unbind always throws IllegalStateException.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import com.nnnow.arvind.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView_ViewBinding implements Unbinder {

    public MasterNewArrivalView_ViewBinding(MasterNewArrivalView target, View source) {
        CustomTextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
