/*
 * Shows a size or quantity picker whose title, fit-guide visibility, recommendation note and list
 * come from the fragment arguments. onBindView fills the view and registers for
 * SIZE_CLICKED_EVENT, and onUnbindView removes that listener. Any event delivered closes the
 * dialog.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;

public class SizeSelectionDialog extends MViewDialog<SizeView> implements EventListener {

    public static final String SHOW_FIT_GUIDE = "SHOW_FIT_GUIDE";
    /**
     * Built once from the arguments and reused on later binds, so the parcelable list is read only
     * the first time.
     */
    private SizeAdapter adapter;

    @Override
    public Class<SizeView> getViewClass() {
        return SizeView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    protected void onBindView() {
        // TYPE must be present. "SIZE" shows the given TITLE and keeps the fit guide only when
        // SHOW_FIT_GUIDE is true; any other value shows the quantity title and hides the guide.
        String type = getArguments().getString("TYPE");
        if (type.equals("SIZE")) {
            getview().sizeText.setText(getArguments().getString("TITLE"));
            if (!getArguments().getBoolean(SHOW_FIT_GUIDE, false)) {
                getview().hideVelbeVo();
            }
        } else {
            getview().sizeText.setText(getResources().getString(R.string.quantity));
            getview().hideVelbeVo();
        }
        // Defaults to an empty string, so a missing key hides the note.
        String sizeReccomendations = getArguments().getString("SIZE_RECOMMENDATIONS", "");
        getview().message.setText(sizeReccomendations);
        getview().clMessageNote.setVisibility(isEmpty(sizeReccomendations) ? View.GONE : View.VISIBLE);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        if (adapter == null) {
            // RESULT_ACTION falls back to 5 when it is absent.
            adapter = new SizeAdapter(getActivity(), type, getArguments().getInt("RESULT_ACTION", 5));
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        // The adapter is attached on every bind, including when it is reused.
        getview().getSizeList().setAdapter(adapter);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }

    private boolean isEmpty(String text) {
        return text.isEmpty() || text == null;
    }
}
