/*
 * Fragment side of the store-locator search form. While resumed, it listens on the app dispatcher
 * for the four events the form view sends. It answers them by opening brand search (request code
 * 50), opening pincode search (request code 51, prefilled with the current pincode), or handling
 * back. Listeners are added in onResume and removed in onPause, so clicks are handled only while
 * the fragment is in the foreground.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.content.Context;
import android.content.Intent;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MviewStateFragment;

public abstract class ShopAStoreSelectionPresenter extends MviewStateFragment<ShopAStoreViewState, ShopAStoreSelectionFragmentView> {

    protected boolean shouldRetainState() {
        return false;
    }

    @Override
    public boolean onBackpressed() {
        if (!super.onBackpressed())
            getActivity().finish();
        return true;
    }

    @Override
    public Class<ShopAStoreSelectionFragmentView> getViewClass() {
        return ShopAStoreSelectionFragmentView.class;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The cast expects a CoreEvent, which is what the form view dispatches. INFO_CLICK is
        // received but does nothing.
        CoreEvent be = (CoreEvent) event;
        switch (be.getType()) {
            case "BRAND_SELECTION_CLICK":
                openBrandSearch();
                break;
            case "PINCODE_SELECTION_CLICK":
                startPincodeSelection();
                break;
            case "INFO_CLICK":
                break;
            case "BACK_CLICK":
                onBackpressed();
                break;
        }
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("BACK_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("INFO_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("BRAND_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_SELECTION_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();

        APPNucleus.getmDispatcher().addEventListener("BACK_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("INFO_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("BRAND_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("PINCODE_SELECTION_CLICK", this);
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
