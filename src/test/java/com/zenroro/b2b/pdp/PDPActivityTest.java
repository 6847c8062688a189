/*
 * Robolectric tests that drive the product detail screen end to end. Each test opens a style id
 * through the intent a listing tile uses and waits for the product to load. It then taps through
 * sizes, bag, favourites, colours, delivery, store pickup, prices and product info, checking both
 * the screen and what the server holds. A listener on the dispatcher's PRODUCT_LOAD_EVENT keeps
 * the last loaded product in a one-slot array, so a test can read the model the page received or
 * clear the slot to wait for a new load. The page's controller is held in its own field rather
 * than the base class's list, so stopListening removes the listener and destroys that page; JUnit
 * runs it before the base class's @After.
 */
package com.zenroro.b2b.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.b2b.pdp.productdetails.ProductInfoDialogFragment;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.shopastore.PlayServicesPresent;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;

import app.history.BagStorage;
import app.history.RecentlyViewedStore;
import app.velbevo.VelbeVoFragment;
import app.history.SizeSuggestionStore;

@RunWith(RobolectricTestRunner.class)
public class PDPActivityTest extends ProductScreenTest {

    /**
     * One-slot holder so the lambda below can write to it. Null means no load has been seen since
     * the slot was last cleared, and openNext and the colour test clear it to wait for a fresh
     * load.
     */
    private final ProductVOTransform[] loaded = new ProductVOTransform[1];
    /**
     * The cast expects every PRODUCT_LOAD_EVENT to carry a ProductLoadEvent. The same listener
     * instance is passed to addEventListener and to removeEventListener.
     */
    private final EventListener onLoad = event -> loaded[0] = ((ProductLoadEvent) event).getProduct();

    /**
     * Set by openProduct. openNext destroys the page it holds before replacing it, so
     * stopListening only has the latest page left to tear down.
     */
    private ActivityController<PDPActivity> product;

    @After
    public void stopListening() {
        // Without this the dispatcher would keep calling a finished test's listener.
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", onLoad);
        // Every test here opens its page through openProduct, so product is set by the time this
        // runs.
        product.pause().stop().destroy();
    }

    /** The product page as a listing tile opens it (ProductEventHelper -> AppFactory), once its product is loaded. */
    private PDPActivity openProduct(String styleId) {
        // Registered before the activity is built, so a load dispatched during setup still reaches
        // loaded.
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", onLoad);
        // setup() takes the activity through create, start and resume, so the page starts loading
        // its product here.
        product = Robolectric.buildActivity(PDPActivity.class, AppFactory.getInstance().createPDPWithStyleIdIntent(styleId, APPNucleus.getAppContext())).setup();
        PDPActivity activity = product.get();
        // Waits for both the load event and the name view being on screen, so callers can read
        // loaded[0] and the page's views straight away.
        waitUntil("the product is shown", () -> loaded[0] != null && shown(activity.findViewById(R.id.product_name)));
        return activity;
    }

    private static SizeDialog sizeDialog(PDPActivity activity) {
        // The dialog is found by its class name as tag. Both the fragment and its view must exist,
        // because the fragment commit and its view creation only happen on later looper passes.
        waitUntil("the size dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(SizeDialog.class.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(SizeDialog.class.getName()).getView() != null);
        return (SizeDialog) activity.getSupportFragmentManager().findFragmentByTag(SizeDialog.class.getName());
    }

    /** Clicks the first size that can be picked in the size dialog the page shows. */
    private static String pickSize(PDPActivity activity) {
        // A RecyclerView binds rows only once measured and laid out. Only the rows that fit the
        // 1000 by 1000 box are bound and counted by getChildCount.
        RecyclerView sizes = sizeDialog(activity).getView().findViewById(R.id.size_list);
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1000, 1000);
        // Rows are scanned in adapter order. For AR1001 ProductRulesTest expects XL alone to be
        // disabled, so the first enabled row is picked.
        for (int i = 0; i < sizes.getChildCount(); i++) {
            TextView size = sizes.getChildAt(i).findViewById(R.id.sizeItem);
            if (size.isEnabled()) {
                click(size);
                // Returns the label that was tapped, which callers compare against the stored size
                // suggestion.
                return size.getText().toString();
            }
        }
        // Reached when every bound row is disabled, or when no row was bound at all.
        throw new AssertionError("no size in stock");
    }

