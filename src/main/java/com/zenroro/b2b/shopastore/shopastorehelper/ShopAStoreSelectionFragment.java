/*
 * Concrete selection screen. Binding fills the brand and pin-code fields from the view state,
 * refreshes the go icon, logs a screen view and loads two images. onActivityResult writes brand
 * and pin-code search results back into both the view state and the input fields.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;

public class ShopAStoreSelectionFragment extends AbstractShopAStoreSelectionFragment
{
    @Override
    protected void onBindView()
    {
        view.brandInput.setText(view.getViewState().brandName);
        view.pincodeInput.setText(view.getViewState().pinCode);
        view.updateGoIcon();
        NowAnalytics.getInstance().logScreenView(23,null);
        ImageRepository.loadImage(getContext(), R.drawable.shop_the_store_illustration, getview().shopIllustration,getPicassoTag(), false);
        ImageRepository.loadImage(getContext(), R.drawable.nnnow_line, getview().bottomBand, getPicassoTag(),true);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        // Cancelled results leave the view state and inputs untouched.
        if(resultCode == Activity.RESULT_OK)
        {
            // Any request code other than BRAND_SEARCH is handled as a pin-code result.
            if(requestCode == BRAND_SEARCH)
            {
                String newBrandName = data.getStringExtra("BRAND");
                ArrayList<String> legalBrandName = data.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS");
                // A null, empty or unchanged brand is ignored, so legalBrandName is replaced only
                // together with a new brand name; the extra key has the same text as
                // AppConstants.LEGAL_BRAND_NAME_ARGS.
                if((newBrandName != null && !newBrandName.equals(getview().getViewState().brandName)) && !newBrandName.isEmpty())
                {
                    view.getViewState().brandName = newBrandName;
                    view.getViewState().legalBrandName = legalBrandName;
                    view.brandInput.setText(newBrandName);
                }
            } else
            {
                String pinCode = data.getStringExtra("PIN_CODE");
                // Accepts a non-empty pin code that differs from the current one, including when
                // none is set yet; the go icon is refreshed afterwards, as in onBindView.
                if((pinCode != null && !pinCode.isEmpty()) && (getview().getViewState().pinCode == null || !pinCode.equals(getview().getViewState().pinCode)))
                {
                    view.getViewState().pinCode = pinCode;
                    view.pincodeInput.setText(pinCode);
                    view.updateGoIcon();
                }
            }
        }
    }

}
