/*
 * Defines the table in RecentlySearched.db that RecentSearchDb uses: an auto id, free text, a
 * request string, and an insert-time timestamp. New databases get all four columns from onCreate.
 * A database still at version 1 gains the request column through ALTER TABLE on upgrade, and its
 * existing rows are kept.
 */
package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenroro.b2b.utils.AppLogger;

public class RecentSearchSQLiteHelper extends SQLiteOpenHelper {

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";

    /**
     * Raising this from 1 to 2 is what makes SQLiteOpenHelper call onUpgrade on older installs,
     * which adds the request column.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "RecentlySearched.db";

    public static final String TABLE_NAME = "recentsearch";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_SEARCH_QUERY = "searchquery";
    public static final String COLUMN_NAME_SEARCH_REQUEST = "searchrequest";
    public static final String COLUMN_NAME_TIMESTAMP = "timestamp";

    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TABLE_NAME + " " +
            "(" +
            RecentSearchSQLiteHelper.COLUMN_NAME_ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_QUERY + TEXT_TYPE + COMMA_SEP +
            RecentSearchSQLiteHelper.COLUMN_NAME_SEARCH_REQUEST + TEXT_TYPE + COMMA_SEP +
            RecentSearchSQLiteHelper.COLUMN_NAME_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP " +
            ")";

    /**
     * Adding the column this way leaves existing rows in place, with the new request column set to
     * NULL.
     */
    private static final String DATABASE_ALTER_SEARCH_1 = "ALTER TABLE " + TABLE_NAME
            + " ADD " + COLUMN_NAME_SEARCH_REQUEST + TEXT_TYPE;

    public RecentSearchSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        AppLogger.info(getClass().getSimpleName(), "Upgrading db version from " + i + " to " + i1);

        // version 2 added the search request column
        if (i < 2) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_SEARCH_1);
        }
    }
}
