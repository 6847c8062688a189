package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import analytics.model.InstanceMeta;
import analytics.model.SdkInstance;
import app.database.DbAdapter;
import config.BaseFilterAdapter;
import config.StorageSecurityHandler;
import core.SdkInstanceManager;
import core.config.LogConfig;
import core.state.ThreadPool;
import push.PushPayloadChecker;
import query.QueryParams;

/** MoEngage's push messages go to the SDK instance of their app id, which keeps them in its inbox. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @Test
    public void moEngageMessageIsKeptInItsSdkInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String appId = "APP_" + UUID.randomUUID();
        SdkInstance sdk = new SdkInstance(new InstanceMeta(appId, true), new StorageSecurityHandler(appId),
                new BaseFilterAdapter(new LogConfig(5, false)));
        SdkInstanceManager.INSTANCE.addInstance(sdk);
        Map<String, String> payload = new HashMap<>();
        payload.put("push_from", "moengage");
        payload.put("moe_app_id", appId + "_DEBUG");
        payload.put("gcm_campaign_id", "campaign-1");
        payload.put("gcm_title", "Sale");
        Map<String, String> ownPayload = new HashMap<>();
        ownPayload.put("type", "text");
        ownPayload.put("title", "Sale");

        assertTrue(PushPayloadChecker.getInstance().isSupportedPayload(payload));
        assertFalse(PushPayloadChecker.getInstance().isSupportedPayload(ownPayload));
        PushMessageHandler.Companion.getInstance().handleMessage(app, payload);
        payload.put("moe_app_id", "UNKNOWN_APP");
        PushMessageHandler.Companion.getInstance().handleMessage(app, payload);
        ThreadPool.INSTANCE.getExecutor().submit(() -> { }).get();

        try (Cursor messages = new DbAdapter(app, sdk).queryData("MESSAGES",
                new QueryParams(new String[]{"campaign_id", "msg"}, null, null, -1))) {
            assertEquals(1, messages.getCount());
            messages.moveToFirst();
            assertEquals("campaign-1", messages.getString(0));
            assertEquals("Sale", new JSONObject(messages.getString(1)).getString("gcm_title"));
        }
    }
}
