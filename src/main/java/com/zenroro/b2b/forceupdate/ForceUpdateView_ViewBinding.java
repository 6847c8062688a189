/*
 * Uses ButterKnife to connect the update button under a ForceUpdateView's root to that view's
 * onClick, and disconnects it again on unbind. The button is required, so binding fails if the
 * layout lacks it. unbind works only once, because it clears target.
 */
package com.zenroro.b2b.forceupdate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ForceUpdateView_ViewBinding implements Unbinder {
    private ForceUpdateView target;

    private View updateButton;

    public ForceUpdateView_ViewBinding(final ForceUpdateView target, View root) {
        this.target = target;

        updateButton = Utils.findRequiredView(root, R.id.update_button, "method 'onClick'");
        // The debouncing listener collapses rapid repeat taps, so a double tap does not dispatch
        // the event twice.
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForceUpdateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call hit the check above and throw.
        this.target = null;

        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
