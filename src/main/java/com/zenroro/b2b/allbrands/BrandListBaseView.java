/*
 * Base view for brand lists, with a search box that filters the list as the user types and a back
 * control that sends BACK_PRESS through the app dispatcher.
 */
package com.zenroro.b2b.allbrands;

import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * A list of brands with a search box above it: the text typed filters the list ({@link AllBrandsAdapter}'s filter),
 * the back button sends {@link BrandListBaseActivity#BACK_PRESS}.
 */
public abstract class BrandListBaseView extends ProgressView<ListView> {

    @BindView(R.id.brand_search_input)
    public EditText mBrandSearch;

    @BindView(R.id.brands_list)
    public ListView mBrandsListView;

    @Override
    public ListView getContentView() {
        return mBrandsListView;
    }

    @Override
    protected int getLayout() {
        return R.layout.brand_list_view;
    }

    @OnTextChanged(R.id.brand_search_input)
    void onSearchTextChanged(CharSequence text) {
        // Filtering happens only when the list's adapter supports it. Otherwise typing leaves the
        // list unchanged, including before any adapter is set, since a null adapter fails the
        // instanceof check.
        if (mBrandsListView.getAdapter() instanceof Filterable) {
            ((Filterable) mBrandsListView.getAdapter()).getFilter().filter(text);
        }
    }

    @OnClick
    void onBackClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(BrandListBaseActivity.BACK_PRESS, null));
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller instead of consuming it in the view.
        return false;
    }
}
