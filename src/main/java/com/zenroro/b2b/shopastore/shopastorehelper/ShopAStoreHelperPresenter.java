/*
 * Presenter for the shop-a-store helper screen. On bind it copies the stored brand name and pin
 * code from the view state into the two inputs, refreshes the Go button, logs a screen view and
 * loads two drawables. onActivityResult then merges a brand or pin code picked on another screen
 * into the same view state and inputs. Empty values, and values equal to the current ones, are
 * ignored.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;

import java.util.ArrayList;

import com.zenroro.b2b.utils.ImageRepository;

public class ShopAStoreHelperPresenter extends ShopAStoreSelectionPresenter {

    @Override
    protected void onBindView() {
        // The view state survives view recreation, so the inputs are filled from it instead of
        // starting blank.
        view.brandInput.setText(view.getViewState().brandName);
        view.pincodeInput.setText(view.getViewState().pinCode);
        view.updateGoButton();
        NowAnalytics.getInstance().logScreenView(23, null);
        ImageRepository.loadImage(getContext(), R.drawable.shop_the_store_illustration, getview().shopIllustration, getPicassoTag(), false);
        ImageRepository.loadImage(getContext(), R.drawable.nnnow_line, getview().bottomBand, getPicassoTag(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the view state untouched; data is read only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 50 carries a brand pick. Every other OK result is read as a pin code
            // pick.
            if (requestCode == 50) {
                String brand = data.getStringExtra("BRAND");
                ArrayList<String> brandFilterArgs = data.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS");
                // The brand is ignored when it is missing, empty or equal to the current brand.
                // The legal brand name list is then kept too.
                if (brand == null || brand.equals(getview().getViewState().brandName) || brand.isEmpty())
                    return;
                view.getViewState().brandName = brand;
                view.getViewState().legalBrandNames = brandFilterArgs;
                view.brandInput.setText(brand);

            } else {
                String pin = data.getStringExtra("PIN_CODE");
                // The current pin code may be null on first use, so it is null-checked before the
                // equality test.
                if (pin == null || pin.isEmpty() || (getview().getViewState().pinCode != null && (pin.equals(getview().getViewState().pinCode))))
                    return;
                view.getViewState().pinCode = pin;
                view.pincodeInput.setText(pin);
                view.updateGoButton();
            }
        }
    }

}
