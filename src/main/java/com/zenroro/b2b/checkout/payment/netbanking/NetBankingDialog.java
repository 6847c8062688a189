/*
 * Shows a dialog that lists the payment options passed in its arguments and keeps that list
 * current. The adapter is built once from the "TYPE" and "ARGUMENTS" arguments and reused on later
 * binds. While started, the dialog takes "PAYMENT_OPTION_REFRESHED" events, filters each event's
 * data by the same type and feeds the result to the arguments and the adapter.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class NetBankingDialog extends MVDialogFragment<BanksListView> {
    private CommonPaymentAdapter adapter;

    @Override
    public Class<BanksListView> getViewClass() {
        return BanksListView.class;
    }

    @Override
    protected void onBindView() {
        // Building the adapter only once stops the item decoration from being added again on each
        // rebind; later binds just reattach the existing adapter.
        if (adapter == null) {
            int paymentOptionType = getArguments().getInt("TYPE");
            adapter = new CommonPaymentAdapter(getContext(), getPicassoTag(), paymentOptionType);
            adapter.setDataprovider(getArguments().<CommonTransform>getParcelableArrayList("ARGUMENTS"));
            // Lists of type 3 get no item decoration.
            if (paymentOptionType != 3) {
                getview().listView.addItemDecoration(new CommonPaymentItemDecorator());
            }
        }
        getview().listView.setAdapter(adapter);
        NowAnalytics.getInstance().logScreenView(45, null);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is paired with its removal in onStop, so refreshes arrive only while the
        // dialog is started.
        APPNucleus.getmDispatcher().addEventListener("PAYMENT_OPTION_REFRESHED", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("PAYMENT_OPTION_REFRESHED", this);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("PAYMENT_OPTION_REFRESHED")) {
            PaymentResultTransform data = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            int type = getArguments().getInt("TYPE");
            // Writing the filtered list back into the arguments means an adapter built later, in a
            // new instance of the fragment, starts from the refreshed data.
            getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList) PaymentOptionFragment.findSupportedOptionsByViewType(data, type));
            if (adapter != null) {
                adapter.setDataprovider((List<CommonTransform>) (List) PaymentOptionFragment.findSupportedOptionsByViewType(data, type));
            }
        }
    }
}
