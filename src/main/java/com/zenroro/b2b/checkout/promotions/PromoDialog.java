/*
 * Lets the user pick a promotion from a list passed under "ARGUMENTS", or type a code when that
 * list is null or empty. The same emptiness test decides the keyboard mode set in onCreateDialog
 * and the focus chosen in onBindView, so an empty list opens with the search field focused and the
 * keyboard up. A DONE_EVENT is forwarded as PROMO_SUBMIT_EVENT and closes the dialog.
 */
package com.zenroro.b2b.checkout.promotions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

import java.util.List;

public class PromoDialog extends MVDialogFragment<PromoCodeView> {
    private PromotionsAdapter adapter;

    @Override
    public Class<PromoCodeView> getViewClass() {
        return PromoCodeView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    protected void onBindView() {
        List list = getArguments().getParcelableArrayList("ARGUMENTS");
        if (list == null || list.isEmpty()) {
            getview().hidePromoList();
            getview().searchableView.requestViewFocus();
        } else {
            // The adapter is kept across rebinds, so its data is set only on the first bind; later
            // binds reattach it with the list from that first bind.
            if (adapter == null) {
                adapter = new PromotionsAdapter(getActivity(), "", 17);
                adapter.setDataprovider(list);
            }
            getview().promoList.setAdapter(adapter);
            getview().searchableView.getView().clearFocus();
        }
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        NowAnalytics.getInstance().logScreenView(35, null);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("DONE_EVENT")) {
            // Passes the incoming extras bundle on unchanged, which requires every DONE_EVENT
            // reaching here to be a CoreEvent.
            CoreEvent e = new CoreEvent("PROMO_SUBMIT_EVENT", ((CoreEvent) event).getmExtra());
            APPNucleus.getmDispatcher().dispatchEvent(e);
            dismiss();
            AppsFlyerManager.logEvent("apply_coupon_clicked");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets the soft-input mode on the window before the dialog is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        toggleKeyBoard(dialog);
        return dialog;
    }

    protected void toggleKeyBoard(Dialog dialog) {
        List list = getArguments().getParcelableArrayList("ARGUMENTS");
        // keyboard hidden when there are promotions to pick from, shown otherwise
        if (list != null && !list.isEmpty()) {
            dialog.getWindow().
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            dialog.getWindow().
                    setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
