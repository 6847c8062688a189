/*
 * Shows the selected size and quantity and a share button on the product page, and hosts the
 * shipping details block inside its own container. bindProductTransform fills in labels and
 * enabled states from a product value object. Init tags the three clickable views, and those tags
 * tell the single click handler which action to dispatch and log. The nested shipping view is
 * created in init and released in onDestroyView.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AnalyticsTracker;

public class SizeQuantityShareView extends BaseView {
    @BindView(R.id.size_selected)
    AppCompatTextView sizeSelected;
    @BindView(R.id.quantity_selected)
    AppCompatTextView quantitySelected;

    @BindView(R.id.share)
    AppCompatTextView shareCTA;
    ShippingDetailsView shippingDetailsView;
    @BindView(R.id.shipping_details_container)
    ConstraintLayout shippingDetailsContainer;

    @BindView(R.id.tip)
    AppCompatImageView tip;

    @BindView(R.id.size_map_text)
    ConstraintLayout sizeMapLayout;

    @BindView(R.id.size_detail_msg)
    AppCompatTextView sizeMapText;

    /**
     * Reused for all three buttons; each click overwrites TYPE before dispatch.
     */
    final CoreEvent shareEvent = new CoreEvent("SIZE_QUANTITY_SHARE_EVENT", new Bundle());

    public SizeQuantityShareView(View view) {
        super(view);
    }

    public void setQuantity(String val) {
        // For example, a quantity label of Qty and a value of 2 produce Qty: 2.
        quantitySelected.setText(String.format("%s%s %s", getView().getResources().getString(R.string.quantity), ":", val));
    }

    public void setSize(String size, String sizeTitle) {
        sizeSelected.setText(String.format("%s%s %s", sizeTitle, ":", size));
    }


    public void bindProductTransform(ProductVOTransform productVOTransform) {
        boolean isSizeMappingEnable = productVOTransform.isSizeMappingEnabled();

        // Hidden only when there is exactly one size and the remote config single-size flag is on;
        // every other case shows it.
        sizeSelected.setVisibility(productVOTransform.getStyleInfo().getSizeList().size() == 1
                && RemoteConfigManager.getInstance().isSingleSize() ? View.GONE : View.VISIBLE);


        if (productVOTransform.getStyleInfo().isSizeSelected()) {
            Sku variant = productVOTransform.getStyleInfo().getSelectedSize().getSku();
            // With size mapping on, both the label and the value come from the tenant's size
            // scheme; otherwise they come from the plain size string and the SKU size.
            String titleLabel = isSizeMappingEnable ? productVOTransform.getTenantSizeLabel() : getView().getResources().getString(R.string.size);

            setSize(isSizeMappingEnable ? variant.getTenantSize() : variant.getSize(), titleLabel);

            setQuantity(productVOTransform.getStyleInfo().getSelectedQuantity().getSize());
        } else {
            // With no size selected, the labels appear without a value.
            sizeSelected.setText(isSizeMappingEnable ? productVOTransform.getTenantSizeLabel() : getView().getResources().getString(R.string.size));
            quantitySelected.setText(getView().getResources().getString(R.string.quantity));
        }
        // Share needs images, and size and quantity need stock.
        shareCTA.setEnabled(productVOTransform.hasImages());
        sizeSelected.setEnabled(productVOTransform.isInStock());
        quantitySelected.setEnabled(productVOTransform.isInStock());
    }

    @Override
    protected int getLayout() {
        return R.layout.size_quantity_share_layout;
    }

    @Override
    protected void init() {
        super.init();
        // These tags are what onClick reads, so they must match the strings compared there.
        shareCTA.setTag("SHARE");
        sizeSelected.setTag("SIZE");
        quantitySelected.setTag("QUANTITY");
        // The shipping view wraps the container found by binding, so it can only be built after
        // super.init has bound the fields.
        shippingDetailsView = new ShippingDetailsView(shippingDetailsContainer);
    }

    @OnClick
    void onClick(View v) {
        String tag = (String) v.getTag();
        shareEvent.getmExtra().putString("TYPE", (String) v.getTag());
        APPNucleus.getmDispatcher().dispatchEvent(shareEvent);
        // The analytics label is the quantity string for QUANTITY, the size string for SIZE, and
        // the share string for any other tag.
        AnalyticsTracker.logFirebaseEvent("pdp", "QUANTITY".equals(tag) ? getView().getResources().getString(R.string.quantity)
                : ("SIZE".equals(tag) ? getView().getResources().getString(R.string.size) : getView().getResources().getString(R.string.share)), null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shippingDetailsView.onDestroyView();
        shippingDetailsView = null;
    }
}
