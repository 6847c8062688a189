package com.zenroro.b2b.myorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.orders.newdetails.Data;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.AuthManager;
import shop.backend.ShopBackend;

/**
 * Shared set-up of the orders, returns and exchanges tests: a fresh shop backend, and the seed customer (who has a
 * delivered cash-on-delivery order) signed in as the app's sign-in does it.
 */
public abstract class OrdersTestBase {

    protected static final String EMAIL = "asha@shop.example.com";

    /**
     * Controllers of the screens started, closed in signOut.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The order's details that openedFromOrder opened (their screen gets the started screen's result). */
    protected MyOrderActivity orders;

    @Before
    public void signIn() throws IOException {
        // Resetting restores the seed store and clears any failures or orders a test added. Tests
        // that call signIn again lose those changes too.
        ShopBackend.reset();
        AuthManager.getInstance().logout(); // a session of before the reset is unknown to the backend
        AuthenticationManager.getInstance().setKeycloack(
                APPNucleus.getKeycloackAPIClient().keycloakAuth(EMAIL, "Secret#123").execute().body());
        AuthManager.getInstance().isLoggedIn(); // as My Orders does on opening: takes the session over
        APPNucleus.getGuestDataSyncManager().moveGuestData(); // as the sign-in does: loads the account
        // The account loads in the background, and the user name arriving marks it as loaded.
        waitFor(() -> MyAccountManager.getInstance().getUserName() != null);
    }

    /** Starts a screen with the intent the app builds; it is closed after the test (its listeners go with it). */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        // Screens are closed before the logouts so that none of their listeners runs with a
        // session half cleared.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        AuthManager.getInstance().logout();
        AuthenticationManager.getInstance().logout();
    }

    /** Opens the order's details and taps the given button of its first item: the intent the app starts with. */
    protected Intent openedFromOrder(String orderId, int button) {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        // Opened with a MyOrderArgument, the screen goes straight to that order's details instead
        // of the list.
        details.putExtra("ARGUMENTS", new MyOrderArgument(orderId));
        orders = start(MyOrderActivity.class, details);
        RecyclerView items = orders.findViewById(R.id.content_main).findViewById(R.id.list_view);
        // The first item's row is child 1.
        waitFor(() -> items.getChildCount() > 1);
        click(items.getChildAt(1).findViewById(button));
        // Throws if the tap started no screen for a result; orders keeps the details screen so a
        // test can hand the result back to it.
        return shadowOf(orders).getNextStartedActivityForResult().intent;
    }

    protected static String deliveredOrderId() {
        // addOrder inserts at the front, so call this before adding orders, or it returns the
        // newest one.
        return ShopBackend.store().user(EMAIL).orders.get(0).get("orderId").getAsString();
    }

    /** Gives the customer another order like the seed one, its items in the given state (e.g. CONFIRMED). */
    protected static String addOrder(String orderId, String itemStatus) {
        List<JsonObject> orders = ShopBackend.store().user(EMAIL).orders;
        // The last order is the seed, since additions go in front. deepCopy keeps the seed's JSON
        // unchanged.
        JsonObject order = orders.get(orders.size() - 1).deepCopy();
        order.addProperty("orderId", orderId);
        int n = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            // Item ids follow the order id, e.g. addOrder("NN900", "DELIVERED") gives items
            // NN900-1 and NN900-2.
            item.getAsJsonObject().addProperty("itemId", orderId + "-" + (++n));
            item.getAsJsonObject().addProperty("status", itemStatus);
        }
        // Put in front, so it is the first order read back.
        orders.add(0, order);
        return orderId;
    }

    /** The order as the app reads it (orderDetails/{id}/true). */
    protected static Data orderDetails(String orderId) throws IOException {
        return APPNucleus.getUiAPIClient().getOrderDetails(orderId, AuthManager.getInstance().getAccessToken())
                .execute().body().getData();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 s. The condition is checked after each idle and before the timeout,
        // so one that holds on the last pass still passes. The 20 ms sleep gives background
        // threads time to answer.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
