/*
 * Bottom-sheet layout for the filter dialog, given 50 to the base class as its height percentage.
 * It does not act on input itself. Each keystroke in the search box, a tap on the pincode mask and
 * a tap on the done button are sent as CoreEvents through the APPNucleus dispatcher, and
 * SearchFilterDialog listens for them. Fields and click methods are wired through ButterKnife
 * annotations.
 */
package com.zenroro.b2b.search.filter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BottomSheetView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SearchFilterView extends BottomSheetView {

    @BindView(R.id.filter_bottomsheet_container)
    FrameLayout bottomSheetContainer;
    @BindView(R.id.filter_bottomsheet_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.filter_bottomsheet_title)
    AppCompatTextView title;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.pincode_search)
    SearchView pincodeSearch;
    @BindView(R.id.filter_search_layout)
    RelativeLayout searchViewLayout;
    @BindView(R.id.pincode_view_container)
    RelativeLayout pincodeSearchLayout;

    /**
     * Event names that SearchFilterDialog registers for.
     */
    public static final String SEARCH_QUERY = "SEARCH_QUERY";
    public static final String PINCODE_CLICK = "PINCODE_CLICK";

    @Override
    protected void init() {
        super.init();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onTextChanged(newText);
                return false;
            }
        });

        try {
            // A NullPointerException during the restyle is swallowed, so the search box keeps its
            // default look and init still finishes.
            changeSearchViewTheme(searchView);
        } catch (NullPointerException npe) {
        }

        // Focus goes to the title at the end of setup.
        title.requestFocus();
    }

    /**
     * Walks the view tree: each TextView gets the text style and zero padding, and each ViewGroup
     * is searched through all its children.
     */
    private void changeSearchViewTheme(View fromview) {
        if (fromview != null) {
            if (fromview instanceof TextView) {
                final TextView tv = (TextView) fromview;

                tv.setTextAppearance(R.style.gs_search_avenir_book_14);
                tv.setPadding(0, 0, 0, 0);
                return;
            } else if (fromview instanceof ViewGroup) {
                final ViewGroup vg = (ViewGroup) fromview;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    changeSearchViewTheme(vg.getChildAt(i));
                }
            }
        }
    }

    void onTextChanged(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", value);
        CoreEvent bundleEvent = new CoreEvent(SEARCH_QUERY, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @OnClick(R.id.pincode_view_mask)
    void onPincodeClick() {
        // No extras are sent, because the listener needs only the event type.
        CoreEvent bundleEvent = new CoreEvent(PINCODE_CLICK, null);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @OnClick(R.id.done_button)
    void onDoneClick() {
        // "DONE_EVENT" is a literal that SearchFilterDialog also uses when it registers for and
        // handles the event.
        CoreEvent bundleEvent = new CoreEvent("DONE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @Override
    protected int getLayout() {
        return R.layout.search_filter_view;
    }

    @Override
    protected int getBottomSheetHeightInPercent() {
        return 50;
    }
}
