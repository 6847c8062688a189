package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nnnow.arvind.R;
import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlainScreensTest extends HomeTestBase {

    @Test
    public void aVideoTileOpensThePlayerWhichSaysWhyItCannotPlay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppYoutubeActivity.class);
        intent.putExtra("videoid", "dQw4w9WgXcQ");
        Robolectric.buildActivity(AppYoutubeActivity.class, intent).setup();

        assertEquals("Error player SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theForceUpdateButtonOpensTheAppsStorePage() {
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)).setup().get();

        activity.findViewById(R.id.update_button).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
