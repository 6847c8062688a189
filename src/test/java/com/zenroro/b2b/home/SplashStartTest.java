/*
 * Starts the app through Host.launch and follows the splash to home and on to a product, to a
 * retry after a failed home call, and to the force update. startAndPlay advances the main looper
 * by two seconds of clock time so the splash's timed steps run. started peeks at the next Intent a
 * screen has started without removing it. The first test then opens that screen with Host.next and
 * scrolls its list to reach the products carousel.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nnnow.arvind.R;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.host.Host;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import shop.backend.ShopBackend;

/** The start: the launcher's splash plays its video while the home page and the menu load, then opens home. */
public class SplashStartTest extends HomeTestBase {

    private static Intent started(Activity splash) {
        return shadowOf(splash).peekNextStartedActivity();
    }

    private static Activity startAndPlay() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        // Idling with a duration moves Robolectric's clock forward and runs everything posted
        // within those two seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    /** The products of the carousel at a position of the home list, once that position is shown; else null. */
    private static RecyclerView products(RecyclerView home, int position) {
        RecyclerView.ViewHolder holder = home.findViewHolderForAdapterPosition(position);
        // A position that has not been bound yet has no holder; the null keeps the caller's wait
        // going.
        return holder == null ? null : holder.itemView.findViewById(R.id.recently_viewed_list);
    }

    @Test
    public void theStartReachesHomeFilledFromTheHomeDataAndACarouselProductOpensItsPage() {
        Activity splash = startAndPlay();
        waitUntil("the splash opens the next screen", () -> started(splash) != null);
        Intent home = started(splash);
        assertEquals(BaseBrandActivity.class.getName(), home.getComponent().getClassName());
        // The splash must open home with the HOME_MASTER params rather than a brand page.
        assertEquals(BrandParams.HOME_MASTER, ((BrandParams) home.getParcelableExtra("ARGUMENTS")).getType());
        assertTrue(splash.isFinishing());

        Activity page = Host.next(splash);
        RecyclerView list = page.findViewById(R.id.list_view);
        waitUntil("the home tiles are shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        waitUntil("the hero image is laid out", () -> page.findViewById(R.id.story_image) != null);
        int heroHeight = page.findViewById(R.id.story_image).getHeight();
        // The bounds catch both an image that was never measured and one that fills the whole
        // window.
        assertTrue(heroHeight > 0 && heroHeight < page.getWindow().getDecorView().getHeight());

        // Scrolling makes the list bind position 2, since products() finds only rows that have
        // holders.
        list.scrollToPosition(2);
        waitUntil("New Arrivals lists products", () -> products(list, 2) != null && products(list, 2).getChildCount() > 0);
        RecyclerView newArrivals = products(list, 2);
        // FK3004 is the first product the test expects under New Arrivals, and the same id must
        // reach the product page's arguments.
        assertEquals("FK3004", ((RecentlyViewedAdapter) newArrivals.getAdapter()).get(0).getStyleId());
        newArrivals.getChildAt(0).performClick();
        waitUntil("the product page is opened", () -> started(page) != null);
        assertEquals(PDPActivity.class.getName(), started(page).getComponent().getClassName());
        assertEquals("FK3004", ((ProductArguments) started(page).getParcelableExtra("ARGUMENTS")).getStyleID());
    }

    @Test
    public void aFailedHomeCallShowsTheRetryMessageAndRetryReachesHome() {
        ShopBackend.fail("/m/mobapi/home", 500);
        Activity splash = startAndPlay();
        TextView error = splash.findViewById(R.id.server_error);
        // The message starts out empty, so any text means the error was shown.
        waitUntil("the retry message is shown", () -> error.getText().length() > 0);
        assertEquals("Sorry! something went wrong. Please try again.", error.getText().toString());

        ShopBackend.reset();
        splash.findViewById(R.id.retry_button).performClick();
        waitUntil("the retry reaches home", () -> started(splash) != null);
        assertEquals(BaseBrandActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void aRemoteMinimumVersionAboveTheAppsOpensTheForceUpdate() {
        // The default for android_min_version is set before launch so the splash reads 358 as the
        // minimum, which the test expects to be above the app's own version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("android_min_version", 358L));
        Activity splash = Host.launch();
        assertEquals(AppUpdateActivity.class.getName(), started(splash).getComponent().getClassName());
        // The force update screen is started for a result, with request code 100.
        assertEquals(100, shadowOf(splash).getNextStartedActivityForResult().requestCode);
    }
}
