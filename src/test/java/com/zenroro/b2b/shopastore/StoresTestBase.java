package com.zenroro.b2b.shopastore;

import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;


import shop.backend.ShopBackend;

/** Shared setup of the store, scan and shop, FAQ and contact-us screen tests: the backend stand-in, no listener left from
 * an earlier test, and a wait for the app's background calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoresTestBase {

    protected Application app;

    @Before
    public void startApp() {
        // Reset before every test, so no backend state or listener from an earlier test is left.
        ShopBackend.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Clicks as a user does: ButterKnife's click guard opens again once the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the app's background calls have brought {@code condition} about. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep give about five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the test then fails below.
                break;
            }
        }
        fail("the screen did not get there");
    }
}
