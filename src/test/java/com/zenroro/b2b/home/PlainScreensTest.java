/*
 * Checks four screens that need no backend answer: the video player, force update, the web view
 * and the walkthrough. Each one is built directly with Robolectric and checked through a toast, a
 * started Intent, the web view's last loaded url or a saved preference.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.welcome.WalkThroughActivity;
import com.zenroro.b2b.webview.WebViewActivity;

import app.navigation.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlainScreensTest extends HomeTestBase {

    @Test
    public void aVideoTileOpensThePlayerWhichSaysWhyItCannotPlay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppYoutubeActivity.class);
        intent.putExtra("videoid", "dQw4w9WgXcQ");
        // The test expects the player's start-up failure, reported as SERVICE_MISSING, to surface
        // as a toast with that reason in its text.
        Robolectric.buildActivity(AppYoutubeActivity.class, intent).setup();

        assertEquals("Sorry! the video could not be played (SERVICE_MISSING).", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theForceUpdateButtonOpensTheAppsStorePage() {
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)).setup().get();

        activity.findViewById(R.id.update_button).performClick();

        // getNextStartedActivity removes the Intent from the queue, unlike the peek used by the
        // other tests.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so the test follows whatever
        // application id the build uses.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void aWebPageOpensInTheWebViewOverHttps() {
        Intent intent = Navigator.getInstance().createWebViewIntent("www.store.example/offers", "Offers",
                RuntimeEnvironment.getApplication());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(R.id.webview);
        assertEquals("https://www.store.example/offers", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void skippingTheWalkthroughOpensHomeAndItIsNotShownAgain() {
        WalkThroughActivity activity = Robolectric.buildActivity(WalkThroughActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalkThroughActivity.class)).setup().get();

        activity.findViewById(R.id.welcomeScreenSkipButton).performClick();

        assertEquals(BrandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with a default of false, so only a stored true passes.
        assertEquals(true, APPNucleus.getAppPreferences().getBoolean("DO_NOT_SHOW_WELCOME", false));
    }
}
