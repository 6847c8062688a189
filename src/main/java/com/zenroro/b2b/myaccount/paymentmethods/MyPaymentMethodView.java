/*
 * Builds the saved-cards screen inside a ProgressView whose content is a RecyclerView. createView
 * calls the superclass first, then attaches the title and label views and gives the list a
 * vertical LinearLayoutManager. The empty-state title and message come from string resources.
 * onDestroyView releases the title view after the superclass has finished its own teardown.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

/**
 * My payment methods: the saved cards under a closable title, with the "saved cards" label; an empty state when
 * there are none.
 */
public class MyPaymentMethodView extends ProgressView<RecyclerView> {

    TitleView titleView;
    View savedCardLabel;
    private RecyclerView listView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        titleView = new TitleView(getView().findViewById(R.id.my_account_title_view));
        savedCardLabel = getView().findViewById(R.id.saved_card_label);
        // Uses the listView field directly, so getContentView must already have set it before this
        // line; otherwise this throws NullPointerException.
        listView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
    }

    @Override
    public RecyclerView getContentView() {
        // Looks the list up once and caches it, so later calls return the same view.
        if (listView == null) {
            listView = view.findViewById(R.id.list_view);
        }
        return listView;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_payment_method_fragment;
    }

    @Override
    protected String getEmptyTitle() {
        return getView().getResources().getString(R.string.no_saved_cards);
    }

    @Override
    protected String getEmptyMessage() {
        return getView().getResources().getString(R.string.no_saved_cards_message);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so back presses are not handled here.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // titleView is created only in createView, so this assumes createView ran. Setting it to
        // null drops the reference to the destroyed views.
        titleView.onDestroyView();
        titleView = null;
    }

    /**
     * Exposes ClosableTitleView's showTitle through a package-visible setTitle.
     */
    static class TitleView extends ClosableTitleView {

        TitleView(View view) {
            super(view);
        }

        void setTitle(String title) {
            showTitle(title);
        }
    }
}
