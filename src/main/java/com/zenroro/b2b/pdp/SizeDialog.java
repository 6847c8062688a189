/*
 * Shows a bottom sheet list of choices, either sizes or quantities as chosen by the "TYPE"
 * argument, and dismisses itself on any SIZE_CLICKED_EVENT received while its view is bound.
 * onBindView sets the header, the fit guide call to action and the recommendation note from the
 * arguments, then registers the listener and attaches a SizeAdapter built from the "ARGUMENTS"
 * list. onUnbindView removes the listener.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class SizeDialog extends MViewDialog<SizeView> implements EventListener {

    private SizeAdapter sizeAdapter;

    @Override
    public Class<SizeView> getViewClass() {
        return SizeView.class;
    }

    @Override
    protected void onBindView() {
        String type = getArguments().getString("TYPE");
        // With TYPE "SIZE" the header comes from TITLE, and the fit guide CTA stays visible only
        // when SHOW_FIT_GUIDE is true. Any other TYPE shows the quantity header and hides the CTA.
        if (type.equals("SIZE")) {
            ((SizeView) getview()).sizeText.setText(getArguments().getString("TITLE"));
            if (!getArguments().getBoolean("SHOW_FIT_GUIDE", false)) {
                getview().hideVelbeVoCta();
            }
        } else {
            ((SizeView) getview()).sizeText.setText(getResources().getString(R.string.quantity));
            getview().hideVelbeVoCta();
        }

        // When SIZE_RECOMMENDATIONS is missing or empty the note panel is hidden; otherwise the
        // panel shows the text.
        String sizeMsg = getArguments().getString("SIZE_RECOMMENDATIONS", "");
        ((SizeView)getview()).message.setText(sizeMsg);
        ((SizeView)getview()).clMessageNote.setVisibility(isEmptyString(sizeMsg) ? View.GONE: View.VISIBLE);

        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        // Built once with the type and RESULT_ACTION (5 when absent) and reused on later binds.
        // SizeView's span lookup casts the list's adapter to SizeAdapter, so the adapter must be
        // of this type.
        if (sizeAdapter == null) {
            sizeAdapter = new SizeAdapter(getActivity(), type, getArguments().getInt("RESULT_ACTION", 5));
            sizeAdapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().getSizeList().setAdapter(sizeAdapter);
    }

    private boolean isEmptyString(String sizeMsg){
        return sizeMsg.isEmpty();
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);

    }
}
