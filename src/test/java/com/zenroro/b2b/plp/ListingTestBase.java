package com.zenroro.b2b.plp;

import android.app.Application;
import android.view.View;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shop.backend.ShopBackend;

/** Shared setup of the listing, filter and search tests: the backend stand-in, fresh for each test, and the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class ListingTestBase {

    /**
     * Set afresh before each test.
     */
    protected Application app;

    @Before
    public void startApp() {
        ShopBackend.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps a view as the user does; the tap's debouncing (ButterKnife's, one tap per frame) ends with the frame. */
    protected static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the app's background calls answer and their results reach the main thread, the device's clock running
     * with the wall's (a screen's delayed steps, such as the filter's first category pane, run as on a device).
     */
    protected static void settle() {
        // 50 rounds of 20 ms idling plus a 20 ms sleep give at least 2 seconds of wall time.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends settling early.
                return;
            }
        }
        // A last idle runs whatever is already due.
        ShadowLooper.idleMainLooper();
    }
}
