/*
 * Connects DeeplinkView to its inflated layout: the constructor requires the progress bar and
 * retry button to exist in source, stores the progress bar on the target and sends debounced retry
 * clicks to onRetryClick, while unbind drops those references.
 */
package com.zenroro.b2b.deeplink;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class DeeplinkView_ViewBinding implements Unbinder {
    private DeeplinkView target;

    private View retryButton;

    public DeeplinkView_ViewBinding(final DeeplinkView target, View source) {
        this.target = target;

        View view;
        target.deeplinkProgressBar = Utils.findRequiredViewAsType(source, R.id.deeplink_progress, "field 'deeplinkProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
        retryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeeplinkView target = this.target;
        // target doubles as the bound marker, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deeplinkProgressBar = null;

        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