    @Test
    public void productPageLoads() {
        PDPActivity activity = openProduct("AR1001");
        // AR1001 is expected to be served as "Slim Fit Oxford Shirt", with a non-empty price and
        // four sizes.
        assertEquals("Slim Fit Oxford Shirt", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        assertEquals("AR1001", loaded[0].getStyleId());
        assertTrue(((TextView) activity.findViewById(R.id.price_details)).getText().length() > 0);
        // Sizes are counted on the loaded model, not on the dialog's rows.
        assertEquals(4, loaded[0].getStyleInfo().getSizes().size());
        // Similar products fill in after their own call, so they are polled separately. The list
        // reuses the recently_viewed_list id inside pdp_similar_fragment.
        waitUntil("similar products are listed", () -> {
            RecyclerView similar = activity.getSupportFragmentManager().findFragmentById(R.id.pdp_similar_fragment).getView().findViewById(R.id.recently_viewed_list);
            return similar.getAdapter() != null && similar.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void guestAddsToBagWithTheSizeRemembered() {
        PDPActivity activity = openProduct("AR1001");
        // With no size chosen, add to bag opens the size dialog, and the add only completes once
        // pickSize taps a size.
        click(activity.findViewById(R.id.add_to_bag));
        String size = pickSize(activity);
        // The SKU is read from the model after the pick, which is when the chosen size's SKU is
        // selected.
        String skuId = loaded[0].getStyleInfo().getSelectedSku().getSku().getSkuId();
        // One unit in local bag storage for that SKU. The base @After resets the table, so every
        // test starts from an empty bag.
        assertEquals(1, BagStorage.getInstance(activity).getProductQuantity(skuId));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_out_button).getVisibility());
        // The picked label is stored against the product's first and second category.
        assertTrue(SizeSuggestionStore.getInstance().hasSize(loaded[0].getStyleInfo().getCategory1(), loaded[0].getStyleInfo().getCategory2(), size));
    }

    @Test
    public void aGuestsBagOpensFromTheProductPageWithTheItem() {
        PDPActivity activity = openProduct("AR1001");
        click(activity.findViewById(R.id.add_to_bag));
        pickSize(activity);
        // Robolectric records the started intent instead of launching it. start builds the
        // checkout from that intent and registers it for teardown.
        click(activity.findViewById(R.id.tool_bar_bag_button));
        CheckoutActivity bag = start(CheckoutActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView items = bag.findViewById(R.id.list_view);
        // Exactly one row is expected: the single bagged item, once the checkout has loaded it.
        waitUntil("the bag lists the item the server priced", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
    }

    @Test
    public void favouriteIsAddedAndRemovedFromTheProductPage() throws Exception {
        // Signs in before opening the page. As a guest the favourite tap starts sign-in instead,
        // as aGuestsFavouriteReachesTheServerOnceSignedIn shows.
        signIn();
        PDPActivity activity = openProduct("AR1002");
        // The heart sits in the details fragment's view, so it is looked up there and not in the
        // activity's own layout.
        View favourite = activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.favorite);
        click(favourite);
        // The server is asked directly, so the test proves the add left the device before it
        // checks the icon state.
        waitUntil("the server holds it", () -> serverFavourites().contains("AR1002"));
        waitUntil("it is shown as a favourite", favourite::isSelected);
        click(favourite);
        // The second tap removes it. isEmpty passes only if AR1002 was the customer's only
        // favourite.
        waitUntil("the server drops it", () -> serverFavourites().isEmpty());
    }

    @Test
    public void choosingAnotherColourLoadsThatColoursStyle() {
        PDPActivity activity = openProduct("AR1001");
        RecyclerView colours = activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.color_list);
        colours.measure(0, 0);
        // A 1000 by 200 box makes the list bind its colour swatches so they can be tapped.
        colours.layout(0, 0, 1000, 200);
        // Cleared after the first load, so the wait below passes only on a load started by a
        // colour tap.
        loaded[0] = null;
        // Taps every bound swatch instead of searching for one. The wait passes as soon as any tap
        // has loaded AR1002.
        for (int i = 0; i < colours.getChildCount(); i++) {
            click(colours.getChildAt(i).findViewById(R.id.color_item));
        }
        waitUntil("the white shirt is shown", () -> loaded[0] != null && "AR1002".equals(loaded[0].getStyleId()));
        // XL is out of stock on AR1001 but is expected in stock on this colour's style.
        assertTrue("its XL is in stock", loaded[0].getStyleInfo().getSizes().stream().anyMatch(size -> "XL".equals(size.getSize()) && size.isAvailable()));
    }

    @Test
    public void deliveryIsCheckedForThePincodeTyped() {
        // Shares the pincode flow with the store-pickup test through checkDelivery.
        checkDelivery(openProduct("AR1001"));
    }

    /** Types a pincode where the page asks for it, and waits for the delivery options there. */
    private void checkDelivery(PDPActivity activity) {
        // The search CTA wants a size first. The pincode screen's intent is only read after
        // pickSize.
        click(activity.findViewById(R.id.search_cta));
        pickSize(activity);
        // The intent recorded by Robolectric is started as a real activity, which the base class
        // closes after the test.
        Intent search = shadowOf(activity).getNextStartedActivity();
        SearchSuggestionsActivity suggestions = start(SearchSuggestionsActivity.class, search);
        ((EditText) suggestions.findViewById(R.id.pincode_search_input)).setText("560001");
        click(suggestions.findViewById(R.id.done_button));
        // The done button must close the search screen itself.
        assertTrue(suggestions.isFinishing());

        // The pause and resume mimic the page coming back from the search screen. The delivery
        // options are only waited for after that.
        product.pause().resume();
        LinearLayout options = activity.findViewById(R.id.delivery_options_list);
        waitUntil("the delivery options", () -> shown(options) && options.getChildCount() > 0);
    }

    /**
     * Applies the PlayServicesPresent shadow and instruments com.google.android.gms.common for
     * this test only.
     */
    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void aStoreChosenForPickupTakesTheItemToCheckout() throws Exception {
        signIn();
        PDPActivity activity = openProduct("AR1001");
        checkDelivery(activity);
        // The store count in the delivery options starts the store finder, whose intent is also
        // kept to pair with its result.
        click(activity.findViewById(R.id.store_count));
        Intent pickup = shadowOf(activity).getNextStartedActivity();
        ShopAStoreActivity stores = start(ShopAStoreActivity.class, pickup);
        RecyclerView list = stores.findViewById(R.id.store_list);
        waitUntil("the stores near the pincode", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A 2000-pixel-tall box binds the first store's row so its pickup button can be tapped.
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0).findViewById(R.id.pickup_cta));
        // Robolectric does not pass results between activities by itself. The finder's result code
        // and intent are handed to the page as the result of the pickup intent.
        shadowOf(activity).receiveResult(pickup, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        // The page resumes, as it would after the finder closes, before the checkout is waited
        // for.
        product.pause().resume();
        // An array slot lets the polling lambda keep the intent it finds.
        Intent[] checkout = new Intent[1];
        waitUntil("the checkout opens", () -> (checkout[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The checkout's ARGUMENTS carry the chosen shipping method. STOREPICK with FC-BLR-1 is
        // expected, FC-BLR-1 being the id of the first store listed for 560001.
        ShippingRequestBody.ShippingMethod method = ((CheckoutActivityArguments) checkout[0].getParcelableExtra("ARGUMENTS")).getShippingFragmentArguments().getMethod();
        assertEquals("STOREPICK", method.getShippingMethod());
        assertEquals("FC-BLR-1", method.getStoreId());
    }

    @Test
    public void sizeChartOpensFromTheSizeDialog() {
        PDPActivity activity = openProduct("AR1001");
        // Tapping the selected-size field also opens the size dialog, whose fit guide CTA leads to
        // the chart.
        click(activity.findViewById(R.id.size_selected));
        click(sizeDialog(activity).getView().findViewById(R.id.fit_guide_cta));
        // The chart is a VelbeVoFragment added to the activity. The wait passes once any such
        // fragment with a view has a size_data_recycler with rows.
        waitUntil("the size chart rows", () -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof VelbeVoFragment && fragment.getView() != null)
                .map(fragment -> ((RecyclerView) fragment.getView().findViewById(R.id.size_data_recycler)).getAdapter())
                .anyMatch(rows -> rows != null && rows.getItemCount() > 0));
    }

    @Test
    public void aGuestsFavouriteReachesTheServerOnceSignedIn() throws Exception {
        PDPActivity activity = openProduct("AR1002");
        // As a guest, this tap starts LoginActivity with the favourite request in its ARGUMENTS
        // extra.
        click(activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.favorite));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivityArgument.FavoriteItemRequest request = ((LoginActivityArgument) login.getParcelableExtra("ARGUMENTS")).getFavoriteItemRequest();
        // the sign-in screen hands the request to the favourites repository (LoginPresenter.processArgument)
        APPNucleus.getFavouritesRepo().addToFavourites(request.getId(), request.getType());
        // The repository now holds the pending favourite. After signing in, the server list must
        // become exactly AR1002.
        signIn();
        waitUntil("the server holds it", () -> serverFavourites().equals(Arrays.asList("AR1002")));
    }

    /** The style ids the product page lists under "recently viewed". */
    private static List<String> recentlyViewed(PDPActivity activity) {
        // Reads the adapter's data rather than bound rows, so no layout pass is needed.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.pdp_recently_viewed_fragment).getView().findViewById(R.id.recently_viewed_list);
        // Until the list fills, the adapter may be missing, of another type or without data.
        // Returning an empty list lets callers keep polling.
        if (!(list.getAdapter() instanceof RecentlyViewedAdapter) || ((RecentlyViewedAdapter) list.getAdapter()).getDataprovider() == null) {
            return Collections.emptyList();
        }
        return ((RecentlyViewedAdapter) list.getAdapter()).getDataprovider().stream().map(ProductVOTransform::getStyleId).collect(Collectors.toList());
    }

    /** Closes the page shown and opens the next product as a listing tile opens it. */
    private PDPActivity openNext(String styleId) {
        // The old page is destroyed and the slot cleared first, so openProduct's wait passes only
        // on the new style's load. The old controller is not in the base class's list, so this is
        // its only teardown.
        product.pause().stop().destroy();
        loaded[0] = null;
        return openProduct(styleId);
    }

    @Test
    public void morePriceInfoShowsThePricesOfTheProduct() {
        PDPActivity activity = openProduct("AR1001");
        click(activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.more_price_info));
        waitUntil("the price details", () -> activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()).getView() != null);
        View prices = activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()).getView();
        // MRP 2499 less the 750 discount gives the 1749 selling price. 750 is 30.01% of 2499,
        // which is shown as 30% off.
        assertEquals("₹ 2499", ((TextView) prices.findViewById(R.id.mrp_value)).getText().toString());
        assertEquals("₹ 750", ((TextView) prices.findViewById(R.id.discount_value)).getText().toString());
        assertEquals("₹ 1749", ((TextView) prices.findViewById(R.id.selling_price_value)).getText().toString());
        assertEquals("Overall you save ₹ 750 (30% off)", ((TextView) prices.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void deliveryChargesOpenFromTheDeliveryDetails() {
        PDPActivity activity = openProduct("AR1001");
        click(activity.findViewById(R.id.delivery_charge));
        // findViewsWithText matches views whose text contains the string, ignoring case. Two lines
        // are waited for, and a third is checked once they are in.
        waitUntil("the delivery charges", () -> deliveryChargesShow(activity, "1.")
                && deliveryChargesShow(activity, "Express delivery costs Rs. 149 in metro pincodes."));
        assertTrue(deliveryChargesShow(activity, "Delivered the next working day."));
    }

    /**
     * Checks only the first DeliveryChargesDialog that has a view, and returns false while no such
     * dialog is shown.
     */
    private static boolean deliveryChargesShow(PDPActivity activity, String text) {
        for (Fragment dialog : activity.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof DeliveryChargesDialog && dialog.getView() != null) {
                ArrayList<View> found = new ArrayList<>();
                dialog.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            }
        }
        return false;
    }

    @Test
    public void lookAndCareOpensOnItsPageOfTheProductInfo() {
        PDPActivity activity = openProduct("AR1001");
        RecyclerView infos = activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.product_info_list);
        infos.measure(0, 0);
        // A layout pass binds the info rows. Row 1 is the look-and-care entry, and the dialog is
        // expected to open on page 1.
        infos.layout(0, 0, 1000, 1000);
        click(infos.getChildAt(1));
        waitUntil("the care page", () -> activity.getSupportFragmentManager().findFragmentByTag(ProductInfoDialogFragment.class.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(ProductInfoDialogFragment.class.getName()).getView() != null);
        ViewPager pages = activity.getSupportFragmentManager().findFragmentByTag(ProductInfoDialogFragment.class.getName()).getView().findViewById(R.id.info_pager);
        assertEquals(1, pages.getCurrentItem());
        View care = null;
        // ViewPager keeps only pages near the current one as children, so the care page is found
        // by its title among them rather than by index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("Composition and care".equals(((TextView) pages.getChildAt(i).findViewById(R.id.info_title)).getText().toString())) {
                care = pages.getChildAt(i);
            }
        }
        // The second child of info_details holds the care text, with its lines joined by a blank
        // line.
        assertEquals("Machine wash cold\n\nDo not bleach", ((TextView) ((ViewGroup) care.findViewById(R.id.info_details)).getChildAt(1)).getText().toString());
    }

