/*
 * Robolectric tests of the rules the product page applies: stock per size, a sold-out style, a
 * failed details call and a product sold at its MRP. Each page is opened with the listing tile's
 * intent through the base class's start, which keeps the controller for teardown. There is no
 * load-event listener here, so every test waits on what the screen shows: the name, enabled
 * buttons, error views or a dialog's fragment.
 */
package com.zenroro.b2b.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.fragments.AppFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.backend.ShopBackend;

/** The rules the product page rests on: stock per size, a sold-out product, a product that fails to load. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest extends ProductScreenTest {

    private PDPActivity open(String styleId) {
        return start(PDPActivity.class, AppFactory.getInstance().createPDPWithStyleIdIntent(styleId, APPNucleus.getAppContext()));
    }

    @Test
    public void aSizeOutOfStockCannotBePicked() {
        PDPActivity shirt = open("AR1001");
        // Waiting for AR1001's name and an enabled add to bag means the tap below reaches a loaded
        // product.
        waitUntil("the shirt is shown", () -> shown(shirt.findViewById(R.id.product_name)) && shirt.findViewById(R.id.add_to_bag).isEnabled()
                && "Slim Fit Oxford Shirt".contentEquals(((TextView) shirt.findViewById(R.id.product_name)).getText()));
        click(shirt.findViewById(R.id.add_to_bag));
        waitUntil("the size dialog", () -> shirt.getSupportFragmentManager().findFragmentByTag(SizeDialog.class.getName()) != null);
        RecyclerView sizes = shirt.getSupportFragmentManager().findFragmentByTag(SizeDialog.class.getName()).getView().findViewById(R.id.size_list);
        sizes.measure(0, 0);
        // A layout pass binds the size rows so they can be checked.
        sizes.layout(0, 0, 1000, 1000);
        for (int i = 0; i < sizes.getChildCount(); i++) {
            TextView size = sizes.getChildAt(i).findViewById(R.id.sizeItem);
            // Enabled must differ from being XL. For example, S gives true != false and XL gives
            // false != true, so only XL may be disabled.
            assertTrue(size.getText() + " in stock iff enabled", size.isEnabled() != "XL".equals(size.getText().toString()));
        }
    }

    @Test
    public void aSoldOutProductCannotBeBagged() {
        // HP2004 is expected to be served as sold out.
        PDPActivity soldOut = open("HP2004");
        waitUntil("the sold-out product is shown", () -> shown(soldOut.findViewById(R.id.product_name)) && shown(soldOut.findViewById(R.id.add_to_bag)));
        // the page shows before its stock is applied to the bag buttons
        waitUntil("the bag buttons are off", () -> !soldOut.findViewById(R.id.add_to_bag).isEnabled()
                && !soldOut.findViewById(R.id.check_out_button).isEnabled());
    }

    @Test
    public void aProductThatFailsToLoadShowsTheError() {
        // The details endpoint answers 500 from the start, so the first load fails. The base
        // class's ShopBackend.reset clears this before the next test.
        ShopBackend.fail("/m/mobapi/product/display/details", 500);
        PDPActivity activity = open("AR1001");
        // Either error view being shown passes the test.
        waitUntil("the error", () -> shown(activity.findViewById(R.id.empty_error_title)) || shown(activity.findViewById(R.id.retry_holder)));
    }

    @Test
    public void aProductSoldAtItsMrpShowsNoDiscountInItsPriceDetails() {
        PDPActivity activity = open("AR1002");
        waitUntil("the product is shown", () -> shown(activity.findViewById(R.id.product_name))
                && ((TextView) activity.findViewById(R.id.product_name)).getText().length() > 0);
        click(activity.getSupportFragmentManager().findFragmentById(R.id.pdp_details_fragment).getView().findViewById(R.id.more_price_info));
        waitUntil("the price details", () -> activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()).getView() != null);
        View prices = activity.getSupportFragmentManager().findFragmentByTag(MorePriceInfoDialog.class.getName()).getView();
        // AR1002 sells at its MRP of 2499, so the selling price equals it and the discount row is
        // GONE.
        assertEquals("₹ 2499", ((TextView) prices.findViewById(R.id.selling_price_value)).getText().toString());
        assertEquals(View.GONE, prices.findViewById(R.id.discount_value).getVisibility());
    }
}
