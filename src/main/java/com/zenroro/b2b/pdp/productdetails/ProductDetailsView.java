/*
 * Root view of the product details screen. init builds the sub-views over the bound layout,
 * updateDetails pushes one ProductVOTransform into them, and onDestroyView tears them down. Some
 * sub-views wrap the whole root, while the color, info and EMI views wrap their own bound
 * containers, so init must run after the bindings exist.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.offers.OffersView;
import com.zenroro.b2b.pdp.ColorView;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.HeightUtils;

import com.zenroro.b2b.core.APPNucleus;

public class ProductDetailsView extends BaseView {


    @BindView(R.id.gallery_holder)
    RelativeLayout galleryHolder;

    public void sizeGalleryHolder() {
        Context context = view.getContext();
        // The margin is twice the font_default dimension in pixels. For example, 16px gives 32px,
        // which is passed with the screen width to size the gallery by ratio.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.font_default) * 2;
        HeightUtils.setRatioHeight(galleryHolder, APPNucleus.getScreenWidth(), margin);

    }
    /**
     * The unannotated sub-views below are created in init rather than bound.
     */
    ProductGalleryView galleryView;

    ProductView productView;

    OffersView offersView;

    ColorView colorView;

    SizeQuantityShareView sizeQuantityShareView;

    ProductInfoView productInfoView;

    @BindView(R.id.other_colors)
    AppCompatTextView otherColors;

    @BindView(R.id.out_of_stock_view)
    View outOfStockView;

    @BindView(R.id.product_info_container)
    View productInfoContainer;

    @BindView(R.id.rallerel_container)
    View rallerelContainer;

    @BindView(R.id.color_container)
    View colorContainer;

    ProductBannerView productBannerView;

    PDPRallerelInfoView rallerelInfoView;

    public ColorView getColorView() {
        return colorView;
    }

    @Override
    protected int getLayout() {
        return R.layout.product_details_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        sizeGalleryHolder();
        productView = new ProductView(view);
        offersView = new OffersView(view);
        productBannerView = new ProductBannerView(view);
        // The promotions list does not nest-scroll, so the screen's outer scroll handles the
        // gestures.
        offersView.getPromotionsList().setNestedScrollingEnabled(false);
        galleryView = new ProductGalleryView(view);
        // These three views are built on their containers, so their own bindings look only inside
        // those containers.
        colorView = new ColorView(colorContainer);
        sizeQuantityShareView = new SizeQuantityShareView(view);
        productInfoView = new ProductInfoView(productInfoContainer);
        rallerelInfoView =  new PDPRallerelInfoView(rallerelContainer);
    }

    void updateDetails(ProductVOTransform product) {
        productBannerView.bindBrand(product);
        productView.bindProduct(product);
        // The favourite state is refreshed right after binding so the heart matches the newly
        // bound product.
        productView.updateFavouriteState();
        rallerelInfoView.bindProduct(product);
        // When in stock, only the out-of-stock view is hidden, and otherColors keeps whatever
        // visibility it had before.
        if (product.isInStock()) {
            outOfStockView.setVisibility(View.GONE);
        } else {
            outOfStockView.setVisibility(View.VISIBLE);
            if (product.getStyleInfo().hasOtherColors()) {
                otherColors.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the link's space in the layout, while GONE would let the layout
                // shift.
                otherColors.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Children are destroyed first and their references dropped afterwards, so no child is
        // used after teardown.
        super.onDestroyView();
        productView.onDestroyView();
        offersView.onDestroyView();
        productBannerView.onDestroyView();
        galleryView.onDestroyView();
        colorView.onDestroyView();
        sizeQuantityShareView.onDestroyView();
        productInfoView.onDestroyView();
        offersView = null;
        productView = null;
        galleryView = null;
        colorView = null;
        productBannerView = null;
        sizeQuantityShareView = null;
        productInfoView = null;
    }
}
