package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;

import bus.EventBus;
import events.BusEvent;
import events.EventListener;

public class ColorSelectionDialog extends BaseBottomSheetDialog<ColorSelectionDialogView> implements EventListener {

    private ColorSectionAdapter adapter;

    @Override
    public Class<ColorSelectionDialogView> getViewClass() {
        return ColorSelectionDialogView.class;
    }

    @Override
    protected void onBindView() {
        EventBus.getInstance().register("COLOR_CLICKED_EVENT", this);
        if (adapter == null) {
            adapter = new ColorSectionAdapter(getActivity(), getPicassoTag());
            adapter.setDataprovider(getArguments().<ColorSectionVoTransform>getParcelableArrayList("ARGUMENTS"));
        }
        getview().list.setAdapter(adapter);
        getView().postDelayed(()-> ColorSelectionDialog.this.scrollToTop(), 200);
    }

    private void scrollToTop(){
        if(getView() != null)
            getview().list.k1(0);
    }

    @Override
    public void onEvent(BusEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {
        EventBus.getInstance().unregister("COLOR_CLICKED_EVENT", this);
    }
}
