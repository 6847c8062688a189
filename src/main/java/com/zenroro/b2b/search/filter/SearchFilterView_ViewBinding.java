/*
 * Wires SearchFilterView's annotated fields and click methods to views in the inflated layout, and
 * unbind undoes that wiring. The constructor looks up each required view by id and assigns it to
 * the matching field. It then attaches click listeners that call onDoneClick and onPincodeClick.
 * unbind clears the fields and listeners and can run only once.
 */
package com.zenroro.b2b.search.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SearchFilterView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private SearchFilterView target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View doneButtonView;

    private View pincodeMaskView;

    public SearchFilterView_ViewBinding(final SearchFilterView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is missing or the view has the wrong type, and the
        // quoted field name appears in the error.
        target.bottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_container, "field 'bottomSheetContainer'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_recycler, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_title, "field 'title'", AppCompatTextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.pincodeSearch = Utils.findRequiredViewAsType(source, R.id.pincode_search, "field 'pincodeSearch'", SearchView.class);
        target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'searchViewLayout'", RelativeLayout.class);
        target.pincodeSearchLayout = Utils.findRequiredViewAsType(source, R.id.pincode_view_container, "field 'pincodeSearchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
        doneButtonView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables, so a
        // quick double tap sends one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pincode_view_mask, "method 'onPincodeClick'");
        pincodeMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPincodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchFilterView target = this.target;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the view no longer holds the released layout views.
        target.bottomSheetContainer = null;
        target.recyclerView = null;
        target.title = null;
        target.searchView = null;
        target.pincodeSearch = null;
        target.searchViewLayout = null;
        target.pincodeSearchLayout = null;

        // Removing the listeners stops the clickable views from holding the target through the
        // anonymous listeners.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        pincodeMaskView.setOnClickListener(null);
        pincodeMaskView = null;
    }
}
