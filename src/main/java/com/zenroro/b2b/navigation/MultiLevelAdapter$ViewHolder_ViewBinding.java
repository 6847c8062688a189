/*
 * Binds a MultiLevelAdapter.ViewHolder to the views of one row. The constructor fills the holder's
 * label, toggle and divider fields from the source view and routes clicks on the container view to
 * the holder's onClick. unbind reverses both steps and may run only once per binding.
 */
package com.zenroro.b2b.navigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MultiLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MultiLevelAdapter.ViewHolder target;
    private View container;

    public MultiLevelAdapter$ViewHolder_ViewBinding(final MultiLevelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'label'", AppCompatTextView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", AppCompatImageView.class);
        // A plain findViewById instead of a required lookup, so divider stays null on row layouts
        // without that view; onBindViewHolder checks for null before using it.
        target.divider = source.findViewById(R.id.divider);
        container = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a quick double tap cannot toggle a node twice.
        container.setOnClickListener(new DebouncingOnClickListener() {
                                         @Override
                                         public void doClick(View p0) {
                                             target.onClick();
                                         }
                                     });
    }

    @Override
    public void unbind() {
        MultiLevelAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any later unbind call hits the exception above.
            this.target = null;

            target.label = null;
            target.toggle = null;
            target.divider = null;

            // The listener is detached so the container no longer holds a reference to the holder.
            container.setOnClickListener(null);
            container = null;
        }
    }
}
