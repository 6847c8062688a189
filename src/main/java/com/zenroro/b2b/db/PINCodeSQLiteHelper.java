/*
 * Describes the PIN code table in pincode.db and lets SQLiteOpenHelper create it on first open.
 * Each row has an auto-assigned id, a required PIN string, and a timestamp SQLite sets at insert.
 * A version increase drops the table and rebuilds it empty.
 */
package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQLite database helper for creation and updation of PinCodes Table.
 *
 */

public class PINCodeSQLiteHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "table_pin_code";
    /**
     * The PIN column is declared varchar not null, so an insert without a PIN value fails and
     * SQLiteDatabase.insert returns -1.
     */
    public static final String COLUMN_PIN = "_pin_code";
    public static final String COLUMN_ID  = "_id";
    public static final String COLUMN_TIMESTAMP  = "timestamp";

    private static final String DATABASE_NAME = "pincode.db";
    private static final int DATABASE_VERSION = 1;

    // Database creation SQL statement
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TABLE_NAME
            + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY, "
            + COLUMN_PIN  + " varchar not null, "
            + COLUMN_TIMESTAMP  + " DATETIME DEFAULT CURRENT_TIMESTAMP "
            + ")";


    public PINCodeSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // on creating a table
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_ENTRIES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(PINCodeSQLiteHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // onCreate runs after the drop, so the table is rebuilt with the current schema; every
        // stored PIN is discarded.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
