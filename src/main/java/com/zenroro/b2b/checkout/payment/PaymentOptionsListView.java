/*
 * Supplies the payment options list with its layout, a linear layout manager, and the image and
 * texts shown when no option is available.
 */
package com.zenroro.b2b.checkout.payment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class PaymentOptionsListView extends ProgressiveListView<LinearLayoutManager> {

	@Override
	protected int getLayout() {
		return R.layout.payment_fragment_layout;
	}

	@Override
	protected int getEmptyImageRes() {
		return R.drawable.icon_no_result;
	}

	@Override
	protected String getEmptyTitle() {
		return "Sorry, No Payment\noption available";
	}

	@Override
	protected String getEmptyMessage() {
		return "May be try with a lesser amount\nor a different location";
	}

	@Override
	protected LinearLayoutManager createLayoutManager() {
		// Takes its context from the wrapped view, so that view must exist before the layout
		// manager is created.
		return new LinearLayoutManager(PaymentOptionsListView.this.view.getContext());
	}
}
