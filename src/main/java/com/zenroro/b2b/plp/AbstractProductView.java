/*
 * Base for product list item views that binds brand, name, price, offer, image, favourite and
 * more-colors views, and turns their clicks into events sent through APPNucleus's dispatcher. Most
 * binding and analytics methods read the product from the shared productEvent, so that event must
 * already carry a product before they run. A separate product field feeds only the offer click.
 * colorIndex picks both the image placeholder color and the selected position sent on a product
 * click. Subclasses supply the favourite click behaviour.
 */
package com.zenroro.b2b.plp;

import com.nnnow.arvind.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.core.APPNucleus;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductEvent;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.events.CoreEvent;

import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import promotions.OfferEvent;

public abstract class AbstractProductView extends BaseView {

    @BindView(R.id.brand_name)
    AppCompatTextView brandName;

    @BindView(R.id.product_name)
    AppCompatTextView productName;
    @BindView(R.id.price_details)
    AppCompatTextView price;

    @BindView(R.id.offer_text)
    AppCompatTextView offerText;
    @BindView(R.id.primary_image)
    AppCompatImageView primaryImage;
    @BindView(R.id.favorite)
    AppCompatImageButton favourite;

    @BindView(R.id.list_more_colors)
    CustomTextView moreColors;

    @BindView(R.id.out_of_stock_container)
    View outOfStockView;

    protected int colorIndex;
    /**
     * Created once per view and reused: clicks and setSourceLabel mutate this event instead of
     * building a new one.
     */
    final ProductEvent productEvent = new ProductEvent(ProductEvent.PRODUCT_VIEW_EVENT, 0);
    /**
     * Starts with null offers; the constructor sets its mode, and onOfferClick fills in the offers
     * just before dispatch.
     */
    final OfferEvent offerEvent = new OfferEvent(null);

    private String sourceLabel;

    public AbstractProductView(View itemView) {
        super(itemView);
        offerEvent.setMode(1);
    }

    /**
     * The modulo wraps the index around the color table, e.g. with 4 colors, index 6 gives the
     * color at 2.
     */
    public static int getPlaceholderColor(int index) {
        return ProductView.labelColors[index % ProductView.labelColors.length];
    }

