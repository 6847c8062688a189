package com.zenroro.b2b.myaccount;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.Keycloack;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.AuthManager;
import com.zenroro.b2b.service.AuthenticationManager;
import shop.backend.ShopBackend;

/**
 * Shared setup of the account screens' tests: the shop backend stand-in with fresh state and nobody signed in;
 * {@link #open} starts a screen and closes it after the test (its listeners go with it); {@link #signIn} signs in
 * through the login service as the login screen does; {@link #waitUntil} runs the main looper while the screens'
 * calls answer on their threads.
 */
public abstract class AccountScreenTest {

    /**
     * JUnit makes a new instance per test, so each test closes only the screens it opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    protected static final String EMAIL = "asha@shop.example.com";
    protected static final String PASSWORD = "Secret#123";

    @Before
    public void startBackend() {
        ShopBackend.start();
        // The reset comes after start(), so every test begins from the seed state whatever earlier
        // tests changed.
        ShopBackend.reset();
        AuthManager.getInstance().logout();
    }

    /** Closes the test's screens and its session, so that the next tests start as a guest. */
    @After
    public void closeScreens() {
        // A screen already destroyed, for example by waitUntilClosed, is skipped.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        AuthenticationManager.getInstance().logout();
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        // The screen is recorded before setup() runs, so it is closed even if its start throws.
        ActivityController<A> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** Waits until a screen finishes, then takes it through the rest of its life as Android does. */
    protected void waitUntilClosed(Activity activity) {
        // Finishing does not move the controller through the rest of the lifecycle, so that is
        // done below.
        waitUntil("the screen closes", activity::isFinishing);
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.pause().stop().destroy();
            }
        }
    }

    protected static void signIn(String email, String password) throws IOException {
        // This call is synchronous on the test thread, so the session is saved before any screen
        // opens.
        Keycloack token = APPNucleus.getKeycloackAPIClient().keycloakAuth(email, password).execute().body();
        AuthManager.getInstance().saveSession(token.getData());
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The 30 s deadline is measured in wall time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // This runs everything due on the main looper, including results that other threads
            // have posted.
            ShadowLooper.idleMainLooper();
            // The condition is checked after idling, so one that is already true passes in the
            // first round.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting until " + what);
    }

    /** The row of a list at a position, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        // The list is measured at an exact 1080 × 1920. Only rows that fit are created, and the
        // child index matches the adapter position only while the list is unscrolled. A position
        // past the laid-out rows gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((ViewGroup) list).getChildAt(position);
    }

    protected static boolean shown(View view) {
        // A missing view counts as not shown.
        return view != null && view.isShown();
    }
}
