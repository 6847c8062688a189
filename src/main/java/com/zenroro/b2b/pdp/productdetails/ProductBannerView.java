/*
 * Loads an optional brand banner image for the product page and turns taps on it into a
 * PRODUCT_BANNER_CLICK_EVENT. bindBrand stores the product's brand details, and the click handler
 * reads them back. A tap therefore acts on the brand from the last bind and does nothing before
 * the first one.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.nnnow.arvind.R;
import com.zenroro.b2b.model.pdp.PDPBrandDetails;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ProductBannerView extends BaseView {

    /**
     * Nullable because the binding looks this view up optionally, so a layout without the banner
     * id leaves it null.
     */
    @BindView(R.id.iv_product_banner)
    @Nullable
    AppCompatImageView productBanner;

    private PDPBrandDetails brandDetails;

    public ProductBannerView(View view) {
        super(view);
    }

    public void bindBrand(ProductVOTransform product) {
        brandDetails = product.getPDPBrandDetails();
        // If either the banner view or the brand details is missing, the banner's visibility is
        // left untouched.
        if (productBanner != null && brandDetails != null) {
            if (brandDetails.isBrandImagePresent()) {
                // Glide takes its context from the root view and loads the banner URL or model
                // straight into the image view.
                Glide.with(getView().getContext()).load(brandDetails.getBrandBannerImage()).into(productBanner);
                productBanner.setVisibility(View.VISIBLE);
            }
            else
                productBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Optional
    @OnClick
    void onPDPBannerClick() {
        // A tap is ignored unless the brand details mark the image as clickable.
        if (productBanner != null && brandDetails != null && brandDetails.isBrandImageClickable()) {
            Bundle bundle = new Bundle();
            // The details go into the bundle as a Parcelable, so listeners receive the same brand
            // data under "BUNDLE_BANNER_DETAILS".
            bundle.putParcelable("BUNDLE_BANNER_DETAILS", brandDetails);
            CoreEvent brandClick = new CoreEvent("PRODUCT_BANNER_CLICK_EVENT", bundle);
            APPNucleus.getmDispatcher().dispatchEvent(brandClick);
        }
    }
}
