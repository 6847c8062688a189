/*
 * Holds the UPI list dialog layout: a vertical RecyclerView of options, a Done button that
 * dispatches "UPI_DONE_EVENT" for the presenter, and a progress overlay the presenter toggles
 * during server checks.
 */
package com.zenroro.b2b.checkout.payment.upi.multiple;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

public class UPIListView extends ClosableTitleView {

    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.upi_done_button)
    AppCompatTextView upiDoneButton;
    @BindView(R.id.progress_layout)
    View progressBar;

    public void setProgressVisibility(int visibility) {
        // The null check lets callers toggle progress even when the overlay field is not bound.
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.upi_list_layout_with_header;
    }

    @Override
    protected void init() {
        super.init();
        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @OnClick
    void onDoneClick() {
        // The event has no extras; the presenter uses its own selection state.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("UPI_DONE_EVENT", null));
    }

    public void setDoneEnabled(boolean enabled) {
        // The presenter enables this only while a payment code is selected.
        upiDoneButton.setEnabled(enabled);
    }

}
