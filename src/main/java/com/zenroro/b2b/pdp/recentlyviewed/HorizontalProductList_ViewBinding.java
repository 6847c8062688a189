/*
 * Fills HorizontalProductList's view fields from a source view by id and routes view-all button
 * clicks to onViewAllClick. The constructor does all lookups and unbind reverses them exactly
 * once. Required lookups fail if the id is absent, while loadingView and progressBar are looked up
 * leniently and may end up null.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class HorizontalProductList_ViewBinding implements Unbinder {
    private HorizontalProductList target;

    /**
     * A separate reference to the button lets unbind remove its click listener after the target's
     * field has been cleared.
     */
    private View viewAllClickView;

    public HorizontalProductList_ViewBinding(HorizontalProductList target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_all_button, "field 'viewAllButton' and method 'onViewAllClick'");
        target.viewAllButton = view;
        viewAllClickView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap dispatches one
        // view-all event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllClick();
            }
        });
        target.container = Utils.findRequiredView(source, R.id.recently_viewed_container, "field 'container'");
        target.recentlyViewedList = Utils.findRequiredViewAsType(source, R.id.recently_viewed_list, "field 'recentlyViewedList'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
        target.topDivider = Utils.findRequiredView(source, R.id.topDivider, "field 'topDivider'");
        // A plain findViewById, so loadingView is null when the layout lacks this id.
        target.loadingView = source.findViewById(R.id.loading_view);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar_carousel, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HorizontalProductList target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewAllButton = null;
        target.container = null;
        target.recentlyViewedList = null;
        target.header = null;
        target.topDivider = null;
        target.loadingView = null;
        target.progressBar = null;

        // Removing the listener stops the button holding the target through the anonymous click
        // handler.
        viewAllClickView.setOnClickListener(null);
        viewAllClickView = null;
    }
}
