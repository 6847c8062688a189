package com.zenroro.b2b.pdp;

import static org.junit.Assert.fail;

import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import shop.backend.ShopBackend;

/**
 * Shared setup of the product, review and favourite screen tests: the shop backend stand-in with fresh state;
 * {@link #waitUntil} runs the main looper while the screens' calls answer on their threads.
 */
public abstract class ProductScreenTest {

    @Before
    public void startBackend() {
        ShopBackend.reset();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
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

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }
}
