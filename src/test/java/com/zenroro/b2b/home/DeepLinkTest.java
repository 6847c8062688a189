/*
 * Checks that a VIEW Intent carrying a shop web url, sent to DeepLinkActivity, makes it start
 * PLPActivity. waitForStart polls the shadow's queue of started activities until one appears.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.host.Host;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A deep link (a web url of the shop opened in the app) opens the page of its url. */
public class DeepLinkTest extends HomeTestBase {

    private static Intent waitForStart(Activity activity) {
        waitUntil("a screen is opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // Peeking leaves the Intent in the queue, so later checks can still read it.
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void aDeepLinkOpensThePageOfItsUrl() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.storefront.example/men-shirts"),
                RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        Activity deepLink = Host.show(link);
        assertEquals(PLPActivity.class.getName(), waitForStart(deepLink).getComponent().getClassName());
    }
}
