/*
 * Holds the My Account layout from my_account_fragment: a BrandJourneyToolBarView toolbar, a
 * content LinearLayout, the account list and the user name header, with the fields bound through
 * ButterKnife annotations.
 */
package com.zenroro.b2b.myaccount;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.views.CustomTextView;

public class MyAccountView extends ToolBarProgressView<LinearLayout, BrandJourneyToolBarView> {

    /**
     * Package-private so the binding class can assign it; the activity sets its layout manager and
     * adapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.content_main)
    LinearLayout contentMain;

    @BindView(R.id.user_name)
    CustomTextView userName;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_account_fragment;
    }

    /**
     * Returns the bound contentMain layout as the content view that the base view class works
     * with.
     */
    @Override
    public LinearLayout getContentView() {
        return contentMain;
    }

    @Override
    protected BrandJourneyToolBarView createToolBarView(Toolbar toolbar) {
        return new BrandJourneyToolBarView(toolbar);
    }
}
