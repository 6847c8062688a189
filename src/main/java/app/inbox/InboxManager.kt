/*
 * Looks up an inbox handler once, when the object is first accessed, and forwards database
 * migration calls to it. If the lookup fails, the handler stays null and migrateDatabase does
 * nothing.
 */
package app.inbox

import android.content.Context
import app.database.DbAdapter
import app.logging.Logger
import analytics.model.SdkInstance

object InboxManager {
    private var inboxHandler: InboxHandler? = null

    init {
        loadInAppHandler()
    }

    /**
     * Loads the optional Inbox module's handler via reflection. The handler stays unset
     * if the module is not included.
     */
    private fun loadInAppHandler() {
        try {
            // Any Throwable, including a missing class or a failed cast, is caught and logged
            // instead of escaping object initialization.
            inboxHandler = Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl")
                .newInstance() as InboxHandler
        } catch (e: Throwable) {
            Logger.log {
                "Core_InboxManager loadInAppHandler() : Inbox Module not present "
            }
        }
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // Arguments map by position: the unencrypted instance becomes coreSdkInstance, the
        // encrypted one originalSdkInstance, the unencrypted adapter originalDb and the encrypted
        // adapter migrationDb.
        inboxHandler?.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }
}
