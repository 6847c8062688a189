package com.zenroro.b2b.pdp;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import account.AuthManager;
import app.history.BagStorage;
import app.history.SizeSuggestionStore;
import shop.backend.ShopBackend;

/**
 * Shared setup of the product, review and favourite screen tests: the shop backend stand-in with fresh state;
 * {@link #waitUntil} runs the main looper while the screens' calls answer on their threads; screens started with
 * {@link #start} are closed after the test (their event listeners go with them).
 */
public abstract class ProductScreenTest {

    /**
     * These are the controllers from start, destroyed in closeScreens in the order they were
     * started.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Each test begins with a reset backend, no signed-in customer and no favourites.
     */
    @Before
    public void startBackend() {
        ShopBackend.reset();
        AuthManager.getInstance().logout();
        APPNucleus.getFavouritesRepo().onLogout();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Both sign-in holders are signed out, and favourites, the bag table and size suggestions
        // are cleared, so no state passes to the next test.
        AuthManager.getInstance().logout();
        AuthenticationManager.getInstance().logout();
        APPNucleus.getFavouritesRepo().onLogout();
        BagStorage.getInstance(APPNucleus.getAppContext()).resetTable();
        SizeSuggestionStore.getInstance().clear();
    }

    /** The seed customer signed in as the app's sign-in does it. */
    protected static void signIn() throws IOException {
        // The sign-in call blocks on the test thread; its response body is handed over as is.
        AuthenticationManager.getInstance().setKeycloack(
                APPNucleus.getKeycloackAPIClient().keycloakAuth("asha@shop.example.com", "Secret#123").execute().body());
        AuthManager.getInstance().isLoggedIn();
    }

    /** The style ids of the signed-in customer's favourite products, as the server holds them. */
    protected static List<String> serverFavourites() {
        try {
            // The call blocks. The IOException is rethrown unchecked so this can run inside a
            // waitUntil condition.
            return APPNucleus.getBackgroundAPIClient().getNewFavourites().execute().body().getData().products.stream()
                    .map(product -> product.getId()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Allows 30 seconds of wall time before the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // the device's clock runs with the wall's: a page whose product is in before it resumes posts its load a second later
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives background threads time to answer. An interrupt restores the
                // flag and the loop keeps going until the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting until " + what);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static boolean shown(View view) {
        // A null view counts as not shown, so a wait keeps polling for a view that is not there
        // yet.
        return view != null && view.isShown();
    }
}
