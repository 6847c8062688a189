/*
 * Wires ReturnView to its inflated layout. The constructor looks up the content frame, next button
 * and back button, fills the two fields, and attaches debounced click listeners that call
 * onNextClick and onBackClick. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.zenroro.b2b.returns;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ReturnView_ViewBinding implements Unbinder {

    private ReturnView target;
    private View nextButtonView;
    /**
     * Kept only so unbind can detach the back listener, since ReturnView has no field for the back
     * button.
     */
    private View backButtonView;

    public ReturnView_ViewBinding(final ReturnView target, View source) {
        this.target = target;

        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        View view;
        // The required lookups throw if the id is absent from the inflated layout, so the layout
        // must contain the content frame, next and back ids.
        view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClick'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", AppCompatImageView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentFrame = null;
        target.nextButton = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
