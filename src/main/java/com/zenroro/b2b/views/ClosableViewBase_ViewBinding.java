/*
 * Wires a ClosableViewBase to its views. It fills the header field when the layout has one and
 * puts a debounced click listener on the required close button that calls onCloseClick. unbind
 * reverses this once, clearing the field and the listener, and throws if it is called a second
 * time.
 */
package com.zenroro.b2b.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ClosableViewBase_ViewBinding implements Unbinder {
    private ClosableViewBase target;

    private View closeButtonView;

    public ClosableViewBase_ViewBinding(final ClosableViewBase target, View source) {
        this.target = target;

        // Optional lookup: a layout without this id leaves header null instead of failing.
        target.header = Utils.findOptionalViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
        // Required lookup: a missing close button makes the constructor throw, and the quoted text
        // names the member that needed it.
        View view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
        closeButtonView = view;
        // The debouncing listener ignores further clicks until the earlier one is released on the
        // main thread, so rapid taps give a single close event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        ClosableViewBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail the check above.
        this.target = null;

        target.header = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
