/*
 * Runs the product detail page. The activity reads ProductArguments from its launching intent,
 * passes them to ProductPresenter on every resume and refresh, and reacts to named events from the
 * app-wide dispatcher while it is in the foreground. Listeners are added in onResume and removed
 * in onPause and onStop, so events fired while the activity is in the background are not handled
 * here. Most handlers read presenter.getResult() and then open a dialog (size, quantity, colours,
 * price info, delivery charges, fit guide) or start pincode search. A size chosen in SizeDialog
 * comes back as SIZE_CLICKED_EVENT, and its RESULT_ACTION value decides the next step.
 */
package com.zenroro.b2b.pdp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.pdp.PDPBrandDetails;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.sacnandshop.productloader.ProductDetailsMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.HeightUtils;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.velbevo.VelbeVoFragment;
import app.navigation.Navigator;
import app.history.SizeSuggestion;
import app.history.SizeSuggestionStore;
import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PDPActivity extends BaseStateActivity<LoadingViewState, PDPView, ProductPresenter> {

    /**
     * Becomes true the first time adjustImageTopMargin runs, so repeated product-load events add
     * the 40dp image margin only once for each activity instance.
     */
    private boolean imageTopMarginAdded;

    /**
     * Opens the delivery charges dialog; setStyle with style 0 (DialogFragment.STYLE_NORMAL) and
     * AppTheme makes it use the app theme instead of the default dialog theme.
     */
    private void showDeliveryChargeDialog() {

        DeliveryChargesDialog deliveryChargeDialogController = new DeliveryChargesDialog();
        deliveryChargeDialogController.setStyle(0, R.style.AppTheme);
        deliveryChargeDialogController.show(getSupportFragmentManager(), deliveryChargeDialogController.getTag());
    }

    /**
     * Opens the fit guide using the loaded product's size chart id, name and brand;
     * presenter.getResult() is not null-checked here, so a product must already be loaded.
     */
    private void showVelbeVo() {
        VelbeVoFragment velbeVoFragment =
                VelbeVoFragment.newInstance(presenter.getResult().getSizeChartId(),
                        presenter.getResult().getProductName(),
                        presenter.getResult().getBrandName());
        velbeVoFragment.show(getSupportFragmentManager(), velbeVoFragment.getTag());
    }

    /**
     * Handles MORE_INFO_CLICK: nothing happens until the presenter holds a result, which also
     * keeps showProductDetails from parcelling a null product.
     */
    private void showProductInfoIfLoaded() {
        if (presenter.getResult() == null) {
            return;
        }
        showProductDetails();
    }

    /**
     * Applies a size picked in SizeDialog, where "DATA" is the index into styleInfo.getSizes();
     * for example, DATA 2 selects the third size in that list.
     */
    private void onSizeSelected(Bundle bundle) {
        int position = bundle.getInt("DATA");
        ProductVOTransform product = presenter.getResult();

        // Clears the flag on the previous selection first, so at most one size in the list is
        // marked selected.
        if (product.getStyleInfo().hasSelectedSize()) {
            product.getStyleInfo().getSelectedSize().setSelected(false);
        }
        product.getStyleInfo().setSelectedSize(product.getStyleInfo().getSizes().get(position));
        product.getStyleInfo().getSelectedSize().setSelected(true);
        // Stores the pick for later size suggestions, keyed by the two categories; the stored
        // value is the SKU's tenant size when size mapping is on, otherwise the plain size label.
        if (product.getStyleInfo().isSizeSuggestionEnabled() && product.getStyleInfo().isCategoryAvailable()) {
            SizeSuggestionStore.getInstance().save(new SizeSuggestion(
                    product.getStyleInfo().getCategory1(),
                    product.getStyleInfo().getCategory2(),
                    product.isSizeMappingEnabled() ? product.getStyleInfo().getSelectedSize().getSku().getTenantSize() : product.getStyleInfo().getSelectedSize().getSize()));
        }
        // Rebuilds the style's default sizes after the selection changes, so they reflect the new
        // pick.
        ProductDetailsMapper.buildDefaultSizes(product.getStyleInfo());
    }

    /**
     * Subscribes this activity to ten event types on the shared dispatcher; unregisterEvents lists
     * the same ten, so the two lists must be edited together.
     */
    private void registerEvents() {
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MORE_COLORS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_QUANTITY_SHARE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SHOW_FIT_GUIDE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PINCODE_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MORE_INFO_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_BANNER_CLICK_EVENT", this);
    }

    /**
     * Runs on every onResume, so a page view is logged each time the activity returns to the
     * foreground, not only on first open. It sends the session's name, email and mobile number as
     * product_page_viewed, then reports a page visit that also includes the user id.
     */
    private void trackProductPageView() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Platform_shared", "ANDROID");
        eventValues.put("name", UserSession.getInstance().getName());
        eventValues.put("email", UserSession.getInstance().getEmail());
        eventValues.put("mobileNumber", UserSession.getInstance().getMobileNumber());
        AppsFlyerManager.logEvent(eventValues, "product_page_viewed");
        AppsFlyerManager.trackPageVisited("af_product_page_viewed", "Product page", UserSession.getInstance().getName(), UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(), UserSession.getInstance().getUserId());
    }

    /**
     * "DATA" holds the pincode and "TYPE" holds the id of the clicked view. With nothing loaded,
     * the method returns early. For search_cta it returns if a size is already chosen; otherwise
     * it opens the size dialog with action 1 when the pincode is null or empty, or action 5 when
     * it is not. For any other view it opens pincode search at once if a size is chosen; otherwise
     * it opens the size dialog with action 1. Once a size is picked, handleSizeClicked then opens
     * search using the stored recent pincode.
     */
    private void handlePincodeView(Bundle bundle) {
        String pinCode = bundle.getString("DATA");
        int requestCode = bundle.getInt("TYPE");

        if (presenter.getResult() == null || presenter.getResult().getStyleInfo() == null) {
            return;
        }
        String title;
        if (requestCode == R.id.search_cta) {
            if (presenter.getResult().getStyleInfo().hasSelectedSize()) {
                return;
            }
            // With size mapping on, the title uses the tenant's label; for example, a label
            // "Waist" gives "Which Waist?". Otherwise the which_size string resource is used.
            if (presenter.getResult().isSizeMappingEnabled())
                title = String.format("Which %s?", presenter.getResult().getTenantSizeLabel());
            else
                title = APPNucleus.getAppContext().getResources().getString(R.string.which_size);
            showSizeDialog(title, pinCode == null || pinCode.isEmpty() ? 1 : 5);
        } else {
            if (presenter.getResult().getStyleInfo().hasSelectedSize()) {
                openPincodeSearch(pinCode);
            } else {
                if (presenter.getResult().isSizeMappingEnabled())
                    title = String.format("Which %s?", presenter.getResult().getTenantSizeLabel());
                else
                    title = APPNucleus.getAppContext().getResources().getString(R.string.which_size);
                showSizeDialog(title, 1);
            }
        }
    }

    /**
     * Branches on the "TYPE" string; any type other than these three does nothing. SIZE opens the
     * size dialog with action 5, so picking a size only updates the selection. SHARE shares the
     * product URL with its name and brand, then logs product_share.
     */
    private void handleSizeQuantityShare(Bundle bundle) {
        String str = bundle.getString("TYPE");
        switch (str) {
            case "QUANTITY":
                if (presenter.getResult() == null || presenter.getResult().getStyleInfo() == null) {
                    return;
                }
                // Quantity needs a size first. Without one, the size dialog is opened with action
                // 2, so that after the pick handleSizeClicked opens the quantity dialog.
                if (presenter.getResult().getStyleInfo().hasSelectedSize()) {
                    showQuantityDialog();
                } else {
                    showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? String.format("Which %s?", presenter.getResult().getTenantSizeLabel()) : APPNucleus.getAppContext().getResources().getString(R.string.which_size),
                            2);
                }
                break;
            case "SIZE":
                showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? presenter.getResult().getTenantSizeLabel() : APPNucleus.getAppContext().getResources().getString(R.string.size), 5);
                break;
            case "SHARE":
                AppUtils.shareText(AppUtils.resolveImageUrl(presenter.getResult().getProductURL(), null), presenter.getResult().getProductName(), presenter.getResult().getBrandName(), this);
                logProductEvent("product_share");
                break;
        }

    }

    /**
     * Handles results from SizeDialog. Only TYPE "SIZE" changes the selected size; other types go
     * straight to the RESULT_ACTION check.
     */
    private void handleSizeClicked(Bundle bundle) {

        if (presenter.getResult() == null) {
            return;
        }
        String type = bundle.getString("TYPE");
        if (type.equals("SIZE")) {
            onSizeSelected(bundle);
        }
        // RESULT_ACTION tells what to open once a size has been picked
        int requestCode = bundle.getInt("RESULT_ACTION");
        // The value is the requestKey given to showSizeDialog: 2 opens the quantity dialog and 1
        // opens pincode search with the last saved pincode, or "" if none is stored. Other values,
        // such as 5, open nothing further.
        if (requestCode == 2) {
            showQuantityDialog();
        } else if (requestCode == 1) {
            openPincodeSearch(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
        }
    }

    /**
     * Starts SearchSuggestionsActivity with the pincode as an extra; callers may pass a null or
     * empty pincode.
     */
    private void openPincodeSearch(String pinCode) {
        Intent intent = new Intent(PDPActivity.this, SearchSuggestionsActivity.class);
        intent.putExtra("PIN_CODE", pinCode);
        startActivity(intent);
    }

    /**
     * Builds an analytics event from the loaded product. Brand, name, id, price, platform and
     * colour are always sent, Quantity only when a quantity size exists, and the category, stock,
     * discount and MRP fields only when a size is selected. The colour lookup requires colour info
     * with a selected colour.
     */
    private void logProductEvent(String eventName) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Brand", presenter.getResult().getBrandName());
        eventValues.put("Product_Name", presenter.getResult().getProductName());
        eventValues.put("Product_Id", presenter.getResult().getStyleId());
        eventValues.put("Sell_Price", presenter.getResult().getSellingPriceMin());
        eventValues.put("Platform_shared", "ANDROID");
        eventValues.put("Color", presenter.getResult().getStyleInfo().getColorInfo().getSelectedColor().getColorName());
        if (presenter.getResult().getStyleInfo().getQuantitySize() != null) {
            eventValues.put("Quantity", presenter.getResult().getStyleInfo().getQuantitySize().getSize());
        }
        if (presenter.getResult().getStyleInfo().getSelectedSize() != null) {
            eventValues.put("Size_Selected", presenter.getResult().getStyleInfo().getSelectedSize().getSize());
            eventValues.put("Category_1", presenter.getResult().getStyleInfo().getCategory1());
            eventValues.put("Category_2", presenter.getResult().getStyleInfo().getCategory2());
            eventValues.put("Inventory_Status", presenter.getResult().getStyleInfo().getSelectedSize().getSku().inStock);
            eventValues.put("Discount%", presenter.getResult().getStyleInfo().getSelectedSize().getSku().discountInPercentage);
            // Discount is the selected SKU's MRP minus the product price; for example, an MRP of
            // 1999 and a price of 1499 give 500.
            eventValues.put("Discount", presenter.getResult().getStyleInfo().getSelectedSize().getSku().mrp - presenter.getResult().getPrice());
            eventValues.put("MRP", presenter.getResult().getStyleInfo().getSelectedSize().getSku().mrp);
        }

        AppsFlyerManager.logEvent(eventValues, eventName);
    }

    /**
     * Removes the same ten listeners that registerEvents adds; it is called from both onPause and
     * onStop.
     */
    private void unregisterEvents() {
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MORE_COLORS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_QUANTITY_SHARE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MORE_INFO_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SHOW_FIT_GUIDE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_BANNER_CLICK_EVENT", this);
    }

    /**
     * Moves the main image down by 40dp, converted to pixels by AppUtils.dpToPx, when the product
     * has a brand image. For example, at 3x density a top margin of 8px becomes 8 + 120 = 128px.
     * Only LinearLayout and RelativeLayout params are changed; with other types the margins stay
     * as they were, but setLayoutParams is still called.
     */
    private void adjustImageTopMargin() {
        if (imageTopMarginAdded) {
            return;
        }
        imageTopMarginAdded = true;
        // Add top margin to the view
        ViewGroup.LayoutParams layoutParams = getview().imageView.getLayoutParams();
        int topMarginInDp = AppUtils.dpToPx(this, 40);

        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.setMargins(linearLayoutParams.leftMargin, linearLayoutParams.topMargin + topMarginInDp, linearLayoutParams.rightMargin, linearLayoutParams.bottomMargin);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            relativeLayoutParams.setMargins(relativeLayoutParams.leftMargin, relativeLayoutParams.topMargin + topMarginInDp, relativeLayoutParams.rightMargin, relativeLayoutParams.bottomMargin);
        }

        getview().imageView.setLayoutParams(layoutParams);
    }

    @Override
    public Class<ProductPresenter> getPresenterClass() {
        return ProductPresenter.class;
    }

    /**
     * Passes the style's colours to ColorSelectionDialog under "ARGUMENTS"; the cast requires
     * getColors() to return an ArrayList at runtime, or a ClassCastException is thrown.
     */
    public void showColorsDialog() {
        final ColorSelectionDialog dialogController = new ColorSelectionDialog();
        dialogController.setArguments(new Bundle());
        dialogController.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) presenter.getResult().getStyleInfo().getColors());
        dialogController.show(getSupportFragmentManager(), ColorSelectionDialog.class.getName());
    }

    /**
     * Parcels the whole loaded product into MorePriceInfoDialog; the MORE_INFO_CLICK path reaches
     * it only through the null guard in showProductInfoIfLoaded.
     */
    public void showProductDetails() {
        final MorePriceInfoDialog dialogController = new MorePriceInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", (ProductVOTransform) presenter.getResult());
        dialogController.setArguments(bundle);
        dialogController.show(getSupportFragmentManager(), MorePriceInfoDialog.class.getName());
    }

    /**
     * Reuses SizeDialog in "QUANTITY" mode with the style's quantity options and the fit guide
     * hidden; no title or RESULT_ACTION is set.
     */
    public void showQuantityDialog() {
        final SizeDialog dialogController = new SizeDialog();
        dialogController.setArguments(new Bundle());
        dialogController.getArguments().putParcelableArrayList("ARGUMENTS",
                (ArrayList<? extends Parcelable>) presenter.getResult().getStyleInfo().getQuantitySizes());
        dialogController.getArguments().putBoolean("SHOW_FIT_GUIDE", false);
        dialogController.getArguments().putString("TYPE", "QUANTITY");
        dialogController.show(getSupportFragmentManager(), SizeDialog.class.getName());
    }

    /**
     * requestKey is stored under RESULT_ACTION, the key handleSizeClicked reads (1 means pincode
     * search, 2 means quantity, 5 means nothing further). The fit guide link is enabled only when
     * the size chart id is non-null and non-empty. The product's size recommendation text is
     * passed along as well.
     */
    public void showSizeDialog(String title, int requestKey) {
        if (presenter.getResult() == null) {
            return;
        }
        String size_chart_id = presenter.getResult().getSizeChartId();
        final SizeDialog dialogController = new SizeDialog();
        dialogController.setArguments(new Bundle());
        dialogController.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>)
                presenter.getResult().getStyleInfo().getSizes());
        dialogController.getArguments().putBoolean("SHOW_FIT_GUIDE", size_chart_id != null && !size_chart_id.isEmpty());
        dialogController.getArguments().putString("TYPE", "SIZE");
        dialogController.getArguments().putString("TITLE", title);
        dialogController.getArguments().putInt("RESULT_ACTION", requestKey);
        dialogController.getArguments().putString("SIZE_RECOMMENDATIONS", presenter.getResult().getSizeRecommendation());
        dialogController.show(getSupportFragmentManager(), SizeDialog.class.getName());
    }

    @Override
    public Class<PDPView> getViewClass() {
        return PDPView.class;
    }

    /**
     * Before the product loads, an image URL from the intent is shown at once. Its load height
     * comes from HeightUtils.setRatioHeight, given the screen width and twice the default font
     * dimension, and placeholder colour index 0 is used on error. The toolbar's background is set
     * to transparent.
     */
    @Override
    protected void onBindView() {
        final ProductArguments args = getIntent().getParcelableExtra("ARGUMENTS");
        setSupportActionBar(getview().getToolBarView().getToolbar());
        getview().getToolBarView().setTitleRes(R.string.fragment_pdp_title);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (args.hasImage()) {
            int heightRatio = HeightUtils.setRatioHeight(getview().imageView, APPNucleus.getScreenWidth(),
                    2 * getResources().getDimensionPixelSize(R.dimen.font_default));
            @ColorInt int errorColor = AbstractProductView.getPlaceholderColor(0);
            ImageRepository.loadImage(this, args.getImage(), heightRatio, errorColor,
                    getview().imageView, getPicassoTag());
        }
    }

    /**
     * Re-reads the intent arguments on every event. On PRODUCT_LOAD_EVENT, the loaded style id is
     * added to recently viewed only when the launch had no style id, because onResume already
     * records launches that have one. This way a launch by SKU alone is still recorded once the
     * product arrives.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        final ProductArguments args = getIntent().getParcelableExtra("ARGUMENTS");

        switch (event.getType()) {

            case "PRODUCT_LOAD_EVENT":
                final ProductLoadEvent productLoadEvent = (ProductLoadEvent) event;
                ProductVOTransform productVOTransform = productLoadEvent.getProduct();
                if (productVOTransform != null) {
                    if (!args.hasStyleID()) {
                        AppUtils.addToRecentlyViewed(productVOTransform.getStyleId());
                    }
                    if (productVOTransform.getPDPBrandDetails() != null && productVOTransform.getPDPBrandDetails().isBrandImagePresent()) {
                        adjustImageTopMargin();
                    }
                }

                break;
            // Reads PDPBrandDetails from the event's "BUNDLE_BANNER_DETAILS" extra and opens the
            // redirection dialog for its URL, with an empty second argument.
            case "PRODUCT_BANNER_CLICK_EVENT": {
                CoreEvent bundleEvent = (CoreEvent) event;
                PDPBrandDetails pdpBrandDetails = bundleEvent.getmExtra().getParcelable("BUNDLE_BANNER_DETAILS");

                UrlRedirectionArguments urlRedirectionArguments = new UrlRedirectionArguments(pdpBrandDetails.getUrl(), "");
                Navigator.getInstance().showRedirectionDialog(urlRedirectionArguments, this);
                break;
            }
            case "MORE_COLORS_CLICK_EVENT":
                showColorsDialog();
                break;
            case "SIZE_QUANTITY_SHARE_EVENT":
                handleSizeQuantityShare(((CoreEvent) event).getmExtra());
                break;
            case "SIZE_CLICKED_EVENT":
                handleSizeClicked(((CoreEvent) event).getmExtra());
                break;
            case "SHOW_DELIVERY_CHARGE_DIALOG":
                showDeliveryChargeDialog();
                break;
            case "MORE_INFO_CLICK":
                showProductInfoIfLoaded();
                break;
            case "SHOW_FIT_GUIDE_EVENT":
                showVelbeVo();
                break;
            case "PINCODE_VIEW_EVENT":
                handlePincodeView(((CoreEvent) event).getmExtra());
                break;
            case "MYBAG_COUNT_UPDATED_EVENT":
                updateBagCountIfRequired();
                break;

        }
    }

    /**
     * Drops the listeners here, so dispatcher events that arrive while paused do not open dialogs
     * over another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterEvents();
    }

    /**
     * Listeners are registered before presenter.updateArguments, so a load event the presenter
     * fires in response is received. Each resume sends the same intent arguments again, records
     * the style id (if there is one) and logs a page view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final ProductArguments args = getIntent().getParcelableExtra("ARGUMENTS");
        registerEvents();
        if (args.hasStyleID()) {
            AppUtils.addToRecentlyViewed(args.getStyleID());
        }
        presenter.updateArguments(args);
        trackProductPageView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEvents();
    }

    /**
     * A refresh sends the unchanged intent arguments to the presenter again.
     */
    @Override
    protected void pageRefresh() {
        final ProductArguments args = getIntent().getParcelableExtra("ARGUMENTS");
        presenter.updateArguments(args);
    }

    @Override
    public void updateBagCountIfRequired() {
        getview().getToolBarView().updateBagCount();
    }

}
