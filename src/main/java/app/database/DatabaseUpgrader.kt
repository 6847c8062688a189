/*
 * Holds the steps that bring an on-device SQLite database forward. The create methods issue CREATE
 * TABLE IF NOT EXISTS statements, and the upgradeToVersion methods drop old tables, create new
 * ones or move stored values. Two of these steps also move values between the database and the
 * per-instance preference store from StatusAdapter. Each step works on the open SQLiteDatabase its
 * caller passes in. The upgradeToVersion5, 7 and 18 steps and the unique-id port catch and log
 * their failures, so a failed step ends its transaction without committing and the caller carries
 * on.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import storage.StatusAdapter
import utils.Clock
import analytics.model.DataType
import analytics.model.SdkInstance

class DatabaseUpgrader(private val context: Context, private val sdkInstance: SdkInstance) {

    /**
     * Prefixed to log messages from these steps; each message is built inside a lambda handed to
     * the instance logger.
     */
    private val tag = "Core_DatabaseUtilityHelper"

    /**
     * Copies the USERATTRIBUTES unique-id value into ATTRIBUTE_CACHE and into preferences. It
     * needs ATTRIBUTE_CACHE to exist already, which upgradeToVersion14 ensures. Any exception is
     * logged, and because setTransactionSuccessful is then skipped, endTransaction in finally
     * rolls the insert back.
     */
    private fun portUserAttributeUniqueId(sQLiteDatabase: SQLiteDatabase) {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { tag + " portUserAttributeUniqueId() : " }
            sQLiteDatabase.beginTransaction()
            val query = "SELECT attribute_name, attribute_value FROM USERATTRIBUTES WHERE " +
                "attribute_name = ?"
            cursor = sQLiteDatabase.rawQuery(
                query, arrayOf(
                    "USER_ATTRIBUTE_UNIQUE_ID"
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Column 1 is attribute_value, by its position in the SELECT list; only the first
                // matching row is read, so any further rows with the same name are ignored.
                val uniqueId = cursor.getString(1)
                // A null, empty or whitespace-only value writes nothing, but the transaction is
                // still marked successful and commits with no changes.
                if (uniqueId != null && !uniqueId.isBlank()) {
                    // This preference write happens outside the database transaction, so a later
                    // rollback does not undo it.
                    setUniqueId(uniqueId)
                    val cv = ContentValues()
                    cv.put("name", "USER_ATTRIBUTE_UNIQUE_ID")
                    cv.put("value", uniqueId)
                    // Stores 0, the same value as the column's DEFAULT, rather than a clock
                    // reading.
                    cv.put("last_tracked_time", 0)
                    cv.put("datatype", DataType.STRING.toString())

                    sQLiteDatabase.insert("ATTRIBUTE_CACHE", null, cv)
                }
            }
            sQLiteDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                tag + " portUserAttributeUniqueId() : "
            }
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            sQLiteDatabase.endTransaction()
        }
    }

    /**
     * Writes the given value under user_attribute_unique_id in this SDK instance's preference
     * store.
     */
    private fun setUniqueId(androidId: String) {
        StatusAdapter.getPreferences(context, sdkInstance)
            .putString("user_attribute_unique_id", androidId)
    }

    /**
     * Because of IF NOT EXISTS, calling this or any other create method again leaves an existing
     * table unchanged. Editing the column list here therefore does not alter tables already on a
     * device.
     */
    fun createAttributeCacheTable(sqLiteDatabase: SQLiteDatabase) {
        sdkInstance.logger.log {
            "$tag createAttributeCacheTableIfRequired() : "
        }
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS ATTRIBUTE_CACHE ( _id INTEGER PRIMARY KEY, name" +
                " TEXT, value TEXT, last_tracked_time INTEGER DEFAULT 0, datatype TEXT  ) "
        )
    }

    fun createBatchDataTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS BATCH_DATA ( _id INTEGER PRIMARY KEY, batch_data TEXT );"
        )
    }

    fun createCampaignListTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS CAMPAIGNLIST ( _id INTEGER PRIMARY KEY, campaign_id TEXT, ttl INTEGER );"
        )
    }

    fun createCardsTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS CARDS ( _id INTEGER PRIMARY KEY, " +
                "card_id TEXT, category TEXT, campaign_state TEXT, visibility_status TEXT, " +
                "last_updated_time INTEGER, campaign_payload TEXT, is_pinned INTEGER, " +
                "deletion_time INTEGER, is_new_card INTEGER, is_deleted INTEGER DEFAULT 0, " +
                "priority INTEGER DEFAULT 0  ) "
        )
    }

    fun createDataPointsTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS DATAPOINTS ( _id INTEGER PRIMARY KEY, " +
                "gtime INTEGER, details TEXT  ); "
        )
    }

    fun createUserAttributesTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS USERATTRIBUTES ( _id INTEGER PRIMARY KEY, " +
                "attribute_name TEXT, attribute_value TEXT ); "
        )
    }

    /**
     * Most counter and delay columns default to 0 and priority defaults to 3, so inserts may leave
     * them out.
     */
    fun createDeviceTriggersTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS DEVICE_TRIGGERS ( _id INTEGER PRIMARY KEY, " +
                "campaign_id TEXT, event_name TEXT, payload TEXT, campaign_payload TEXT, " +
                "campaign_type TEXT, max_count INTEGER DEFAULT 0, minimum_delay INTEGER DEFAULT 0, " +
                "should_show_offline INTEGER DEFAULT 0, max_sync_delay_time INTEGER DEFAULT 0, " +
                "expiry_time INTEGER, priority INTEGER DEFAULT 3, last_show_time INTEGER DEFAULT 0, " +
                "show_count INTEGER DEFAULT 0, last_updated_time INTEGER DEFAULT 0, " +
                "status TEXT, should_ignore_dnd INTEGER DEFAULT 0, " +
                "delay_before_showing INTEGER DEFAULT 0  ) "
        )
    }

    fun createInAppStatsTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS INAPP_STATS ( _id INTEGER PRIMARY KEY, timestamp INTEGER, " +
                "payload TEXT, request_id TEXT  ) "
        )
    }

    fun createInAppV3Table(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS INAPP_V3 ( _id INTEGER PRIMARY KEY, " +
                "campaign_id TEXT, type TEXT, status TEXT, state TEXT, priority INTEGER, " +
                "last_updated_time INTEGER, template_type TEXT, deletion_time INTEGER, " +
                "last_received_time INTEGER DEFAULT 0, campaign_meta TEXT  ) "
        )
    }

    fun createMessagesTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS MESSAGES ( _id INTEGER PRIMARY KEY, msg TEXT, " +
                "msgclicked INTEGER DEFAULT 0, msgttl INTEGER, gtime INTEGER, msg_tag TEXT, " +
                "campaign_id TEXT )"
        )
    }

    fun createKeyValueStoreTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE ( _id INTEGER PRIMARY KEY, " +
                "key TEXT, value TEXT, timestamp INTEGER  ) "
        )
    }

    fun createPushRepostCampaignsTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS PUSH_REPOST_CAMPAIGNS ( _id INTEGER PRIMARY KEY, " +
                "campaign_id TEXT, campaign_payload TEXT, expiry_time INTEGER );"
        )
    }

    /**
     * Rewrites the stored value divided by 1000 with integer truncation, e.g. 1699999999999
     * becomes 1699999999, and a missing key reads as 0 and is written back as 0. Each call divides
     * again, so a second call would turn 1699999999 into 1699999.
     */
    fun updateLastInAppShownTime() {
        val pref = StatusAdapter.getPreferences(context, sdkInstance)
        val lastShowTime = pref.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0)
        pref.putLong("MOE_LAST_IN_APP_SHOWN_TIME", lastShowTime / 1000)
    }

    /**
     * Order matters here: the table must exist before the port inserts into it. Table creation
     * sits outside any try block, so its failure reaches the caller, while failures inside the
     * port are only logged.
     */
    fun upgradeToVersion14(sqLiteDatabase: SQLiteDatabase) {
        sdkInstance.logger.log { "$tag upgradeToVersion14() : " }
        createAttributeCacheTable(sqLiteDatabase)
        portUserAttributeUniqueId(sqLiteDatabase)
    }

    /**
     * Moves the remote_configuration string out of preferences and into a KEY_VALUE_STORE row
     * stamped with Clock.currentMillis().
     */
    fun upgradeToVersion18(sqLiteDatabase: SQLiteDatabase) {
        var isTransactionStarted = false
        try {
            sdkInstance.logger.log { "$tag upgradeToVersion18() : " }
            createKeyValueStoreTable(sqLiteDatabase)
            val prefs = StatusAdapter.getPreferences(context, sdkInstance)
            // When the preference is missing, the method returns early. finally still runs but
            // skips endTransaction, since no transaction was opened, and the table created above
            // remains.
            val remoteConfigurationString = prefs.getString(
                "remote_configuration",
                null
            ) ?: return
            // Both keys are removed before the insert and outside the transaction, so they are not
            // restored if the insert does not commit.
            prefs.remove("remote_configuration")
            prefs.remove("last_config_sync_time")
            val contentValues = ContentValues()
            contentValues.put("key", "remote_configuration")
            contentValues.put("value", remoteConfigurationString)
            contentValues.put("timestamp", Clock.currentMillis())
            sqLiteDatabase.beginTransaction()
            // The flag pairs endTransaction with this beginTransaction, so an exception or early
            // return before this point never ends a transaction this method did not begin.
            isTransactionStarted = true
            sqLiteDatabase.insert("KEY_VALUE_STORE", null, contentValues)
            sqLiteDatabase.setTransactionSuccessful()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag upgradeToVersion18() : "
            }
        } finally {
            if (isTransactionStarted) sqLiteDatabase.endTransaction()
        }
    }

    /**
     * Drops CHATS in its own transaction; an error is logged and the transaction then ends without
     * committing.
     */
    fun upgradeToVersion5(sqLiteDatabase: SQLiteDatabase) {
        val str = "DROP TABLE IF EXISTS CHATS"
        sqLiteDatabase.beginTransaction()
        try {
            sqLiteDatabase.execSQL(str)
            sqLiteDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag upgradeToVersion5() "
            }
        } finally {
            sqLiteDatabase.endTransaction()
        }
    }

    /**
     * Creating DATAPOINTS and dropping EVENTS share one transaction, so both take effect or
     * neither does. Rows in EVENTS are discarded, not copied across.
     */
    fun upgradeToVersion7(sQLiteDatabase: SQLiteDatabase) {
        sQLiteDatabase.beginTransaction()
        try {
            createDataPointsTable(sQLiteDatabase)
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS EVENTS")
            sQLiteDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag upgradeToVersion7() "
            }
        } finally {
            sQLiteDatabase.endTransaction()
        }
    }
}
