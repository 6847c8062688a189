package com.zenroro.b2b.shopastore.shopastorehelper;

import android.content.Context;
import android.content.Intent;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;

import bus.EventBus;

import events.BundleEvent;
import events.BusEvent;

import fragments.StatefulViewFragment;

public abstract class ShopAStoreSelectionPresenter extends StatefulViewFragment<ShopAStoreViewState, ShopAStoreSelectionFragmentView> {

    @Override
    protected boolean shouldRetainState() {
        return false;
    }

    @Override
    public boolean handleBack() {
        if (!super.handleBack())
            getActivity().finish();
        return true;
    }

    @Override
    public Class<ShopAStoreSelectionFragmentView> getViewClass() {
        return ShopAStoreSelectionFragmentView.class;
    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        BundleEvent be = (BundleEvent) event;
        switch (be.getEventId()) {
            case "BRAND_SELECTION_CLICK":
                openBrandSearch();
                break;
            case "PINCODE_SELECTION_CLICK":
                startPincodeSelection();
                break;
            case "INFO_CLICK":
                break;
            case "BACK_CLICK":
                handleBack();
                break;
        }
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("BACK_CLICK", this);
        EventBus.getInstance().unregister("INFO_CLICK", this);
        EventBus.getInstance().unregister("BRAND_SELECTION_CLICK", this);
        EventBus.getInstance().unregister("PINCODE_SELECTION_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getInstance().register("BACK_CLICK", this);
        EventBus.getInstance().register("INFO_CLICK", this);
        EventBus.getInstance().register("BRAND_SELECTION_CLICK", this);
        EventBus.getInstance().register("PINCODE_SELECTION_CLICK", this);
    }

    private void openBrandSearch() {
        Context context = getContext();
        Intent searchIntent = new Intent(context, SearchBrandActivity.class);
        startActivityForResult(searchIntent, 50);
    }

    private void startPincodeSelection() {
        Context context = getContext();
        Intent searchIntent = new Intent(context, SearchSuggestionsActivity.class);
        searchIntent.putExtra("PIN_CODE", getview().getViewState().pinCode);
        startActivityForResult(searchIntent, 51);
    }
}
