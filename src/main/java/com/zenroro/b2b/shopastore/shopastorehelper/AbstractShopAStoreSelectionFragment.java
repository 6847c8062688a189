/*
 * Base fragment for the shop-a-store selection screen, turning clicks from its view into brand and
 * pin-code search activities that are launched for a result. It listens for four click event types
 * on the shared dispatcher only while resumed: listeners are added in onResume and removed in
 * onPause. onEvent routes brand, pin-code and back clicks to their handlers. Subclasses receive
 * the search results in onActivityResult under the BRAND_SEARCH and PINCODE_SEARCH request codes.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.content.Intent;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MviewStateFragment;

public abstract class AbstractShopAStoreSelectionFragment extends MviewStateFragment<ShopAStoreViewState,ShopAStoreSelectionFragmentView>
{
    /**
     * Event type strings registered with the dispatcher; onEvent switches on the exact text, so
     * senders must use these same values.
     */
    static final String BRAND_SELECTION_CLICK = "BRAND_SELECTION_CLICK";
    static final String PINCODE_SELECTION_CLICK = "PINCODE_SELECTION_CLICK";
    static final String BACK_CLICK = "BACK_CLICK";
    static final String INFO_CLICK = "INFO_CLICK";
    /**
     * Request codes given to startActivityForResult; a subclass compares against them to tell the
     * two returned results apart.
     */
    static final int BRAND_SEARCH = 50;
    static final int PINCODE_SEARCH = 51;

    @Override
    protected int getMenu()
    {
        return 0;
    }

    @Override
    protected boolean hasOptionMenu()
    {
        return false;
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class<ShopAStoreSelectionFragmentView> getViewClass()
    {
        return ShopAStoreSelectionFragmentView.class;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(BACK_CLICK,this);
        APPNucleus.getmDispatcher().removeEventListener(INFO_CLICK,this);
        APPNucleus.getmDispatcher().removeEventListener(BRAND_SELECTION_CLICK,this);
        APPNucleus.getmDispatcher().removeEventListener(PINCODE_SELECTION_CLICK,this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(BACK_CLICK,this);
        APPNucleus.getmDispatcher().addEventListener(INFO_CLICK,this);
        APPNucleus.getmDispatcher().addEventListener(BRAND_SELECTION_CLICK,this);
        APPNucleus.getmDispatcher().addEventListener(PINCODE_SELECTION_CLICK,this);
    }

    @Override
    public void onEvent(Event event)
    {
        super.onEvent(event);
        // The cast assumes every delivered event is a CoreEvent; any other Event subtype would
        // throw ClassCastException here.
        String type = ((CoreEvent)event).getType();
        switch (type) {
            case BRAND_SELECTION_CLICK:
                startBrandSelection();
                break;
            case PINCODE_SELECTION_CLICK:
                startPincodeSelection();
                break;
            case BACK_CLICK:
                onBackpressed();
                break;
        }
    }

    @Override
    public boolean onBackpressed() {
        // Finishes the host activity when the base class does not consume back, and reports the
        // press as handled in both cases.
        boolean consume = super.onBackpressed();
        if(!consume) getActivity().finish();
        return true;
    }

    private void startBrandSelection()
    {
        Intent intent = new Intent(getContext(), SearchBrandActivity.class);
        startActivityForResult(intent,BRAND_SEARCH);
    }

    private void startPincodeSelection()
    {
        Intent intent = new Intent(getContext(), SearchSuggestionsActivity.class);
        // Sends the current pin code under PIN_CODE; it may be null before one is chosen, which
        // ShopAStoreSelectionFragment allows for.
        intent.putExtra("PIN_CODE",getview().getViewState().pinCode);
        startActivityForResult(intent,PINCODE_SEARCH);
    }

}
