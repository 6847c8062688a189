/*
 * Runs the app's push service the way Firebase would: messages arrive through onMessageReceived
 * and tokens through onNewToken. message turns key and value pairs into a RemoteMessage data
 * bundle. notifications reads what the service posted from Robolectric's shadow notification
 * manager, keyed by the message id. The token test waits on two asynchronous effects: the backend
 * receiving a registration record, and the device id from that record being saved to app
 * preferences. Each test starts and resets the backend before the service is built.
 */
package com.zenroro.b2b.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deeplink.DeepLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import shop.backend.ShopBackend;

/** The app's push service as Firebase starts it: a message shows its notification, a new token is registered. */
@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {

    private Application app;
    private CustomFirebaseMessagingService service;

    @Before
    public void startService() {
        ShopBackend.start();
        ShopBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // create runs the service's onCreate, which has to happen before messages and tokens are
        // delivered.
        service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
    }

    /**
     * Arguments alternate key then value, so ("id", "7") gives id=7. An odd count makes the last
     * key read past the array and throws ArrayIndexOutOfBoundsException.
     */
    public static RemoteMessage message(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void imageMessageShowsItsNotificationWithActionsOpeningItsDeepLink() {
        service.onMessageReceived(message("id", "7", "type", "image", "title", "Levi's sale", "text", "Up to 50% off",
                "subTitle", "Today only", "image", "https://img.shop.example/sale.jpg",
                "deeplink_data", "https://www.shop.example/levis",
                "action1", "{\"name\":\"Add to bag\",\"type\":\"add\",\"link\":\"https://www.shop.example/bag\"}",
                "action2", "{\"name\":\"Save\",\"type\":\"favourite\",\"link\":\"https://www.shop.example/favourites\"}"));
        // Idling the main looper lets work the service posted there run before the notification is
        // read.
        ShadowLooper.idleMainLooper();

        // The message id 7 is the id the notification is posted under.
        Notification notification = notifications().getNotification(7);
        // The channel the notification names must already be registered with the notification
        // manager.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals("Levi's sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today only", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The big view is a RemoteViews, so applying it inflates real views from which the body
        // text can be read. subTitle becomes the collapsed text.
        View bigPicture = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Up to 50% off", ((TextView) bigPicture.findViewById(R.id.big_picture_text)).getText().toString());
        assertEquals(2, notification.actions.length);
        assertEquals("Add to bag", notification.actions[0].title.toString());
        assertEquals("Save", notification.actions[1].title.toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.shop.example/levis", opened.getStringExtra("deeplink_data"));
        assertEquals("7", opened.getStringExtra("id"));
        // The content intent carries order 0, and the two actions carry orders 1 and 2 in the
        // order action1 and action2 were given.
        assertEquals(0, opened.getIntExtra("order", 0));
        assertEquals(1, shadowOf(notification.actions[0].actionIntent).getSavedIntent().getIntExtra("order", 0));
        assertEquals(2, shadowOf(notification.actions[1].actionIntent).getSavedIntent().getIntExtra("order", 0));
    }

    @Test
    public void textInboxAndPlainMessagesShowTheirText() {
        service.onMessageReceived(message("id", "1", "type", "text", "title", "New in", "text", "Spring collection",
                "subTitle", "Shop now", "action1", "{\"name\":\"Shop\",\"type\":\"view\"}"));
        service.onMessageReceived(message("id", "2", "type", "inbox", "title", "Your bag", "subTitle", "2 items", "inbox", "[\"Shirt\",\"Jeans\"]"));
        // This message has only gcm.n. keys and no type. It is expected to show as a plain title
        // and text with no actions.
        service.onMessageReceived(message("id", "3", "gcm.n.e", "1", "gcm.n.title", "Order shipped", "gcm.n.body", "Arrives Friday"));

        Notification text = notifications().getNotification(1);
        // For type text, the body becomes the big text. For inbox, each entry of the JSON array is
        // a line, so index 1 is the second entry, and subTitle becomes the text.
        assertEquals("Spring collection", text.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        CharSequence[] lines = notifications().getNotification(2).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals("Jeans", lines[1].toString());
        assertEquals("2 items", notifications().getNotification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Notification plain = notifications().getNotification(3);
        assertEquals("Order shipped", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Arrives Friday", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, text.actions.length);
        assertNull(plain.actions);
    }

    @Test
    public void newTokenIsRegisteredWithTheBackendAndItsDeviceIdKept() {
        service.onNewToken("fcm-token-9");
        waitForRecords(1);
        JsonObject record = records().get(0);
        // The record carries the token and a device id, and that id is then expected in
        // preferences under NOTIFICATION_DEVICE_ID.
        assertEquals("fcm-token-9", record.get("token").getAsString());
        String deviceId = record.get("deviceId").getAsString();
        waitForDeviceId(deviceId);
        assertEquals("fcm-token-9", APPNucleus.getAppPreferences().getString("FCM_TOKEN", null));

        // Logging again with the token already stored must send a second record that reuses the
        // kept device id.
        FCMTokenLogger.getInstance().logTokenIfPresent(app);
        waitForRecords(2);
        assertEquals(deviceId, records().get(1).get("deviceId").getAsString());
    }

    /** This test's records: a record that an earlier test's late call sends may come in too. */
    private static java.util.List<JsonObject> records() {
        // Filtering by this test's token leaves out records that other tests' late calls add to
        // the shared store.
        return ShopBackend.store().notificationRecords.stream()
                .filter(record -> record.has("token") && "fcm-token-9".equals(record.get("token").getAsString()))
                .collect(java.util.stream.Collectors.toList());
    }

    private static void waitForRecords(int count) {
        // Polls up to 500 times with a 10 ms sleep, about 5 s in all, before the final assert
        // reports any shortfall.
        for (int i = 0; i < 500 && records().size() < count; i++) {
            sleep();
        }
        assertEquals(count, records().size());
    }

    private static void waitForDeviceId(String deviceId) {
        // Uses the same 500-pass limit, waiting for the saved id to equal the one the backend
        // received.
        for (int i = 0; i < 500 && !deviceId.equals(APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null)); i++) {
            sleep();
        }
        assertEquals(deviceId, APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
    }

    private static void sleep() {
        // The looper is idled on each pass so work posted to the main thread keeps running while
        // the test thread sleeps.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so the caller can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
