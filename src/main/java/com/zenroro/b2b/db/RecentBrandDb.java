/*
 * Keeps the five most recent brand strings in RecentBrands.db and returns them newest first. There
 * is one shared instance, and its context is replaced on each getInstance call. Each public method
 * builds a new helper, stores its handle in the shared database field, works on it, and closes the
 * helper. add first deletes any matching entry, then trims, then inserts, so adding a brand again
 * moves it to the front rather than duplicating it.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentBrandDb {
    private static RecentBrandDb instance;
    private SQLiteDatabase database;
    private RecentBrandSQLiteHelper sqLiteHelper;
    private Context context;
    private String[] allColoumns = {RecentBrandSQLiteHelper.COLUMN_NAME_SEARCH_QUERY, RecentBrandSQLiteHelper.COLUMN_NAME_TIMESTAMP, RecentBrandSQLiteHelper.COLUMN_NAME_ID};
    /**
     * Projects only the search column, so getString(0) in getAll reads the brand string.
     */
    private String[] styleID = {RecentBrandSQLiteHelper.COLUMN_NAME_SEARCH_QUERY};
    private final int MAX_ROW_COUNT = 5;

    public RecentBrandDb() {
    }

    /**
     * The last caller's context replaces the stored one, and later helpers are built from it.
     */
    public static RecentBrandDb getInstance(Context appContext){
        if(instance == null){
            instance= new RecentBrandDb();
        }
        instance.context = appContext;
        return instance;
    }

    private void openForRead(){
        sqLiteHelper = new RecentBrandSQLiteHelper(context);
        database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite(){
        sqLiteHelper = new RecentBrandSQLiteHelper(context);
        database = sqLiteHelper.getWritableDatabase();
    }

    /**
     * Closing the helper also closes the database it handed out. An open call must have run first,
     * or sqLiteHelper is null.
     */
    public  void close() {
        sqLiteHelper.close();
    }

    public List<String> getAll() {
        List<String> result = new ArrayList<>();
        openForRead();
        final Cursor cursor = database.query(RecentBrandSQLiteHelper.TABLE_NAME, styleID, null, null, null, null, RecentBrandSQLiteHelper.COLUMN_NAME_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final String styleID = cursor.getString(0);
            result.add(styleID);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return result;
    }

    public void add(String styleID) {
        openForWrite();

        // Runs on the writable handle opened just above. The deletion happens before counting, so
        // a re-added brand does not use up one of the five slots twice.
        delete(styleID);

        final ContentValues values = new ContentValues();
        values.put(RecentBrandSQLiteHelper.COLUMN_NAME_SEARCH_QUERY, styleID);
        // Same trim as elsewhere: with 5 rows the limit is 5 - 4 = 1, the oldest row goes, and the
        // insert brings the count back to five.
        if (getRowCount() >= MAX_ROW_COUNT) {
            database.execSQL("DELETE FROM " + RecentBrandSQLiteHelper.TABLE_NAME + " WHERE " +
                    RecentBrandSQLiteHelper.COLUMN_NAME_ID + " IN " +
                    " (SELECT " + RecentBrandSQLiteHelper.COLUMN_NAME_ID + " FROM " + RecentBrandSQLiteHelper.TABLE_NAME + " " +
                    "ORDER BY " + RecentBrandSQLiteHelper.COLUMN_NAME_TIMESTAMP + " ASC " +
                    "limit (select count(*) -4 from " + RecentBrandSQLiteHelper.TABLE_NAME + " ))");
        }
        database.insert(RecentBrandSQLiteHelper.TABLE_NAME, null, values);
        close();
    }

    private void delete(String skuID) {
        final String args[] = new String[]{skuID};
        // LIKE makes this delete rows that match the argument as a pattern, ignoring ASCII case,
        // not only exact matches.
        database.delete(RecentBrandSQLiteHelper.TABLE_NAME, RecentBrandSQLiteHelper.COLUMN_NAME_SEARCH_QUERY + " LIKE ?", args);
    }

    public void clearAll(){
        openForWrite();
        // Dropping and recreating the table through onCreate clears every row and restarts the id
        // sequence.
        String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + RecentBrandSQLiteHelper.TABLE_NAME;
        database.execSQL(SQL_DELETE_ENTRIES);
        sqLiteHelper.onCreate(database);
        close();
    }

    private int getRowCount() {
        String countQuery = "SELECT  * FROM " + RecentBrandSQLiteHelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
