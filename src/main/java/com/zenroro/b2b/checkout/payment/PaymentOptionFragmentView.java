/*
 * Lists payment options vertically, and when there are none shows a no-result image with text
 * suggesting a lower amount or another location.
 */
package com.zenroro.b2b.checkout.payment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class PaymentOptionFragmentView extends ProgressiveListView<LinearLayoutManager> {
    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Uses the inflated view's context, so the view must exist before the layout manager is
        // created.
        return new LinearLayoutManager(view.getContext());
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    @Override
    protected String getEmptyMessage() {
        return "May be try with a lesser amount\n" +
                "or a different location";
    }

    @Override
    protected String getEmptyTitle() {
        return "Sorry, No Payment\n" +
                "option available";
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_fragment_layout;
    }
}
