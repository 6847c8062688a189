/*
 * Forwards table-level deletes, inserts, queries and updates to the SQLiteDatabase of dbHelper. It
 * turns the optional WhereClause and QueryParams into the selection, arguments, order and limit
 * parameters. Writes use the writable database, and queries use the readable one.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import query.QueryParams
import query.WhereClause

/**
 * Runs the SDK's database statements on the database of [dbHelper].
 */
internal class DbExecutor(private val dbHelper: DbHelper) {

    fun clearTables() {
        val db = dbHelper.writableDatabase
        // Lists every table except the platform's android_ and sqlite_ internal tables and empties
        // each one. The tables themselves and their schema remain.
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' " +
            "AND name NOT LIKE 'sqlite_%'", null).use { cursor ->
            while (cursor.moveToNext()) db.delete(cursor.getString(0), null, null)
        }
    }

    fun deleteData(tableName: String, whereClause: WhereClause?): Int =
        dbHelper.writableDatabase.delete(tableName, whereClause?.whereClause, whereClause?.whereArgs)

    fun insertData(tableName: String, contentValue: ContentValues): Long =
        dbHelper.writableDatabase.insert(tableName, null, contentValue)

    /**
     * The caller must close the returned cursor. A limit of 0 or less is passed as null, meaning
     * no limit, while a limit of 20 becomes the text "20".
     */
    fun queryData(tableName: String, queryParams: QueryParams): Cursor? =
        dbHelper.readableDatabase.query(
            tableName, queryParams.columns, queryParams.whereClause?.whereClause,
            queryParams.whereClause?.whereArgs, null, null, queryParams.orderBy,
            if (queryParams.limit > 0) queryParams.limit.toString() else null
        )

    fun updateData(tableName: String, contentValue: ContentValues, whereClause: WhereClause?): Int =
        dbHelper.writableDatabase.update(tableName, contentValue, whereClause?.whereClause, whereClause?.whereArgs)
}
