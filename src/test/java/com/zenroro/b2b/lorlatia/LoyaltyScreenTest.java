package com.zenroro.b2b.lorlatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.AccountScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreenTest extends AccountScreenTest {

    /** My loyalty as the order confirmation, the menu and the links open it. */
    private LorlaTiaActivity openLoyalty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LorlaTiaActivity.class);
        // open records the controller, so closeScreens destroys this screen after the test even if
        // the test fails.
        return open(LorlaTiaActivity.class, intent);
    }

    /**
     * Returns null while the id is not in the current view tree, so callers check for null first.
     */
    private static RecyclerView list(LorlaTiaActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theBrandsProgrammesTheirRulesAndTheTransactionsAreShown() throws Exception {
        signIn(EMAIL, PASSWORD);
        LorlaTiaActivity activity = openLoyalty();

        // The RecyclerView can be in the layout before its adapter is set, so both checks are
        // needed before reading the count.
        waitUntil("the brands' programmes are listed", () -> list(activity, R.id.recycler_brand_loyalty) != null
                && list(activity, R.id.recycler_brand_loyalty).getAdapter() != null);
        RecyclerView brands = list(activity, R.id.recycler_brand_loyalty);
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals("Arrowe", ((TextView) row(brands, 0).findViewById(R.id.txvBrandName)).getText().toString());

        row(brands, 0).findViewById(R.id.txvMoreInfo).performClick();
        waitUntil("the brand's rules are shown", () -> list(activity, R.id.recycler_bottom_items) != null);
        // The brand list stays in the view tree while the rules show, so both lists can be counted
        // at once.
        assertEquals(2, list(activity, R.id.recycler_brand_loyalty).getAdapter().getItemCount());
        assertEquals(4, list(activity, R.id.recycler_bottom_items).getAdapter().getItemCount());

        activity.findViewById(R.id.imvClose).performClick();
        // Waits for the rules list to leave the view tree before tapping, so the tap lands on the
        // brand screen.
        waitUntil("back at the brands", () -> list(activity, R.id.recycler_bottom_items) == null);
        activity.findViewById(R.id.txvViewTransactions).performClick();
        // The count must be above 0, or row(…, 0) below would return a null child.
        waitUntil("the transactions are listed", () -> list(activity, R.id.list_view) != null
                && list(activity, R.id.list_view).getAdapter() != null && list(activity, R.id.list_view).getAdapter().getItemCount() > 0);
        TextView points = row(list(activity, R.id.list_view), 0).findViewById(R.id.tv_amount_earned_burned);
        assertEquals("+ 120", points.getText().toString().trim()); // the seed's delivered order: credited, not on hold
        String date = ((TextView) row(list(activity, R.id.list_view), 0).findViewById(R.id.tv_date_time)).getText().toString();
        assertTrue(date, date.contains("Jun 2024")); // the seed order's billing date
    }

    @Test
    public void aFailedLoadShowsTheNoProgrammeScreen() throws Exception {
        signIn(EMAIL, PASSWORD);
        // The failure is set before the screen opens, because the screen asks for the brands as
        // soon as it is created.
        ShopBackend.fail("/m/mobapi/loyalty/getAllBrands", 500);
        LorlaTiaActivity activity = openLoyalty();

        TextView title = activity.findViewById(R.id.empty_error_title);
        waitUntil("the no-programme screen shows", () -> shown(title)
                && activity.getString(R.string.no_loyalty_title).contentEquals(title.getText()));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aBrandWhoseRulesFailToLoadStaysOnTheBrandList() throws Exception {
        signIn(EMAIL, PASSWORD);
        // Only the rules endpoint fails, so the brand list still loads and its rows can be tapped.
        ShopBackend.fail("/m/mobapi/loyalty/brandMoreInfo", 500);
        LorlaTiaActivity activity = openLoyalty();
        waitUntil("the brands' programmes are listed", () -> list(activity, R.id.recycler_brand_loyalty) != null
                && list(activity, R.id.recycler_brand_loyalty).getAdapter() != null);

        row(list(activity, R.id.recycler_brand_loyalty), 1).findViewById(R.id.txvMoreInfo).performClick();
        waitUntil("the loading view is gone", () -> !shown(activity.findViewById(R.id.progress_layout)));
        // One fragment is left in the screen's own fragment manager, which the test reads as the
        // brand list never being replaced.
        assertEquals(1, activity.getmFragmentManager().getNumFragments());
    }
}
