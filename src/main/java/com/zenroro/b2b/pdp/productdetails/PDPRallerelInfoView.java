/*
 * Shows an EMI info button with a product price, inside a container whose visibility follows a
 * remote config flag. bindProduct picks the price from the product, and setPrice passes it to the
 * button and then reapplies the flag.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;
import com.rallerel.merchantsdk.components.RallerelEmiInfoButton;

import account.RemoteConfigManager;

public class PDPRallerelInfoView extends BaseView {

    @BindView(R.id.rallerelButton)
    RallerelEmiInfoButton rallerelButton;

    @BindView(R.id.rallerel_container)
    RelativeLayout rallerelContainer;


    public PDPRallerelInfoView(View view) {
        super(view);
    }

    // uses the selected SKU's price when one is chosen, else the lowest selling price
    public void bindProduct(ProductVOTransform product) {
        // When a SKU is selected, getSelectedSize() must return a size with a SKU, or this line
        // throws.
        setPrice(product.getStyleInfo().isSkuSelected() ? String.valueOf(product.getStyleInfo().getSelectedSize().getSku().price) : String.valueOf(product.getSellingPriceMin()));
    }

    public void setPrice(String amount){
        // The amount goes in as a decimal string from String.valueOf, together with fixed
        // configuration arguments.
        rallerelButton.I(amount,"MERCHANT_ID/snap_nnow.json",true,"prod");
        // The flag is read again on every call, so a changed remote value takes effect on the next
        // bind.
        int isVisible = RemoteConfigManager.getInstance().isDisplayRallerelLabel() ? View.VISIBLE : View.GONE;
        rallerelContainer.setVisibility(isVisible);
    }


    @Override
    protected int getLayout() {
        return R.layout.pdp_rallerel_layout;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rallerelButton = null;
    }
}
