/*
 * Defines a one-table SQLite database that stores a text SKU id and an integer quantity for each
 * row, and lets Android's SQLiteOpenHelper build that schema when the database is first opened.
 * Each row also gets an id and a timestamp from SQLite at insert time. Raising DATABASE_VERSION
 * makes the helper drop and rebuild the table on the next open.
 */
package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 *This SQLite Helper class will be
 * used for creating db which
 * will hold the MyBag items for user
 *
 */

public class MyBagSQLiteHelper extends SQLiteOpenHelper {

   private static final String TEXT_TYPE = " TEXT";
   private static final String COMMA_SEP = ",";

   public static final int DATABASE_VERSION = 1;
   public static final String DATABASE_NAME = "MyBag.db";

   public static final String TABLE_NAME = "mybag";
   public static final String COLUMN_NAME_ID = "id";
   public static final String COLUMN_NAME_QTY = "quantity";
   public static final String COLUMN_NAME_SKUID = "skuid";
   public static final String COLUMN_NAME_TIMESTAMP = "timestamp";

   /**
    * Because id is INTEGER PRIMARY KEY, it is an alias for SQLite's rowid and is filled in when an
    * insert leaves it out. The timestamp column defaults to CURRENT_TIMESTAMP, a UTC "YYYY-MM-DD
    * HH:MM:SS" string, so sorting it as text gives insertion order to the second.
    */
   private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TABLE_NAME + " " +
           "(" +
           MyBagSQLiteHelper.COLUMN_NAME_ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
           MyBagSQLiteHelper.COLUMN_NAME_SKUID + TEXT_TYPE + COMMA_SEP +
           MyBagSQLiteHelper.COLUMN_NAME_QTY + " INTEGER "+ COMMA_SEP +
           MyBagSQLiteHelper.COLUMN_NAME_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP " +
           ")";

   private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_NAME;

   public MyBagSQLiteHelper(Context context) {
      super(context, DATABASE_NAME , null, DATABASE_VERSION);
   }

   @Override
   public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
   }

   @Override
   public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
      Log.w(getClass().getSimpleName(),"Upgrading db version, old data will get removed");
      // The table is dropped before it is recreated, so every stored bag row is lost on any
      // version increase. The old and new version numbers are not checked.
      sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
      sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
   }
}
