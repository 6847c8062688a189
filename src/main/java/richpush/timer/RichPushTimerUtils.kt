/*
 * Schedules and cancels the exact alarms behind a countdown-style rich notification. One alarm
 * fires when the timer ends, and another repeatedly advances its progress bar.
 * getProgressProperties turns a template's duration and end time into the remaining milliseconds,
 * updateProgressFromMetaData fills in the progress-step state, and setUpTimerAndProgressComponents
 * styles the notification and schedules both alarms. Progress state travels between displays
 * through the campaign payload Bundle: getProgressPendingIntent writes the next step there, and on
 * a re-notify updateProgressFromMetaData reads it back instead of recomputing. Cancellation
 * rebuilds intents with the same receiver, action and request code used to schedule them, since
 * that is what AlarmManager matches on.
 */
package richpush.timer

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import analytics.model.SdkInstance
import app.logging.Logger
import com.moengage.pushbase.internal.d_2
import com.moengage.pushbase.internal.j_2
import com.moengage.richnotification.internal.MoERichPushReceiver
import push.model.MetaData
import push.model.TemplateMeta
import richpush.template.ProgressProperties
import richpush.template.ProgressTemplate
import richpush.template.Template
import richpush.template.TimerDetails
import core.utils.Clock
import core.utils.DeviceUtils

/**
 * Holds no state of its own. Several methods mutate the campaign payload Bundle or the
 * ProgressProperties they are given, so callers see those changes after the call.
 */
object RichPushTimerUtils {

    private const val TAG = "RichPush_4.5.1_RichPushTimerUtils"

