/*
 * Store-locator search form with brand and pincode fields, a go button, and back and info buttons.
 * Most clicks become a CoreEvent sent through the app dispatcher for the presenter to handle. The
 * go button instead starts ShopAStoreActivity itself, passing a FulfillmentCentersRequest built
 * from the view state, and logs a search analytics event. Its selected flag marks it as ready and
 * is set by updateGoButton whenever the pincode is non-empty.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import java.util.ArrayList;
import java.util.HashMap;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

public class ShopAStoreSelectionFragmentView extends ViewStateView<ShopAStoreViewState> {

    @BindView(R.id.brand_search_input)
    AutoCompleteTextView brandInput;
    @BindView(R.id.pincode_search_input)
    AutoCompleteTextView pincodeInput;
    @BindView(R.id.go_button)
    AppCompatImageView goButton;

    @BindView(R.id.shop_illustration)
    ImageView shopIllustration;
    @BindView(R.id.bottom_band)
    ImageView bottomBand;

    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView, so those two calls come
     * in pairs.
     */
    Unbinder unbinder;

    @OnClick(R.id.back_button)
    void backClick(View v) {
        dispatchEvent("BACK_CLICK");
    }

    @Override
    public void restoreState(ShopAStoreViewState viewState) {
        super.restoreState(viewState);
        // With no saved state, the form starts from the last pincode stored under
        // PREF_KEY_RECENT_PIN, or an empty string.
        if (this.viewState == null)
            this.viewState = new ShopAStoreViewState(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        this.view = inflater.inflate(R.layout.shop_a_store_selection_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, this.view);
    }

    void updateGoButton() {
        this.goButton.setSelected(viewState.pinCode != null && !viewState.pinCode.isEmpty());
    }

    void dispatchEvent(String eventId) {
        CoreEvent event = new CoreEvent(eventId, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.info_button)
    void infoClick(View v) {
        dispatchEvent("INFO_CLICK");
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.brand_search_input)
    void onBrandSearchClick() {
        dispatchEvent("BRAND_SELECTION_CLICK");
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields and click listeners that the binding set up.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick(R.id.go_button)
    void onGoClick() {
        // Selected means a pincode was present at the last updateGoButton call. Brand name and
        // legal brand names fall back to "" and an empty list when unset; the pincode is passed as
        // is.
        if (goButton.isSelected()) {
            Intent intent = new Intent(getView().getContext(), ShopAStoreActivity.class);
            intent.putExtra("ARGUMENTS", new StorePickUpArguments(new FulfillmentCentersRequest(getViewState().getBrandName() == null ? "" : getViewState().getBrandName(),
                    getViewState().getLegalBrandName() == null ? new ArrayList<>() : getViewState().getLegalBrandName(), viewState.pinCode)));
            getView().getContext().startActivity(intent);
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("Brand", getViewState().getBrandName());
            hm.put("Zip_code", getViewState().getPinCode());
            AppsFlyerManager.logEvent(hm, "store_locator_search");
        } else {
            // When the button is not selected and there is no pincode, tapping go opens pincode
            // selection instead.
            if (viewState.pinCode == null || viewState.pinCode.isEmpty())
                onPincodeClick();
        }
    }

    @OnClick(R.id.pincode_search_input)
    void onPincodeClick() {
        dispatchEvent("PINCODE_SELECTION_CLICK");
    }


}
