package com.zenroro.b2b.home;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.zenroro.b2b.host.Host;

import shop.backend.ShopBackend;

/**
 * Shared setup of the home, menu, brand and redirection tests: the backend stand-in, fresh for each test.
 * {@link #waitUntil} runs the main looper while the screens' calls answer on their threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {

    @Before
    public void startBackend() {
        // start then reset, so failures set by an earlier test are cleared.
        ShopBackend.start();
        ShopBackend.reset();
    }

    @After
    public void closeScreens() {
        // Screens opened through Host are closed, so none carry into the next test.
        Host.closeAll();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The wait lasts up to 30 s, checking every 20 ms. The main looper is idled before each
        // check, so posted work lands first.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop runs on to the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting until " + what);
    }
}
