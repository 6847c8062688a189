/*
 * Connects the title field of a QuickLinkView to a source layout, and clears it in unbind.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import com.nnnow.arvind.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView_ViewBinding implements Unbinder {
    private QuickLinkView target;

    /**
     * The title id must resolve to a CustomTextView, or the lookup throws naming the field.
     */
    public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);


    }

    @Override
    public void unbind() {
        QuickLinkView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.title = null;

    }
}
