/*
 * Sends three Firebase messages through a CustomFirebaseMessagingService built by Robolectric: a
 * MoEngage push whose app id matches a registered SDK instance, a MoEngage push for an app id with
 * no instance, and one of the app's own messages. It then checks that exactly one notification was
 * posted in total and that the SDK's MESSAGES table holds only the first campaign. The SDK
 * instance is added to SdkInstanceManager before the service is created.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import analytics.model.InstanceMeta;
import analytics.model.SdkInstance;
import com.zenroro.b2b.service.CustomFirebaseMessagingService;
import com.zenroro.b2b.service.CustomFirebaseMessagingServiceTest;
import app.database.DbAdapter;
import config.BaseFilterAdapter;
import config.StorageSecurityHandler;
import core.SdkInstanceManager;
import core.config.LogConfig;
import core.state.ThreadPool;
import query.QueryParams;

/** The push service hands MoEngage's messages to the SDK instance of their app id, which keeps them in its inbox;
 * the app's own messages stay with the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @Test
    public void moEngageMessageIsKeptInItsSdkInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The random app id keeps this instance apart from instances other tests add to the shared
        // SdkInstanceManager singleton.
        String appId = "APP_" + UUID.randomUUID();
        SdkInstance sdk = new SdkInstance(new InstanceMeta(appId, true), new StorageSecurityHandler(appId),
                new BaseFilterAdapter(new LogConfig(5, false)));
        SdkInstanceManager.INSTANCE.addInstance(sdk);
        CustomFirebaseMessagingService service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();

        // The message names the app id with "_DEBUG" appended, and the assertions below still
        // expect it in this sdk's inbox.
        service.onMessageReceived(CustomFirebaseMessagingServiceTest.message("push_from", "moengage",
                "moe_app_id", appId + "_DEBUG", "gcm_campaign_id", "campaign-1", "gcm_title", "Sale"));
        service.onMessageReceived(CustomFirebaseMessagingServiceTest.message("push_from", "moengage",
                "moe_app_id", "UNKNOWN_APP", "gcm_campaign_id", "campaign-2", "gcm_title", "Sale"));
        service.onMessageReceived(CustomFirebaseMessagingServiceTest.message("id", "5", "type", "text", "title", "Sale"));
        // Waiting for an empty task on the SDK's ThreadPool executor is the point after which the
        // test reads what the messages' queued work stored.
        ThreadPool.INSTANCE.getExecutor().submit(() -> { }).get();

        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());

        try (Cursor messages = new DbAdapter(app, sdk).queryData("MESSAGES",
                new QueryParams(new String[]{"campaign_id", "msg"}, null, null, -1))) {
            assertEquals(1, messages.getCount());
            messages.moveToFirst();
            assertEquals("campaign-1", messages.getString(0));
            // The msg column holds the whole push payload as JSON text, so the title is read back
            // from it.
            assertEquals("Sale", new JSONObject(messages.getString(1)).getString("gcm_title"));
        }
    }
}
