/*
 * Turns a push payload into a stored inbox row. The payload's strings are copied into a Bundle so
 * the app id can be read, and the enabled SDK instance for that id is looked up. An inbox entity
 * is then built and its insert is handed to that instance's controller. One shared handler is
 * reached through getInstance.
 */
package messaging

import analytics.bridge.PushTokenHelper
import analytics.bridge.SdkBootstrap
import android.content.Context
import android.os.Bundle
import app.database.DbAdapter
import app.logging.Logger
import app.storage.EntityMapper
import core.SdkInstanceManager
import org.json.JSONObject
import storage.model.InboxEntity
import utils.Clock
import java.util.concurrent.TimeUnit

/**
 * Takes the SDK's push messages: a message for an enabled SDK instance (by its `moe_app_id`) is kept in that
 * instance's inbox (its MESSAGES table) for 90 days; others are dropped.
 */
class PushMessageHandler private constructor() {

    fun handleMessage(context: Context, payload: Map<String, String>) {
        val bundle = Bundle()
        payload.forEach { (key, value) -> bundle.putString(key, value) }
        val appId = PushTokenHelper.getAppId(bundle)
        if (appId == null || !SdkBootstrap.isSdkEnabledForApp(appId)) {
            Logger.log(2) { "PushBase_PushMessageHandler handleMessage() : no enabled SDK instance for $appId" }
            return
        }
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        val receivedTime = Clock.currentMillis()
        // Receipt time is both the row's time and, plus 90 days (7,776,000,000 ms), its expiry. A
        // payload without gcm_campaign_id gets an empty campaign id, and the whole payload is kept
        // as JSON text.
        val message = InboxEntity(
            -1, payload["gcm_campaign_id"] ?: "", 0, "general", receivedTime,
            receivedTime + TimeUnit.DAYS.toMillis(90), JSONObject(payload).toString()
        )
        // The insert is submitted to the instance's controller rather than run inline, so the row
        // need not exist yet when handleMessage returns.
        sdkInstance.controller.submit {
            DbAdapter(context, sdkInstance).insertData("MESSAGES", EntityMapper(context, sdkInstance).inboxToValues(message))
        }
    }

    companion object {

        private val instance = PushMessageHandler()

        fun getInstance(): PushMessageHandler = instance
    }
}
