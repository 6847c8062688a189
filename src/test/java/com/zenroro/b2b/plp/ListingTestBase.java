package com.zenroro.b2b.plp;

import android.app.Application;

import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shop.backend.ShopBackend;

/** Shared setup of the listing, filter and search screen tests: the backend stand-in and the app's nucleus. */
@RunWith(RobolectricTestRunner.class)
public abstract class ListingTestBase {

    protected Application app;

    @Before
    public void startApp() {
        ShopBackend.reset();
        app = RuntimeEnvironment.getApplication();
        CommonUtil.setAppContext(app);
        APPNucleus.init(app);
    }

    /** Lets the app's background calls answer and their results reach the main thread. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
