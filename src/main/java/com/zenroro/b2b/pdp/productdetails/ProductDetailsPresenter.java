/*
 * Drives the product detail screen: it receives loaded products and size choices from the app-wide
 * event dispatcher and pushes them into the view's gallery, offers, colours, price and
 * product-info sections. A "PRODUCT_LOAD_EVENT" stores the product and, if a view is attached,
 * runs showProduct, which fills every section and hands the product to a child
 * SizeQuantityPresenter. A "SIZE_CLICKED_EVENT" of type "SIZE" rebuilds the price text from the
 * chosen SKU. Listeners are added in onResume and removed in onPause, so events sent while paused
 * are not received. The child presenter is bound, resumed, paused and unbound together with this
 * one.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenroro.b2b.core.activity.BaseActivity;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.offers.OffersAdapter;
import com.zenroro.b2b.plp.business.PlpProductMapper;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorsAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> implements EventListener {

    /**
     * Last product from a load event; it is kept even when no view is attached, so onResume can
     * refresh the details from it.
     */
    ProductVOTransform product;
    /**
     * Child presenter for the size and quantity section; it is bound in bindView and unbound in
     * unBindView.
     */
    SizeQuantityPresenter sizeQuantityPresenter = new SizeQuantityPresenter();

    ImagePagerAdapter imagesAdapter;

    private OffersAdapter offersAdapter;
    private ColorsAdapter colorsAdapter;
    private ProductInfoAdapter productInfoAdapter;

    /**
     * Handles only bundles whose "TYPE" is "SIZE" and that carry a parcelable "RESULT" with a SKU;
     * anything else leaves the price untouched.
     */
    private void handleSizeResult(Bundle bundle) {

        if (bundle.getString("TYPE").equals("SIZE")) {
            if (bundle.containsKey("RESULT")) {
                SizeVOTransform sizeVOTransform = bundle.getParcelable("RESULT");
                if (sizeVOTransform != null && sizeVOTransform.getSku() != null) {
                    // Writes the SKU's discount, MRP and price into the product's own spannable,
                    // which the next line then shows as the price text.
                    PlpProductMapper.buildPriceText(sizeVOTransform.getSku().discountInPercentage, sizeVOTransform.getSku().mrp, sizeVOTransform.getSku().price, product.getPriceSpannable());
                    getView().productView.getPrice().setText(product.getPriceSpannable());
                    getView().rallerelInfoView.bindProduct(product);
                }
            }
        }
    }

    @Override
    public void bindView(ProductDetailsView productDetailsView) {
        super.bindView(productDetailsView);
        sizeQuantityPresenter.bindView(productDetailsView.sizeQuantityShareView);
    }

    private void updateColors() {
        if (!product.getStyleInfo().hasColors()) {
            getView().getColorView().hideColors();
            return;
        }

        final List<ColorVOTransform> colors = product.getStyleInfo().getColorInfo().getColors();

        final int colorCount = colors.size();
        final int columnCount = getView().getColorView().getColumnCount();

        // Position of the selected colour in the full list, or -1 if none matches; -1 falls into
        // the first-row case below.
        final int selectedIndex = product.getStyleInfo().getColorInfo().getColors().indexOf(product.getStyleInfo().getColorInfo().getSelectedColor());

        getView().getColorView().reset();

        int shownCount = colorCount;

        // When there are more colours than columns, only one row of columnCount swatches is shown,
        // and the rest are summed up in the "+N" text.
        if (colorCount > columnCount) {

            // show the row of colours that holds the selected one, kept full at the end of the list
            int start = 0;
            int end = columnCount;
            if (selectedIndex >= columnCount) {
                // Rounds down to the start of the selected colour's row, then pulls it back so the
                // row stays full. Example: 10 colours, 4 columns, selected 9 gives start 8; 8+4
                // exceeds 10, so start becomes 6 and end 10, showing colours 6 to 9.
                start = selectedIndex / columnCount * columnCount;
                if (start + columnCount > colorCount) {
                    start = start - ((start + columnCount) - colorCount);
                }
                end = Math.min(start + columnCount, colorCount);
            }

            ((GridLayoutManager) getView().getColorView().getColorList().getLayoutManager()).setSpanCount(columnCount);


            colorsAdapter.setDataprovider(colors.subList(start, end));

            getView().getColorView().showMoreCount();
            shownCount = columnCount;

        } else {

            ((GridLayoutManager) getView().getColorView().getColorList().getLayoutManager()).setSpanCount(colorCount);
            colorsAdapter.setDataprovider(colors);
        }

        // The hidden count comes from the style's colour count, not from the list size. With 10
        // colours and 4 shown, the text reads "+6".
        int more = product.getStyleInfo().getColorCount() - shownCount;
        if (more > 0) {
            getView().colorView.getMoreCountText().setText("+" + more);
        } else {
            getView().getColorView().hideMoreCount();
        }

        getView().getColorView().getColorList().setAdapter(colorsAdapter);


        if (product.getStyleInfo().hasSelectedColor()) {
            getView().getColorView().setSelectedColorName(product.getStyleInfo().getColorInfo().getSelectedColor().getColorName());
        }

    }

    @Override
    public void onEvent(final Event event) {
        switch (event.getType()) {
            case "PRODUCT_LOAD_EVENT":
                product = ((ProductLoadEvent) event).getProduct();
                // Without an attached view the product is only stored; onResume later calls
                // updateDetails with it, but not showProduct.
                if (didViewAttached() && product != null) {
                    showProduct();
                }
            break;

            case "SIZE_CLICKED_EVENT":
                handleSizeResult(((CoreEvent) event).getmExtra());
            break;
        }
    }


    private void showProduct() {
        getView().updateDetails(product);

        // All four adapters are built together on the first show, because they need the view's
        // context, and are then reused for later loads.
        if (imagesAdapter == null) {
            imagesAdapter = new ImagePagerAdapter(((BaseActivity) getView().getView().getContext()).getLayoutInflater(), picassoTag);
            offersAdapter = new OffersAdapter(getView().getView().getContext(), "Offers", 17);
            colorsAdapter = new ColorsAdapter(getView().getView().getContext(), picassoTag);
            productInfoAdapter = new ProductInfoAdapter(getView().getView().getContext());

        }


        // The offers title is set only when there are offers, but the data provider is given the
        // list either way, even a null one.
        if (product.getOffers() != null) {
            offersAdapter.setTitle(product.getOfferText());
        }

        offersAdapter.setDataprovider(product.getOffers());

        imagesAdapter.setItems(product.getImages());
        // A null or empty image list shows the placeholder instead of the pager.
        if (product.getImages() == null || product.getImages().isEmpty()) {
            getView().galleryView.showPlaceholder(picassoTag);
        } else {
            getView().galleryView.showImages();
        }

        getView().offersView.getPromotionsList().setAdapter(offersAdapter);

        getView().galleryView.getPager().setAdapter(imagesAdapter);
        // The indicator count is read from the adapter after setItems, so it matches the pages the
        // pager will show.
        getView().galleryView.getIndicator().setCount(imagesAdapter.getCount());
        getView().galleryView.getIndicator().setDynamicCount(true);

        sizeQuantityPresenter.setProduct(product);

        // Runs after setProduct on the child presenter, once colorsAdapter exists from the block
        // above.
        updateColors();

        if (product.getOverViewVOTransform().hasProductInfo()) {
            getView().productInfoView.show();
            getView().productInfoView.productInfoList.setAdapter(productInfoAdapter);
            productInfoAdapter.setDataprovider(product.getOverViewVOTransform().getProductInfo());
        } else {
            getView().productInfoView.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sizeQuantityPresenter.onPause();
        // Both event types are unregistered here and registered again in onResume, so pause and
        // resume must come in pairs.
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (product != null) {
            getView().updateDetails(product);
        }
        sizeQuantityPresenter.onResume();

        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);

    }

    @Override
    public void unBindView() {

        // The child presenter is unbound before this presenter's own view is released.
        sizeQuantityPresenter.unBindView();
        super.unBindView();
    }
}