    /**
     * Exact alarms need no check below Android 12 (S); from S on the system may deny them, and a
     * null AlarmManager also counts as not allowed. Both alarm setters return silently when this
     * is false.
     */
    fun canScheduleAlarms(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true
        }

        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
        return alarmManager?.canScheduleExactAlarms() ?: false
    }

    /**
     * Fills in the progress-step fields of progressProperties in place and returns the same
     * object. Nothing changes unless the template is a ProgressTemplate with a progress bar and
     * triggerInMillis is not -1.
     */
    fun updateProgressFromMetaData(
        progressProperties: ProgressProperties,
        template: Template,
        metaData: MetaData,
        sdkInstance: SdkInstance
    ): ProgressProperties {
        if (template !is ProgressTemplate) {
            return progressProperties
        }
        if (BaseFilterAdapter(sdkInstance.logger).hasProgressBar(
                template.getTemplateId()?.getIdValue(),
                template.getRule()?.getRuleValue()
            )
            && progressProperties.getTriggerInMillis() > -1L
        ) {
            // On a re-notify whose moe_n_r_s value differs from the literal below, the step state
            // saved by getProgressPendingIntent for the previous tick is restored as is.
            // Bundle.getBoolean yields false for a missing key, so a first display takes the else
            // branch.
            if (metaData.getCampaign().getPayload().getBoolean("moe_re_notify")
                && metaData.getCampaign().getPayload()
                    .getString("moe_n_r_s", "") != "moe_source_r_l_s"
            ) {
                progressProperties.setProgressUpdateProperties(
                    metaData.getCampaign().getPayload()
                        .getLong("progress_update_interval"),
                    metaData.getCampaign().getPayload()
                        .getInt("progress_increment_value"),
                    metaData.getCampaign().getPayload()
                        .getInt("current_progress_value"),
                    metaData.getCampaign().getPayload()
                        .getInt("max_progress_updates_count"),
                    metaData.getCampaign().getPayload()
                        .getInt("current_progress_updates_count")
                )
            } else {
                // Otherwise the state is computed from the remaining time. The moe_n_r_s key is
                // then removed, so it no longer affects the condition above on a later call.
                setProgressUpdateProperties(progressProperties, sdkInstance)
                metaData.getCampaign().getPayload()
                    .remove("moe_n_r_s")
            }
        }
        return progressProperties
    }

    /**
     * Cancels both the timer-expiry and the progress alarms described by a notification's payload
     * bundle. Below Android N nothing is cancelled, which matches setUpTimerAndProgressComponents
     * scheduling nothing there.
     */
    fun cancelAlarms(context: Context, bundle: Bundle, sdkInstance: SdkInstance) {
        sdkInstance.logger.log(message = AlarmCancelLog)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        cancelTimerAlarmIfAny(context, bundle, sdkInstance)
        cancelProgressAlarmIfAny(context, bundle, sdkInstance)
    }

    /**
     * AlarmManager.cancel matches by intent equality (component, action, data, categories) plus
     * request code, not by extras. So the receiver class, action_progress_update and
     * progressAlarmId here must stay in step with getProgressPendingIntent. Bundle.getInt returns
     * 0 for a missing key, so an absent progressAlarmId targets request code 0.
     */
    fun cancelProgressAlarmIfAny(
        context: Context,
        bundle: Bundle,
        sdkInstance: SdkInstance
    ) {
        val notificationId = bundle.getInt("MOE_NOTIFICATION_ID")
        val progressAlarmId = bundle.getInt("progressAlarmId")
        sdkInstance.logger.log {
            "$TAG cancelProgressAlarmIfAny(): notificationId:$notificationId, progressAlarmId: $progressAlarmId"
        }
        val intent = Intent(context, MoERichPushReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(
            "MOE_NOTIFICATION_ID",
            bundle.getInt("MOE_NOTIFICATION_ID")
        )
        intent.putExtra(
            "gcm_campaign_id",
            bundle.getString("gcm_campaign_id")
        )
        intent.putExtra(
            "displayName",
            bundle.getString("displayName")
        )
        intent.putExtra("progressAlarmId", progressAlarmId)
        intent.putExtra(
            "moe_app_id",
            bundle.getString("moe_app_id")
        )
        intent.action = "action_progress_update"
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = DeviceUtils.getBroadcastPendingIntent(
            context = context,
            requestCode = progressAlarmId,
            intent = intent
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Mirror of cancelProgressAlarmIfAny for the expiry alarm: the action action_timer_on_expiry
     * and the timerAlarmId request code must match those built in getTimerPendingIntent.
     */
    fun cancelTimerAlarmIfAny(
        context: Context,
        bundle: Bundle,
        sdkInstance: SdkInstance
    ) {
        // bundle.get is used only for the log line, so the id prints as whatever type is stored.
        val notificationId = bundle.get("MOE_NOTIFICATION_ID")
        val timerAlarmId = bundle.getInt("timerAlarmId")
        sdkInstance.logger.log {
            "$TAG cancelTimerAlarmIfAny(): notificationId:$notificationId, timerAlarmId: $timerAlarmId"
        }
        val intent = Intent(context, MoERichPushReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.putExtra(
            "MOE_NOTIFICATION_ID",
            bundle.getInt("MOE_NOTIFICATION_ID")
        )
        intent.putExtra(
            "timerAlarmId",
            bundle.getInt("timerAlarmId")
        )
        intent.putExtra(
            "displayName",
            bundle.getString("displayName")
        )
        intent.putExtra(
            "gcm_campaign_id",
            bundle.getString("gcm_campaign_id")
        )
        intent.putExtra(
            "moe_app_id",
            bundle.getString("moe_app_id")
        )
        intent.action = "action_timer_on_expiry"
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = DeviceUtils.getBroadcastPendingIntent(
            context = context,
            requestCode = timerAlarmId,
            intent = intent
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Re-posts a notification for the given template and id. It writes a TemplateMeta string and
     * MOE_NOTIFICATION_ID into payload, mutating the caller's bundle, then passes payload, context
     * and sdkInstance on in the last call.
     */
    fun dispatchNotification(
        context: Context,
        payload: Bundle,
        templateName: String,
        notificationId: Int,
        sdkInstance: SdkInstance
    ) {
        // On API 24 exactly, the existing notification with this id is cancelled before the
        // payload is handed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            manager.cancel(notificationId)
        }
        payload.putString(
            "moe_template_meta",
            d_2.c(
                TemplateMeta(
                    templateName = templateName,
                    isTemplateCustom = -1,
                    layoutType = -1
                )
            )
        )
        payload.putInt("MOE_NOTIFICATION_ID", notificationId)
        j_2.b.a().k(context, payload, sdkInstance)
    }

    /**
     * On a re-notify, the id stored in the payload is reused, so the new PendingIntent's request
     * code equals the one already scheduled. Otherwise DeviceUtils.getDefaultAlarmId supplies the
     * id.
     */
    fun getProgressAlarmId(metaData: MetaData): Int {
        return if (metaData.getCampaign().getPayload().getBoolean("moe_re_notify"))
            metaData.getCampaign().getPayload()
                .getInt("progressAlarmId")
        else
            DeviceUtils.getDefaultAlarmId()
    }

    /**
     * Builds the broadcast for the next progress tick. As a side effect, it writes the state that
     * tick should show into the campaign payload; updateProgressFromMetaData reads these keys back
     * on a re-notify.
     */
    fun getProgressPendingIntent(
        context: Context,
        metaData: MetaData,
        template: ProgressTemplate,
        progressProperties: ProgressProperties
    ): PendingIntent {
        val intent = Intent(context, MoERichPushReceiver::class.java)
        metaData.getCampaign().getPayload()
            .putInt("MOE_NOTIFICATION_ID", metaData.getNotificationId())
        metaData.getCampaign().getPayload()
            .putString("displayName", template.getDisplayName())
        // Stores the value for the next step: a current value of 30 with an increment of 10 stores
        // 40. The updates count below is likewise stored one higher, so 3 becomes 4.
        metaData.getCampaign().getPayload().putInt(
            "current_progress_value",
            progressProperties.getProgressIncrementValue() + progressProperties.getCurrentProgressValue()
        )
        metaData.getCampaign().getPayload().putInt(
            "progress_increment_value", progressProperties.getProgressIncrementValue()
        )
        metaData.getCampaign().getPayload().putLong(
            "progress_update_interval",
            progressProperties.getProgressUpdateInterval()
        )
        metaData.getCampaign().getPayload().putInt(
            "max_progress_updates_count",
            progressProperties.getMaxProgressUpdatesCount()
        )
        metaData.getCampaign().getPayload().putInt(
            "current_progress_updates_count",
            progressProperties.getCurrentProgressUpdatesCount() + 1
        )
        // Only ids travel as intent extras. The request code is progressAlarmId, which
        // cancelProgressAlarmIfAny reuses to find this alarm.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("MOE_NOTIFICATION_ID", metaData.getNotificationId())
        intent.putExtra(
            "gcm_campaign_id",
            metaData.getCampaign().getCampaignId()
        )
        intent.putExtra("displayName", template.getDisplayName())
        intent.putExtra("progressAlarmId", progressProperties.getProgressAlarmId())
        intent.putExtra(
            "moe_app_id",
            metaData.getCampaign().getPayload().getString("moe_app_id")
        )
        intent.action = "action_progress_update"

        return DeviceUtils.getBroadcastPendingIntent(
            context = context,
            requestCode = progressProperties.getProgressAlarmId(),
            intent = intent
        )
    }

    // Millis until the timer ends, capped at its duration; -1 when the duration is out of range
    // or the end is no more than 5 seconds away.
    fun computeTimerDuration(durationSeconds: Long, endTimeSeconds: Long): Long {
        val delayOffset = 5000L
        var durationMillis = -1L
        if (durationSeconds in TimerSpecs.MIN_TIMER_DURATION_SECONDS..TimerSpecs.MAX_TIMER_DURATION_SECONDS) {
            // endTimeSeconds is compared against the wall clock, so it is an epoch time. Example:
            // a duration of 3600 s with the end 2000 s ahead gives 2,000,000 ms. With the end 5000
            // s ahead, the result is capped at 3,600,000 ms. A duration of 600 s is below the 900
            // s minimum and gives -1.
            val endTimeMillis = (endTimeSeconds) * 1000 - Clock.currentTimeMillis()
            if (endTimeMillis > delayOffset) {
                durationMillis = if (endTimeMillis < durationSeconds * 1000) {
                    endTimeMillis
                } else {
                    durationSeconds * 1000
                }
            }
        }
        return durationMillis
    }

    /**
     * Non-progress templates get a -1 trigger and -1 timer details, which
     * updateProgressFromMetaData and setUpTimerAndProgressComponents treat as having no timer. The
     * trigger returned is remaining milliseconds, not an absolute time.
     */
    fun getProgressProperties(template: Template): ProgressProperties {

        val progressProperties =
            if (template is ProgressTemplate) {
                ProgressProperties(
                    computeTimerDuration(
                        template.getTimerDetails().getDurationSeconds(),
                        template.getTimerDetails().getEndTimeSeconds()
                    ),
                    template.getTimerDetails()
                )
            } else {
                ProgressProperties(-1L, TimerDetails(-1L, -1L))
            }
        return progressProperties
    }

    /**
     * Same reuse rule as getProgressAlarmId, applied to the timerAlarmId key.
     */
    fun getTimerAlarmId(metaData: MetaData): Int {
        return if (metaData.getCampaign().getPayload().getBoolean("moe_re_notify"))
            metaData.getCampaign().getPayload()
                .getInt("timerAlarmId")
        else
            DeviceUtils.getDefaultAlarmId()
    }

    /**
     * Builds the expiry broadcast and also writes MOE_NOTIFICATION_ID and displayName into the
     * campaign payload. The action and the timerAlarmId request code are what
     * cancelTimerAlarmIfAny rebuilds.
     */
    fun getTimerPendingIntent(
        context: Context,
        metaData: MetaData,
        template: ProgressTemplate,
        progressProperties: ProgressProperties
    ): PendingIntent {
        val intent = Intent(context, MoERichPushReceiver::class.java)
        metaData.getCampaign().getPayload()
            .putInt("MOE_NOTIFICATION_ID", metaData.getNotificationId())
        metaData.getCampaign().getPayload()
            .putString("displayName", template.getDisplayName())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("MOE_NOTIFICATION_ID", metaData.getNotificationId())
        intent.putExtra("timerAlarmId", progressProperties.getTimerAlarmId())
        intent.putExtra("displayName", template.getDisplayName())
        intent.putExtra(
            "gcm_campaign_id",
            metaData.getCampaign().getCampaignId()
        )
        intent.putExtra(
            "moe_app_id",
            metaData.getCampaign().getPayload().getString("moe_app_id")
        )
        intent.action = "action_timer_on_expiry"

        return DeviceUtils.getBroadcastPendingIntent(
            context = context,
            requestCode = progressProperties.getTimerAlarmId(),
            intent = intent
        )
    }

    /**
     * The cast throws ClassCastException for any other template type, so callers must pass a
     * ProgressTemplate. The alarm fires one update interval from now; for example, a 1800 s timer
     * fires every 180,000 ms.
     */
    @SuppressLint("MissingPermission")
    fun setProgressAlarm(
        context: Context,
        template: Template,
        metaData: MetaData,
        progressProperties: ProgressProperties
    ) {
        val timerTemplate: ProgressTemplate = template as ProgressTemplate
        // When exact alarms are not allowed, no alarm is set and no payload keys are written,
        // since getProgressPendingIntent is never reached.
        if (!canScheduleAlarms(context)) return
        val pendingIntent = getProgressPendingIntent(
            context, metaData, timerTemplate, progressProperties
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, Clock.currentTimeMillis() + progressProperties.getProgressUpdateInterval(),
            pendingIntent
        )
    }

    /**
     * Derives the step schedule from the total duration and the remaining time. The duration picks
     * 10 steps of 10 (900 to 1800 s) or 25 steps of 4 (1801 to 43200 s), and the steps already
     * passed set the starting value. Example: 1800 s total with 1,260,000 ms left gives 540 s
     * passed, a 180 s interval, 3 steps done, a current value of 30, and a last argument of 30 /
     * 10 = 3. Outside both ranges, it only logs and returns the object unchanged.
     */
    fun setProgressUpdateProperties(progressProperties: ProgressProperties, sdkInstance: SdkInstance): ProgressProperties {

        val totalDurationSeconds = progressProperties.getTimerDetails().getDurationSeconds()
        val triggerTimeMillis = progressProperties.getTriggerInMillis()

        // triggerTimeMillis is the time remaining, so this is the time already passed; integer
        // division drops the leftover milliseconds.
        val elapsedSeconds = totalDurationSeconds - (triggerTimeMillis / 1000)
        val formalTotalProgressUpdations: Int
        val incrementValue: Int

        when (totalDurationSeconds) {
            in TimerSpecs.MIN_TIMER_DURATION_SECONDS..TimerSpecs.THIRTY_MINUTES_IN_SECONDS -> {
                formalTotalProgressUpdations = TimerSpecs.SMALL_TIMER_TOTAL_PROGRESS_UPDATION_COUNT
                incrementValue = TimerSpecs.SMALL_TIMER_PROGRESS_INCREMENT_VALUE
            }
            in TimerSpecs.THIRTY_MINUTES_IN_SECONDS + 1..TimerSpecs.MAX_TIMER_DURATION_SECONDS -> {
                formalTotalProgressUpdations = TimerSpecs.BIG_TIMER_TOTAL_PROGRESS_UPDATION_COUNT
                incrementValue = TimerSpecs.BIG_TIMER_PROGRESS_INCREMENT_VALUE
            }
            else -> {
                sdkInstance.logger.log(message = ProgressRangeLog)
                formalTotalProgressUpdations = -1
                incrementValue = -1
            }
        }
        if (formalTotalProgressUpdations != -1 && incrementValue != -1) {
            // The divisor is 10 or 25 here, and the resulting interval is at least 900 / 10 = 90
            // s, so the division on the next line never divides by zero.
            val updateIntervalSeconds = (totalDurationSeconds / formalTotalProgressUpdations)

            val currentProgressUpdationCount = (elapsedSeconds / updateIntervalSeconds).toInt()
            progressProperties.setProgressUpdateProperties(
                updateIntervalSeconds * 1000,
                incrementValue,
                currentProgressUpdationCount * incrementValue,
                formalTotalProgressUpdations,
                ((currentProgressUpdationCount * incrementValue) / formalTotalProgressUpdations)
            )
        }
        sdkInstance.logger.log { "setProgressUpdateProperties() : $progressProperties" }
        return progressProperties
    }

    /**
     * triggerTimeMillis is an absolute wall-clock time for RTC_WAKEUP, not a delay. The same
     * ProgressTemplate cast and permission check as in setProgressAlarm apply.
     */
    @SuppressLint("MissingPermission")
    fun setTimerExpiryAlarm(
        context: Context,
        template: Template,
        metaData: MetaData,
        progressProperties: ProgressProperties,
        triggerTimeMillis: Long
    ) {
        val timerTemplate: ProgressTemplate = template as ProgressTemplate
        if (!canScheduleAlarms(context)) return
        val pendingIntent = getTimerPendingIntent(
            context, metaData, timerTemplate, progressProperties
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent
        )
        Logger.print { "setTimerExpiryAlarm() : progressProperties: $progressProperties" }
    }

    /**
     * Entry point once progressProperties holds the remaining time. It applies the notification
     * style first. Then, when a timer exists, it turns the remaining milliseconds into one
     * absolute trigger time shared by the expiry alarm, the progress alarm and the final call.
     * Below Android N nothing happens.
     */
    fun setUpTimerAndProgressComponents(
        context: Context,
        template: Template,
        metaData: MetaData,
        sdkInstance: SdkInstance,
        progressProperties: ProgressProperties
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        applyProgressStyle(metaData.getNotificationBuilder(), progressProperties)
        // -1 means no valid timer (see computeTimerDuration), so no alarms are scheduled.
        if (progressProperties.getTriggerInMillis() == -1L) {
            sdkInstance.logger.log(message = EndTimeLog)
        } else {
            // Example: 600,000 ms left at wall time T gives T + 600,000.
            val triggerTimeMillis = Clock.currentTimeMillis() + progressProperties.getTriggerInMillis()
            setUpTimerComponentsIfRequired(context, template, metaData, progressProperties, triggerTimeMillis)
            setupProgressbarComponentsIfRequired(context, template, metaData, progressProperties, sdkInstance)
            j_2.b.a().t(context, sdkInstance, metaData.getCampaign(), triggerTimeMillis)
        }
    }

    private fun setUpTimerComponentsIfRequired(
        context: Context,
        template: Template,
        metaData: MetaData,
        progressProperties: ProgressProperties,
        triggerTimeMillis: Long
    ) {
        Logger.print { "$TAG: setUpTimerComponentsIfRequired(): notificationId: ${metaData.getNotificationId()}, alarmId: ${progressProperties.getTimerAlarmId()}, triggerInMillis: ${progressProperties.getTriggerInMillis()}" }

        // A re-notify does not schedule the expiry alarm again, so only a first display sets it.
        if (metaData.getCampaign().getPayload().getBoolean("moe_re_notify")) {
            return
        }
        setTimerExpiryAlarm(context, template, metaData, progressProperties, triggerTimeMillis)
    }

    private fun setupProgressbarComponentsIfRequired(
        context: Context,
        template: Template,
        metaData: MetaData,
        progressProperties: ProgressProperties,
        sdkInstance: SdkInstance
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        // The next progress tick is scheduled only for templates that BaseFilterAdapter reports as
        // having a progress bar.
        if (BaseFilterAdapter(sdkInstance.logger).hasProgressBar(
                template.getTemplateId()?.getIdValue(),
                template.getRule()?.getRuleValue()
            )
        ) {
            if (progressProperties.getCurrentProgressUpdatesCount() == progressProperties.getMaxProgressUpdatesCount() - 1) {
                progressProperties.setTriggerInMillis(progressProperties.getTriggerInMillis())
            }
            Logger.print { "$TAG setupProgressbarComponentsIfRequired(): notificationId: ${metaData.getNotificationId()}, progressProperties: $progressProperties" }
            setProgressAlarm(context, template, metaData, progressProperties)
        }
    }

    /**
     * setTimeoutAfter takes a duration, so passing the remaining milliseconds has the system
     * cancel the notification about when the timer ends. The large icon and subtext are cleared
     * for the decorated custom view.
     */
    fun applyProgressStyle(
        notificationBuilder: NotificationCompat.Builder,
        progressProperties: ProgressProperties
    ) {
        notificationBuilder
            .setStyle(
                NotificationCompat.DecoratedCustomViewStyle()
            )
            .setLargeIcon(null)
            .setSubText(null)
            .setTimeoutAfter(progressProperties.getTriggerInMillis())
    }

    /**
     * All durations are in seconds: 900 s is the minimum, 1800 s splits small timers from big
     * ones, and 43200 s is the maximum. Both timer sizes total 100 (10 × 10 and 25 × 4).
     */
    private object TimerSpecs {
        const val THIRTY_MINUTES_IN_SECONDS = 1800L
        const val MIN_TIMER_DURATION_SECONDS = 15 * 60L
        const val MAX_TIMER_DURATION_SECONDS = 12 * 60 * 60L
        const val SMALL_TIMER_TOTAL_PROGRESS_UPDATION_COUNT = 10
        const val SMALL_TIMER_PROGRESS_INCREMENT_VALUE = 10
        const val BIG_TIMER_TOTAL_PROGRESS_UPDATION_COUNT = 25
        const val BIG_TIMER_PROGRESS_INCREMENT_VALUE = 4
    }

    private object AlarmCancelLog: () -> String {
        override fun invoke(): String {
            return "$TAG cancelAlarmIfAny(): "
        }
    }

    /**
     * Logged by setProgressUpdateProperties when the total duration falls outside 900 to 43200
     * seconds.
     */
    private object ProgressRangeLog: () -> String {
        override fun invoke(): String {
            return "setProgressUpdateProperties() : total Duration  left is in notin the range of 15 minutes to 12 hours."
        }
    }

    /**
     * Logged by setUpTimerAndProgressComponents when triggerInMillis is -1 and no alarms are set.
     */
    private object EndTimeLog: () -> String {
        override fun invoke(): String {
            return "$TAG setUpTimerAndProgressComponents(): endTime is -1"
        }
    }
}
