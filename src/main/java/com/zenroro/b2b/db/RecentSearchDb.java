/*
 * Stores the five most recent searches in RecentlySearched.db, each as free text plus an optional
 * request string, and returns them newest first. There is one shared instance, and each
 * getInstance call replaces its context. Every public method builds a fresh helper, uses the
 * shared database handle, and closes the helper. add removes any row with matching free text,
 * trims to four rows when five or more exist, and inserts, so a repeated search moves to the top.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchDb {
    private static  RecentSearchDb instance;
    private SQLiteDatabase database;
    private RecentSearchSQLiteHelper sqLiteHelper;
    private Context context;
    /**
     * Index 0 is the free text and index 1 is the request. getAll reads them by these positions.
     */
    private String[] columns = {RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY, RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_REQUEST};
    private String[] allColoumns = {RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY, RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP, RecentSearchSQLiteHelper.COLUMN_NAME_ID};
    private final int MAX_ROW_COUNT = 5;

    public RecentSearchDb() {
    }

    public static RecentSearchDb getInstance(Context appContext){
        if(instance == null){
            instance= new RecentSearchDb();
        }
        instance.context = appContext;
        return instance;
    }

    private void openForRead(){
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite(){
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        database = sqLiteHelper.getWritableDatabase();
    }

    public  void close() {
        sqLiteHelper.close();
    }

    public List<RecentSearchQuery> getAll() {
        final List<RecentSearchQuery> result = new ArrayList<>();
        openForRead();
        final Cursor cursor = database.query(RecentSearchSQLiteHelper.TABLE_NAME, columns, null, null, null, null, RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final String request = cursor.getString(1);
            // Both an SQL NULL and the literal text "NULL" are turned into a null request, so
            // callers only need to check for null.
            if(request != null && !request.equals("NULL")) {
                result.add(new RecentSearchQuery(cursor.getString(0), request));
            } else {
                result.add(new RecentSearchQuery(cursor.getString(0), null));
            }
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return result;
    }

    public void add(RecentSearchQuery recentSearchQuery) {
        openForWrite();

        // Runs on the handle opened above. It matches with LIKE, so free text containing % or _
        // can remove other rows as well.
        delete(recentSearchQuery.getFreeText());

        final ContentValues values = new ContentValues();
        values.put(RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY, recentSearchQuery.getFreeText());
        // When no request is given, the column is left out and stays SQL NULL, which getAll maps
        // back to null.
        if(recentSearchQuery.getRequest() != null) {
            values.put(RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_REQUEST, recentSearchQuery.getRequest());
        }
        // For example, at 5 rows the subquery gives 5 - 4 = 1, so only the oldest search is
        // deleted before the insert restores the count to five.
        if (getRowCount() >= MAX_ROW_COUNT) {
            database.execSQL("DELETE FROM " + RecentSearchSQLiteHelper.TABLE_NAME + " WHERE " +
                    RecentSearchSQLiteHelper.COLUMN_NAME_ID + " IN " +
                    " (SELECT " + RecentSearchSQLiteHelper.COLUMN_NAME_ID + " FROM " + RecentSearchSQLiteHelper.TABLE_NAME + " " +
                    "ORDER BY " + RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP + " ASC " +
                    "limit (select count(*) -4 from " + RecentSearchSQLiteHelper.TABLE_NAME + " ))");
        }
        database.insert(RecentSearchSQLiteHelper.TABLE_NAME, null, values);
        close();
    }

    private void delete(String freeText) {
        final String args[] = new String[]{freeText};
        database.delete(RecentSearchSQLiteHelper.TABLE_NAME, RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY + " LIKE ?", args);
    }

    public void clearAll(){
        openForWrite();
        String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + RecentSearchSQLiteHelper.TABLE_NAME;
        database.execSQL(SQL_DELETE_ENTRIES);
        // The drop removes all rows, and onCreate rebuilds the table with the version 2 columns on
        // the same handle.
        sqLiteHelper.onCreate(database);
        close();
    }

    private int getRowCount() {
        String countQuery = "SELECT  * FROM " + RecentSearchSQLiteHelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
