/*
 * Binds RegExView's inputLayout to the required input_layout child, failing at bind time if that
 * child is missing or is not a CustomTextInputLayout. unbind clears the field once and throws on a
 * second call.
 */
package com.zenroro.b2b.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class RegExView_ViewBinding implements Unbinder {
    private RegExView target;

    public RegExView_ViewBinding(RegExView target, View source) {
        this.target = target;

        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", CustomTextInputLayout.class);
    }

    @Override
    public void unbind() {
        RegExView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputLayout = null;
    }
}
