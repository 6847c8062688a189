/*
 * Attaches a PLPHeaderView to its layout. It fills the four view fields by id, routes clicks on
 * the filter and sort buttons to onClick, and undoes all of this in unbind. Every lookup is
 * required, so a missing view or a wrong type fails during construction.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.nnnow.arvind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PLPHeaderView_ViewBinding implements Unbinder {

    private PLPHeaderView target;

    private View filterButton;
    private View sortButton;

    public PLPHeaderView_ViewBinding(PLPHeaderView target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredView(source, R.id.plp_header_container, "field 'mView'");
        target.toggleContainer = Utils.findRequiredViewAsType(source, R.id.toggle_view_type_holder, "field 'toggleContainer'", RadioGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list'", AppCompatRadioButton.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'grid'", AppCompatRadioButton.class);

        filterButton = Utils.findRequiredView(source, R.id.filter_cta, "method 'onClick'");
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a fast double tap dispatches the header event once.
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sortButton = Utils.findRequiredView(source, R.id.sort_cta, "method 'onClick'");
        sortButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PLPHeaderView target = this.target;
        if (target == null) {
            // A second unbind throws instead of touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mView = null;
        target.toggleContainer = null;
        target.list = null;
        target.grid = null;

        // Removing the listeners stops later clicks from reaching the released target.
        filterButton.setOnClickListener(null);
        filterButton = null;
        sortButton.setOnClickListener(null);
        sortButton = null;
    }
}
