/*
 * Defines the single migration callback an inbox module implements to receive two SDK instances
 * and their database adapters.
 */
package app.inbox

import android.content.Context
import app.database.DbAdapter
import analytics.model.SdkInstance

/**
 * Handle the Inbox operations for SDK.
 */
interface InboxHandler {

    fun onDatabaseMigration(
        context: Context,
        coreSdkInstance: SdkInstance,
        originalSdkInstance: SdkInstance,
        originalDb: DbAdapter,
        migrationDb: DbAdapter
    )
}