    @Test
    public void emiInfoIsShownWhenTheRemoteConfigTurnsItOn() {
        // Set as a default before the page opens, so the flag already holds when the page reads
        // it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("display_rallerel_label", true));
        PDPActivity activity = openProduct("AR1001");
        waitUntil("the EMI info", () -> shown(activity.findViewById(R.id.rallerelButton)));
    }

    @Test
    public void aGuestsRecentlyViewedProductsAreListedOnTheNextProductPage() {
        // A guest's view is recorded on the device, and the next page is expected to list it from
        // there.
        openProduct("AR1001");
        PDPActivity next = openNext("AR1002");
        waitUntil("the first product is listed", () -> recentlyViewed(next).contains("AR1001"));
    }

    @Test
    public void aGuestsRecentlyViewedProductsMoveToTheServerAtSignIn() throws Exception {
        openProduct("AR1001");
        signIn();
        // the sign-in screen hands the guest's data on (LoginPresenter)
        APPNucleus.getGuestDataSyncManager().moveGuestData();
        // Moving the guest data empties the local store straight away. The server copy is then
        // polled for.
        assertTrue(RecentlyViewedStore.getInstance(APPNucleus.getAppContext()).isEmpty());
        waitUntil("the server holds it", () -> {
            try {
                return APPNucleus.getUiAPIClient().getRecentlyViewed().execute().body().getData().stream().anyMatch(style -> "AR1001".equals(style.getId()));
            } catch (java.io.IOException e) {
                // Lets the call's IOException out of the BooleanSupplier, which cannot throw
                // checked exceptions. The test fails instead of retrying.
                throw new java.io.UncheckedIOException(e);
            }
        });
        // Now signed in with the local store empty, the next page can only list AR1001 from the
        // server.
        PDPActivity next = openNext("AR1002");
        waitUntil("the server lists the first product", () -> recentlyViewed(next).contains("AR1001"));
    }
}
