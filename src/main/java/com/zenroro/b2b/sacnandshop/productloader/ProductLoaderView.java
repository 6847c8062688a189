/*
 * Shows one scanned product inside a progress view, with a look image card, a similar-products
 * list and a restyled empty state. createView builds both helpers from the inflated view, so
 * bindProduct can only run after it. bindProduct pushes the product into the look card and loads
 * its two images. Both the empty-state button and the toolbar back button route to onClickBack,
 * which dispatches a core event instead of navigating itself. onDestroyView releases both helpers
 * after the parent view is torn down.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.plp.ProductLookImageView;

import account.RemoteConfigManager;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ProductLoaderView extends ProgressView<LinearLayout> {

    @BindView(R.id.product_option_container)
    LinearLayout productContainer;

    ProductLookImageView lookImageView;

    HorizontalProductList horizontalProductList;

    @Override
    public LinearLayout getContentView() {
        return productContainer;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);

        // Both helpers are built from `view`, which the super call sets up, so super.createView
        // must come first.
        horizontalProductList = new HorizontalProductList(view);
        horizontalProductList.getHeader().setText(RemoteConfigManager.getInstance().getSimilarProductsNomenclature());

        lookImageView = new ProductLookImageView(view);

        // The primary and secondary image views get the same screen-height sizing.
        lookImageView.applyScreenHeight(lookImageView.getPrimaryImageView());
        lookImageView.applyScreenHeight(lookImageView.getSecondaryImageView());

        lookImageView.getProductNameView().setMaxLines(1);
        lookImageView.getProductNameView().setEllipsize(TextUtils.TruncateAt.END);

        // Receives padding_24 converted to pixels and the full screen width.
        lookImageView.layoutMoreColors(view.getResources().getDimensionPixelSize(R.dimen.padding_24), APPNucleus.getScreenWidth());

        emptyErrorMessage.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        emptyErrorTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));

        // The cast requires the empty image's parent to supply MarginLayoutParams. Width and
        // height both use no_result_text_width, so the image is square.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyStateImage.getLayoutParams();
        layoutParams.width = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        layoutParams.height = view.getResources().getDimensionPixelSize(R.dimen.no_result_text_width);
        emptyStateImage.setLayoutParams(layoutParams);

        emptyErrorTitle.setTextSize(36);
        emptyErrorMessage.setTextSize(14);
    }

    /**
     * No ids are given here; the binding class attaches this to empty_view_cta and
     * tool_bar_back_button. The empty-state button sends RELAUNCH_SCAN_EVENT, and any other view
     * (the toolbar back button) sends CLOSE_EVENT.
     */
    @OnClick
    void onClickBack(View view) {
        final String event = (view.getId() == R.id.empty_view_cta) ? "RELAUNCH_SCAN_EVENT" : "CLOSE_EVENT";
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(event, null));
    }

    public void bindProduct(final ProductVOTransform product, final String images) {

        // Resets the color index to 0 before binding, so a reused card starts from the first color
        // rather than the last one shown.
        lookImageView.setColorIndex(0);
        lookImageView.bindProduct(product);
        lookImageView.updateFavouriteState();
        lookImageView.bindOfferText();
        lookImageView.bindMoreColors();

        // `images` is passed through as the parent argument of ImageRepository.loadImage. Index 1
        // and 0 pick the placeholder colors for the secondary and primary slots.
        loadImage(lookImageView.getSecondaryImageView(), product.getSecondaryImage(), 1, images);
        loadImage(lookImageView.getPrimaryImageView(), product.getPrimaryImage(), 0, images);

        lookImageView.getSecondaryImageView().setVisibility(product.secondaryImageVisibility);

        // Store-only products show a label and hide the favourite button
        if (product.isSOM()) {
            // Mutates the passed product itself, then calls bindMoreColors again so the card picks
            // up the new label and visibility.
            product.moreColorsVisibility = View.VISIBLE;
            product.setMoreColorsText("STORE ONLY");
            lookImageView.getFavouriteButton().setVisibility(View.GONE);
            lookImageView.bindMoreColors();
        }

    }

    /**
     * Loads at full screen width; `index` only selects the placeholder color shown while loading.
     */
    private void loadImage(AppCompatImageView imageView, String part, int index, String parent) {
        ImageRepository.loadImage(getView().getContext(), part, APPNucleus.getScreenWidth(), AbstractProductView.getPlaceholderColor(index), imageView, parent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both helpers are released after the parent has torn down its own views.
        lookImageView.onDestroyView();
        horizontalProductList.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.product_loader_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void showEmptyState(String errorTitle) {
        super.showEmptyState(errorTitle);
        // The base empty state is extended with the call-to-action button, whose click sends
        // RELAUNCH_SCAN_EVENT.
        emptyCTA.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.scan_and_shop_smilet_sad;
    }

    @Override
    protected String getEmptyMessage() {
        return "Could not find it.";
    }

    @Override
    protected String getEmptyTitle() {
        return "OOOPS!";
    }

}