    /**
     * Centers the more-colors view on centerY. For example, height 40 and centerY 100 give
     * topMargin 80; integer division makes height 41 also give 20 as the half.
     */
    public void layoutMoreColors(int height, int centerY) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) moreColors.getLayoutParams();
        params.topMargin = centerY - height / 2;
        params.height = height;
        moreColors.setLayoutParams(params);
    }

    /**
     * Only the height changes, to the screen height reported by APPNucleus; width keeps its
     * existing layout value.
     */
    public void applyScreenHeight(AppCompatImageView bgImage) {
        final ViewGroup.LayoutParams params = bgImage.getLayoutParams();
        params.height = APPNucleus.getScreenHeight();
        bgImage.setLayoutParams(params);
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onReset() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public ProductEvent getProductEvent() {
        return productEvent;
    }

    public AppCompatImageButton getFavouriteButton() {
        return favourite;
    }

    public AppCompatTextView getPrice() {
        return price;
    }

    public AppCompatImageView getPrimaryImageView() {
        return primaryImage;
    }

    public AppCompatTextView getProductNameView() {
        return productName;
    }

    @OnClick @Optional abstract void onFavouriteClick();
    /**
     * Reports an AppsFlyer add-to-wishlist event, using the minimum selling price as both price
     * and revenue, with the currency fixed to INR.
     */
    protected void trackWishlistEvent() {
        Map<String,Object> eventValues= new HashMap<>();

        eventValues.put("af_price",getProductEvent().getProduct().getSellingPriceMin());
        eventValues.put("af_content_id",getProductEvent().getProduct().getStyleId());
        eventValues.put("af_content_type","product");
        eventValues.put("af_currency","INR");
        eventValues.put("af_description",getProductEvent().getProduct().getProductName());
        eventValues.put("af_revenue",getProductEvent().getProduct().getSellingPriceMin());

        AppsFlyerManager.trackEvents("af_add_to_wishlist",eventValues);
    }

    protected void logWishlistEvent() {
        Map<String,Object> eventValues= new HashMap<>();
        eventValues.put("Product_Name",getProductEvent().getProduct().getProductName());
        eventValues.put("Style_Id",getProductEvent().getProduct().getStyleId());
        eventValues.put("Brand",getProductEvent().getProduct().getBrandName());
        // Promo_Applicable is added only when the product has at least one offer.
        if (getProductEvent().getProduct().getOffers() != null && getProductEvent().getProduct().getOffers().size() > 0) {
            List<String> array = new ArrayList<>();
            Iterator iterator =  getProductEvent().getProduct().getOffers().iterator();

            while (iterator.hasNext()) {
                // Each offer is cast to OfferVOTransform, so any other element type throws
                // ClassCastException; offers without a name are left out of the list.
                OfferVOTransform coupon = (OfferVOTransform) iterator.next();
                if (coupon.getName() != null) {
                    array.add(coupon.getName());
                }
            }

            if (!array.contains((Object)null)) {
                eventValues.put("Promo_Applicable", AppsFlyerManager.getListAsString(array));
            }
        }
        // SKU-derived fields are added only when style info and a selected SKU both exist;
        // otherwise the event carries just name, style id, brand and any promos.
        if(getProductEvent().getProduct().getStyleInfo()!=null &&
                getProductEvent().getProduct().getStyleInfo().getSelectedSku()!=null){
            eventValues.put("MRP",getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().mrp);
            eventValues.put("Sell_Price",getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().price);
            eventValues.put("Category_1",getProductEvent().getProduct().getStyleInfo().getTopCategory());
            eventValues.put("Category_2",getProductEvent().getProduct().getStyleInfo().getSubCategory());
            eventValues.put("Discount%",getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().discountInPercentage);
            // Discount is the absolute difference, e.g. mrp 1999 and price 1499 give 500.
            eventValues.put("Discount",getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().mrp-getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().price);
            eventValues.put("Color",getProductEvent().getProduct().getStyleInfo().getProductVariantSelection().getSelectedColor().getColorName());
            eventValues.put("Inventory_Status",getProductEvent().getProduct().getStyleInfo().getSelectedSku().getSku().inStock);
            eventValues.put("Gender",getProductEvent().getProduct().getStyleInfo().getTopCategory());

        }


        AppsFlyerManager.logEvent(eventValues,"add_to_wishlist");
    }

    /**
     * Copies the label into the event title so later product clicks carry their source.
     */
    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
        productEvent.setTitle(sourceLabel);
    }

    @OnClick @Optional
    void onMorePriceInfoClick() {
        // Dispatches a MORE_INFO_CLICK event with an empty bundle.
        CoreEvent event=new CoreEvent("MORE_INFO_CLICK",new Bundle());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick @Optional
    void onOfferClick() {
        // Reads offers from the product field rather than from productEvent, so that field must be
        // set before this click.
        offerEvent.setOffers(product.getOffers());
        APPNucleus.getmDispatcher().dispatchEvent(offerEvent);
    }

    @OnClick @Optional
    void onProductClick() {
        // Because the event is reused, type and position are reset on every click; the current
        // colorIndex becomes the selected position, and the primary image is passed as the
        // transition view.
        productEvent.setEventType(0);
        productEvent.setSelectedPosition(colorIndex);
        productEvent.setPosition(0);
        productEvent.setTransitionView(primaryImage);
        APPNucleus.getmDispatcher().dispatchEvent(productEvent);
    }
    /**
     * Package-visible and set outside this class; onOfferClick is its only reader here.
     */
    ProductVOTransform product;

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void updateFavouriteState() {
        // The selected state mirrors the favourites repository lookup by style id.
        favourite.setSelected(APPNucleus.getFavouritesRepo().isFavourite(getProductEvent().getProduct().getStyleId()));
    }

    public void loadPrimaryImage(String sourceLabel, int position) {
        // The placeholder color comes from colorIndex, not from position.
        ImageRepository.loadImage(view.getContext(), getProductEvent().getProduct().getPrimaryImage(), position, getPlaceholderColor(colorIndex), primaryImage, sourceLabel);
    }

    public void bindMoreColors() {
        // Visibility is taken as-is from the product's precomputed field.
        moreColors.setVisibility(getProductEvent().getProduct().moreColorsVisibility);
        moreColors.setText(getProductEvent().getProduct().getMoreColorsText());
    }

    public void bindOfferText() {
        offerText.setText(getProductEvent().getProduct().getOfferText());
        offerText.setVisibility(getProductEvent().getProduct().offerVisibility);
    }

    /**
     * Aliases that return the same views as getPrimaryImageView and getProductNameView.
     */
    public AppCompatImageView getPrimaryImage2() {
        return getPrimaryImageView();
    }

    public AppCompatTextView getProductName2() {
        return getProductNameView();
    }
}
