/*
 * Shows the color sections passed in the arguments bundle under "ARGUMENTS" as a list, and closes
 * itself when a color is clicked. onBindView registers for COLOR_CLICKED_EVENT and onUnbindView
 * removes that listener, so the dialog reacts only while bound. Any event delivered to onEvent
 * dismisses it.
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class ColorSelectionDialog extends MViewDialog<ColorSelectionDialogView> implements EventListener {

    private ColorSectionAdapter adapter;

    @Override
    public Class<ColorSelectionDialogView> getViewClass() {
        return ColorSelectionDialogView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        // The adapter is built and filled only on the first bind and reused on later binds, so the
        // argument list is read once.
        if (adapter == null) {
            adapter = new ColorSectionAdapter(getActivity(), getPicassoTag());
            adapter.setDataprovider(getArguments().<ColorSectionVoTransform>getParcelableArrayList("ARGUMENTS"));
        }
        getview().list.setAdapter(adapter);
        // Scrolls to the first section 200 ms after binding. scrollToTop checks getView() first,
        // because the view may be gone by then.
        getView().postDelayed(()-> ColorSelectionDialog.this.scrollToTop(), 200);
    }

    private void scrollToTop(){
        if(getView() != null)
            getview().list.scrollToPosition(0);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
    }
}
