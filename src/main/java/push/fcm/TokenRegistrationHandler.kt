/*
 * Fetches the FCM token, hands it to each push-enabled SDK instance, and retries on failure.
 * registerForPush returns early unless some instance has push enabled, then asks FirebaseMessaging
 * for the token. A failed task, a blank result or a thrown error schedules runRetry on a
 * single-thread scheduler, and runRetry calls registerForPush again. A received token has its ID
 * prefix stripped, is passed to the listeners, and is then registered with each enabled instance's
 * controller.
 */
package push.fcm

import analytics.model.SdkInstance
import android.content.Context
import app.logging.Logger
import app.push.PushService
import core.state.SdkState
import core.SdkInstanceManager as SdkInstanceStore
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.pushbase.internal.p_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object TokenRegistrationHandler
{
    // Null until the first retry. It is recreated after shutdownNow, because a shut-down executor
    // rejects new tasks.
    private var scheduler: ScheduledExecutorService? = null

    private val tag = "FCM_6.4.0_TokenRegistrationHandler"

    internal fun registerForPush(context: Context) {
        try
        {
            Logger.log{"$tag registerForPush() : Will try to register for push"}
            if(!hasPushEnabledSdk(SdkInstanceStore.getInstances()))
                return

            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                onTokenTaskComplete(context, it)
            }
        }
        catch (e: Throwable)
        {
            Logger.log( 1, e) { "$tag registerForPush() : " }
        }
    }

    private fun onTokenTaskComplete( context: Context, it: Task<String>) {
        try
        {
            handleTokenResult(it, context)
        }
        catch(e: Throwable)
        {
            // Errors thrown while handling the result also lead to a retry.
            Logger.log( 1, e) { "$tag registerForPush() : " }
            scheduleRetry(context)
        }
    }

    private fun handleTokenResult( task: Task<String>, context: Context) {
        when {
            task.isSuccessful.not() -> {
                Logger.log(1, task.exception) { "$tag processTokenRegistrationResult() : Task<InstanceIdResult> failed. " }
                scheduleRetry(context)
            }
            task.result.isNullOrBlank() -> scheduleRetry(context)
            else -> processPushToken(context, task.result!!)
        }
    }

    private fun scheduleRetry(context: Context) {
        // No retry is scheduled while SdkState is disabled, which also stops the retry loop.
        if (SdkState.isEnabled().not()) {
            return
        }
        Logger.log { "$tag scheduleTokenRegistrationRetry() : " }
        if (scheduler == null || scheduler?.isShutdown == true) {
            scheduler = Executors.newScheduledThreadPool(1)
        }

        val retryRegisterPushRunnable = Runnable { runRetry(context) }

        scheduler?.schedule(
            retryRegisterPushRunnable,
            p_2.m(SdkInstanceStore.getInstances()),
            TimeUnit.SECONDS
        )
    }

    private fun runRetry(context: Context) {
        Logger.log { "$tag run() : Will attempt to register for token" }
        registerForPush(context)
    }

    private fun hasPushEnabledSdk(sdkInstances: MutableMap<String, SdkInstance>): Boolean
    {
        sdkInstances.values.forEach {
            if(it.initConfig.pushModule.pushConfig.isEnabled){
                return true
            }
        }

        return false
    }

    internal fun onAppBackground(context: Context) {
        try {
            Logger.log { "$tag onAppBackground() : " }
            // shutdownNow drops any pending retry. The next scheduleRetry creates a new scheduler.
            if (scheduler?.isShutdown == false) {
                scheduler?.shutdownNow()
            }
        } catch (t: Throwable) {
            Logger.log( 1, t) { "$tag onAppBackground() : " }
        }
    }

    internal fun processPushToken(context: Context, pushToken: String)
    {
        Logger.log { "$tag processPushToken() : Token: $pushToken" }

        // A token starting with "|ID|" loses its first seven characters, which are the marker plus
        // three more. Any other token passes through unchanged.
        val tokenWithoutPrefix = stripIdPrefix(pushToken)

        p_2.p(tokenWithoutPrefix, PushService.FCM, ListenerRegistry.listeners)

        SdkInstanceStore.getInstances().values.forEach { sdkInstance ->
            if (sdkInstance.initConfig.pushModule.pushConfig.isEnabled) {
                // Each enabled instance uses its own cached controller. "MoE" is recorded as
                // registered_by in the token event.
                ControllerCache.getController(sdkInstance).registerToken(context, tokenWithoutPrefix, "MoE")
            }
        }
    }
}
