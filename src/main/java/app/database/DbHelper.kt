/*
 * Opens the instance's SQLite database at DATABASE_VERSION and hands every table statement to
 * DatabaseUpgrader. SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the
 * stored version is lower.
 */
package app.database

import analytics.model.SdkInstance
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the SDK database of an instance; its tables are those of [DatabaseUpgrader].
 */
internal class DbHelper(
    context: Context,
    databaseName: String,
    private val sdkInstance: SdkInstance
) : SQLiteOpenHelper(context, databaseName, null, DATABASE_VERSION) {

    private val upgrader = DatabaseUpgrader(context, sdkInstance)

    /**
     * Creates the twelve tables in this order for a fresh database; onUpgrade also calls it after
     * migrating.
     */
    override fun onCreate(db: SQLiteDatabase) {
        upgrader.createDataPointsTable(db)
        upgrader.createMessagesTable(db)
        upgrader.createInAppV3Table(db)
        upgrader.createInAppStatsTable(db)
        upgrader.createUserAttributesTable(db)
        upgrader.createCampaignListTable(db)
        upgrader.createBatchDataTable(db)
        upgrader.createDeviceTriggersTable(db)
        upgrader.createAttributeCacheTable(db)
        upgrader.createKeyValueStoreTable(db)
        upgrader.createPushRepostCampaignsTable(db)
        upgrader.createCardsTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The steps are cumulative. Each check tests only the old version, so a database at
        // version 6 runs the 7, 14 and 18 steps in that order and skips step 5.
        if (oldVersion < 5) upgrader.upgradeToVersion5(db)
        if (oldVersion < 7) upgrader.upgradeToVersion7(db)
        if (oldVersion < 14) upgrader.upgradeToVersion14(db)
        if (oldVersion < 18) upgrader.upgradeToVersion18(db)
        // Calling onCreate after the steps gives an upgraded database the same table set as a new
        // one.
        onCreate(db)
    }

    companion object {
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases. The
         * step for the new version then belongs in onUpgrade.
         */
        const val DATABASE_VERSION = 18
    }
}
