/*
 * Lays out the content of the My Address dialog: a closable title bar, an address RecyclerView and
 * two add-address buttons, one for the normal list and one for the empty state. It extends the
 * progress view and moves the buttons with its states: the regular button is hidden while progress
 * shows and visible after it, and the empty-state button appears when the list is empty. Taps on
 * close and on add are sent as dispatcher events. closableTitleView exists only between createView
 * and onDestroyView.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

public class MyAddressView extends ProgressView<RelativeLayout> {


    @BindView(R.id.my_account_title_view)
    LinearLayout myAccountTitleView;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(R.id.content_main)
    RelativeLayout contentView;

    @BindView(R.id.add_address_button)
    AppCompatTextView addAddressButton;

    @BindView(R.id.add_address_button_empty)
    AppCompatTextView addAddressButtonEmpty;

    ClosableTitleView closableTitleView;

    /**
     * Makes the regular add button visible again after loading; the empty-state button keeps its
     * current visibility.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        addAddressButton.setVisibility(View.VISIBLE);
    }

    public ClosableTitleView getClosableTitleView() {
        return closableTitleView;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // Closing hides the keyboard first and then posts CLOSE_ADDRESS_EVENT with no extras.
        closableTitleView = new ClosableTitleView(myAccountTitleView) {
            @Override
            public void onCloseClick() {
                hideKeyboard();
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_ADDRESS_EVENT", null));
            }
        };
        closableTitleView.showTitle("My Address");
        // Sets a vertical layout manager that uses the inflated view's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgressWithoutMessage() {
        super.showProgressWithoutMessage();
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // progress shows.
        addAddressButton.setVisibility(View.INVISIBLE);
    }

    /**
     * true shows only the empty-state button and false only the regular one, so after this call
     * exactly one of them is visible.
     */
    public void showAddAddressButtons(boolean showEmpty) {
        if (showEmpty) {
            addAddressButton.setVisibility(View.GONE);
            addAddressButtonEmpty.setVisibility(View.VISIBLE);
        } else {
            addAddressButton.setVisibility(View.VISIBLE);
            addAddressButtonEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyState(String message) {
        super.showEmptyState(message);
        showAddAddressButtons(true);
    }

    /**
     * Any other state posts ADD_ADDRESS_CLICK_EVENT with no extras.
     */
    @OnClick
    void onAddAddressClick() {
        // state 1 is the in-progress state
        if (getViewState().getState() != 1) {
            CoreEvent bundleEvent = new CoreEvent("ADD_ADDRESS_CLICK_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        }
    }

    /**
     * The empty-state button shares the same state guard and the same event as the regular one.
     */
    @OnClick
    void onAddAddressClickEmpty() {
        onAddAddressClick();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public RelativeLayout getContentView() {
        return contentView;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_address_fragment;
    }

    @Override
    public void onDestroyView() {
        // closableTitleView is released after the base teardown and then nulled, so
        // getClosableTitleView returns null from then on.
        super.onDestroyView();
        closableTitleView.onDestroyView();
        closableTitleView = null;
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    @Override
    protected String getEmptyMessage() {
        // The newline splits the empty message over two lines.
        return "Start shopping for your shipping \naddress to appear";
    }

    @Override
    protected String getEmptyTitle() {
        return "No Addresses Here";
    }
}
