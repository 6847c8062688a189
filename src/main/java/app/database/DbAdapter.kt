/*
 * Gives callers a single object per SDK instance for inserting, querying, updating and deleting
 * rows and for clearing tables. It builds a DbHelper for the instance's database and hands every
 * operation to a DbExecutor that wraps that helper. The executor's results are returned unchanged.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import query.QueryParams
import query.WhereClause
import storage.getStorageName
import analytics.model.SdkInstance

class DbAdapter(context: Context, sdkInstance: SdkInstance) {

    /**
     * The database name is derived from the SDK instance through getStorageName.
     */
    private val dbHelper: DbHelper =
        DbHelper(
            context = context,
            databaseName = getStorageName(sdkInstance),
            sdkInstance = sdkInstance
        )

    private val dbExecutor = DbExecutor(dbHelper)

    fun clearTables() {
        dbExecutor.clearTables()
    }

    fun deleteData(tableName: String, whereClause: WhereClause?): Int {
        return dbExecutor.deleteData(tableName, whereClause)
    }

    fun insertData(tableName: String, contentValue: ContentValues): Long {
        return dbExecutor.insertData(tableName, contentValue)
    }

    fun queryData(tableName: String, queryParams: QueryParams): Cursor? {
        return dbExecutor.queryData(tableName, queryParams)
    }

    fun updateData(tableName: String, contentValue: ContentValues, whereClause: WhereClause?): Int {
        return dbExecutor.updateData(tableName, contentValue, whereClause)
    }
}
