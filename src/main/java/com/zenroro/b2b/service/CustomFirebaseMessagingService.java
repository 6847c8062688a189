/*
 * Turns each incoming Firebase Cloud Messaging data message into a posted Android notification,
 * and stores and forwards refreshed push tokens. onMessageReceived creates the notification
 * channel on Android O and later and copies every data entry into a deep-link Intent. It then
 * parses the payload into a Data object and up to two Action buttons, and builds a shared
 * NotificationCompat.Builder. The "type" entry picks one of the show methods, and each of them
 * sets only title, text and style on that builder before calling postNotification. Because the
 * builder, actions and intent live in instance fields, the show methods rely on onMessageReceived
 * having filled them earlier in the same call.
 */
package com.zenroro.b2b.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nnnow.arvind.R;
import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.model.notification.Action;
import com.zenroro.b2b.model.notification.Data;

import push.PushPayloadChecker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import account.PushTokenRegistrar;

import app.core.EventLogger;
import com.zenroro.b2b.utils.ImageRepository;

import com.zenroro.b2b.core.APPNucleus;

import messaging.PushMessageHandler;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Rebuilt for every message with each data entry as a string extra; the button intents are
     * copies of it plus an "order" extra.
     */
    private Intent intent;

    private Bitmap largeIcon;
    /**
     * Parsed payload of the current message; its id is the notification id and the base of the
     * PendingIntent request codes.
     */
    private Data messageData;
    private PendingIntent contentIntent;
    /**
     * Created fresh in onMessageReceived; the show methods only add content to it and post it, so
     * they must run after it is built.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Reset to null at the start of every message so a button from an earlier message is not
     * carried over when the new payload has none.
     */
    private Action action1, action2;
    /**
     * Created without a Looper argument, so it posts to the thread that constructed the service;
     * image loads queued here run after the notification is already posted.
     */
    private Handler handler = new Handler();
    /**
     * Starts at once (0 ms delay), vibrates 250 ms, pauses 250 ms, vibrates 250 ms; applied only
     * to the channel.
     */
    private long[] vibrationPattern = {0, 250, 250, 250};
    /**
     * Stays null below Android O, where NotificationCompat ignores the channel.
     */
    private String channelId = null;
    private int smallIcon = R.drawable.nnnow_logo_alpha;

    /**
     * Loads the notification image into the given view of an already posted notification.
     */
    private void updateBigPictureView(int id, RemoteViews remoteViews, Notification notification, Data data) {
        // id is the framework view id resolved in showBigPictureNotification, and data.id is the
        // id the notification was posted under.
        ImageRepository.loadNotification(getApplicationContext(), id, remoteViews, notification, data.id, data.image);
        EventLogger.logDebug("MyFirebaseMsgService", data.image);

    }

    /**
     * Same load as above, but aimed at the big_picture view of the app's own layout used from API
     * 24.
     */
    private void updateBigPictureWithImage(RemoteViews remoteViews, Notification notification, Data data) {
        ImageRepository.loadNotification(getApplicationContext(), R.id.big_picture, remoteViews, notification, data.id, data.image);
        EventLogger.logDebug("MyFirebaseMsgService", data.image);
    }

    /**
     * Posts the notification with text first and queues the image load on the handler afterwards.
     * A NullPointerException, for example from a missing field or a null bigContentView, is
     * printed and swallowed; if it happens before postNotification, nothing is shown.
     */
    private void showBigPictureNotification(Data data) {
        try {
            RemoteViews remoteViews;
            notificationBuilder.setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(data.text)
                    )
                    .setContentText(data.subTitle);
            if (Build.VERSION.SDK_INT < 24) {
                // Older versions fill the framework's own big picture view
                Notification notification = postNotification(data.id);
                remoteViews = notification.bigContentView;
                // Resolves the framework's own big_picture view id by name at runtime;
                // getIdentifier returns 0 if no such id exists.
                int id = getResources().getIdentifier("android:id/big_picture", null, null);
                handler.post(() -> updateBigPictureView(id, remoteViews, notification, data));
            } else {
                remoteViews = new RemoteViews(getPackageName(), R.layout.notification_big_picture);
                remoteViews.setCharSequence(R.id.big_picture_title, "setText", data.title);
                remoteViews.setCharSequence(R.id.big_picture_text, "setText", data.text);
                try {
                    // If attaching the custom view throws, the notification is still posted with
                    // the plain BigPictureStyle.
                    notificationBuilder.setCustomBigContentView(remoteViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Notification notification = postNotification(data.id);
                // The lambda captures this branch's remoteViews and the notification just posted,
                // so the image goes into the same views that were shown.
                handler.post(() -> updateBigPictureWithImage(remoteViews, notification, data));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showInboxNotification(Data data) {
        try {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // A null or empty inbox yields an InboxStyle with no lines; each string otherwise
            // becomes one line, e.g. ["a","b"] gives two lines.
            if (data.inbox != null && data.inbox.size() > 0) {
                for (String message : data.inbox) {
                    inboxStyle.addLine(message);
                }
            }
            notificationBuilder.setContentTitle(data.title).setContentText(data.subTitle).setStyle(inboxStyle);
            postNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showTextNotification(String message, Data data, String title) {
        try {
            // Text priority: data.subTitle overrides the notification body. Title priority:
            // notification title, then data.title, then "Storefront". Example: body "Hi", subTitle
            // "Sale", both titles null gives title "Storefront" and text "Sale".
            if (data != null && data.subTitle != null) message = data.subTitle;
            if (title == null)
                title = data.title != null ? data.title : "Storefront";
            notificationBuilder.setContentTitle(title).setContentText(message);
            postNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showBigTextNotification(Data data) {
        try {
            // Long text is shown when expanded and subTitle when collapsed.
            notificationBuilder.setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.text)).setContentText(data.subTitle);
            postNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reusing an id makes the manager replace the notification already shown under it. The built
     * Notification is returned so the image loaders can update its views later.
     */
    private Notification postNotification(int id) {
        Notification notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(id, notification);
        return notification;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs on every message; recreating a channel with an existing id does not reset settings
        // the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = this.getApplicationContext().getString(R.string.default_notification_channel_id);
            CharSequence name = this.getApplicationContext().getString(R.string.default_notification_name);
            String description = this.getApplicationContext().getString(R.string.default_notification_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.enableVibration(true);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setVibrationPattern(vibrationPattern);
            mChannel.setShowBadge(true);
            NotificationManager mNotificationManager =
                    (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        Map<String, String> dataMap = null;
        EventLogger.logWarn("MyFirebaseMsgService", "remoteMessage = " + remoteMessage.toString());
        EventLogger.logDebug("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        dataMap = remoteMessage.getData();

        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_launcher);
        intent = null;
        action1 = action2 = null;
        intent = new Intent(this, DeepLinkActivity.class);

        // If DeepLinkActivity is already in the task, the activities above it are cleared when it
        // is launched.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle taskBundle = new Bundle();

        if (dataMap != null) {
            for (String key : dataMap.keySet()) {
                intent.putExtra(key, dataMap.get(key));
                taskBundle.putString(key, dataMap.get(key));
                EventLogger.logWarn("MyFirebaseMsgService", "dataMap = " + dataMap.get(key));
            }
        }
        // Supported payloads are also handed to PushMessageHandler; the notification below is
        // built whether or not this branch runs.
        if (dataMap != null && PushPayloadChecker.getInstance().isSupportedPayload(dataMap))
            PushMessageHandler.Companion.getInstance().handleMessage(getApplicationContext(), dataMap);


        Gson gson = new Gson();
        // Gson turns the map into a JsonObject of string values. Numeric strings such as "id":"42"
        // still bind to int fields. "inbox" arrives as a JSON string, so it is replaced by its
        // parsed form to fill Data's inbox list.
        JsonObject messageTree = gson.toJsonTree(dataMap).getAsJsonObject();
        if (dataMap.get("inbox") != null) messageTree.add("inbox", JsonParser.parseString(dataMap.get("inbox")));
        messageData = gson.fromJson(messageTree, Data.class);
        JSONObject jsObject = null;

        // The action value must be a JSON object string; malformed JSON raises JSONException,
        // which is printed and leaves action1 null, so no button is added.
        if (dataMap.get("action1") != null) {
            EventLogger.logWarn("MyFirebaseMsgService", "dataMap.get(AppConstants.NOTIFICATION_ACTION1) = " + dataMap.get("action1"));
            try {
                jsObject = new JSONObject(dataMap.get("action1"));
                action1 = gson.fromJson(jsObject.toString(), Action.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (dataMap.get("action2") != null) {
            try {
                jsObject = new JSONObject(dataMap.get("action2"));
                action2 = gson.fromJson(jsObject.toString(), Action.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // From Android S a mutability flag is required; FLAG_UPDATE_CURRENT keeps a matching
        // PendingIntent but replaces its extras. Older versions cancel the previous one and create
        // a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, messageData.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(this, messageData.id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Action notifyAction1 = null;
        if (action1 != null) {
            // Request codes id+1 and id+2 keep the button PendingIntents apart from the content
            // one, since Intents differing only in extras would otherwise match. Example: id 100
            // gives 100, 101 and 102.
            Intent tempIntent = new Intent(intent);
            tempIntent.putExtra("order", 1);
            PendingIntent pIntent1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent1 = PendingIntent.getActivity(this, messageData.id + 1, tempIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pIntent1 = PendingIntent.getActivity(this, messageData.id + 1, tempIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            // "add" gets the plus icon, "remove" the minus icon, and any other type the favourite
            // icon; name is the button label.
            if ("add".equals(action1.type)) {
                notifyAction1 = new NotificationCompat.Action(R.drawable.plus_enabled, action1.name, pIntent1);
            } else if ("remove".equals(action1.type)) {
                notifyAction1 = new NotificationCompat.Action(R.drawable.minus_enabled, action1.name, pIntent1);
            } else {
                notifyAction1 = new NotificationCompat.Action(R.drawable.ic_favorite_white_15dp, action1.name, pIntent1);
            }
        }

        NotificationCompat.Action notifyAction2 = null;
        // Same as action1, but with "order" 2 and request code id+2.
        if (action2 != null) {
            Intent tempIntent = new Intent(intent);
            tempIntent.putExtra("order", 2);
            PendingIntent pIntent2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent2 = PendingIntent.getActivity(this, messageData.id + 2, tempIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pIntent2 = PendingIntent.getActivity(this, messageData.id + 2, tempIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            if ("add".equals(action2.type)) {
                notifyAction2 = new NotificationCompat.Action(R.drawable.plus_enabled, action2.name, pIntent2);
            } else if ("remove".equals(action2.type)) {
                notifyAction2 = new NotificationCompat.Action(R.drawable.minus_enabled, action2.name, pIntent2);
            } else {
                notifyAction2 = new NotificationCompat.Action(R.drawable.ic_favorite_white_15dp, action2.name, pIntent2);
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A new builder for each message drops styles and actions set for the previous one;
        // auto-cancel dismisses the notification when it is tapped.
        notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(),
                channelId)
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setColor(ResourcesCompat.getColor(getResources(), R.color.notification_background_light, getTheme()))
                .setContentIntent(contentIntent)
                .setSound(defaultSoundUri);

        if (notifyAction1 != null)
            notificationBuilder.addAction(notifyAction1);

        if (notifyAction2 != null)
            notificationBuilder.addAction(notifyAction2);

        try {
            String type = dataMap.get("type");

            // A missing "type" makes the switch throw NullPointerException, which lands in the
            // catch below and falls back to a plain text notification.
            switch (type) {
                case "image":
                    showBigPictureNotification(messageData);
                    break;

                case "text":
                    showBigTextNotification(messageData);
                    break;

                case "inbox":
                    showInboxNotification(messageData);
                    break;

                default:
                    // When the message has no notification part, getNotification() is null; the
                    // resulting exception is caught and nothing is posted.
                    showTextNotification(remoteMessage.getNotification().getBody(), messageData, remoteMessage.getNotification().getTitle());
                    break;
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            // The fallback runs only when a notification part exists, so a data-only message that
            // failed above shows nothing.
            if (remoteMessage.getNotification() != null) {
                showTextNotification(remoteMessage.getNotification().getBody(), messageData, remoteMessage.getNotification().getTitle());
            }
        }

    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FCM Token", "new token received");
        // Saves the token in app preferences under "FCM_TOKEN" before handing it to
        // PushTokenRegistrar; the log line above leaves out the token value.
        APPNucleus.getAppPreferences().put("FCM_TOKEN", token);
        PushTokenRegistrar.getInstance().onTokenReceived(token, getApplicationContext());
    }

}
