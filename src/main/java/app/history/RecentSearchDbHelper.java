/*
 * Defines and versions the SQLite schema for recent searches. The table holds query text, request
 * text, a URL column and an insertion time, keyed by an integer id. New installs get the full
 * table from the create statement. Older installs are brought up to version 3 by adding the
 * missing columns in place, so existing rows survive.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.EventLogger;

public class RecentSearchDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "recentsearch";
    public static final String ID = "id";
    public static final String COLUMN_SEARCHQUERY = "searchquery";
    public static final String COLUMN_SEARCHREQUEST = "searchrequest";
    public static final String COLUMN_SEARCHCLOUDAPIURL = "searchurl";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    private static final String DATABASE_NAME = "RecentlySearched.db";
    /**
     * Raising this number makes the framework call onUpgrade on the next open, and each new column
     * needs a matching step there.
     */
    private static final int DATABASE_VERSION = 3;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + ID
            + " INTEGER PRIMARY KEY,"
            + COLUMN_SEARCHQUERY + " TEXT," + COLUMN_SEARCHREQUEST + " TEXT," + COLUMN_SEARCHCLOUDAPIURL + " TEXT," + COLUMN_TIMESTAMP
            + " DATETIME DEFAULT CURRENT_TIMESTAMP )";

    public RecentSearchDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        EventLogger.logWarn(getClass().getSimpleName(), "Upgrading db version from " + oldVersion + " to "
                + newVersion);

        // The steps are separate ifs, not else-if, so they add up: a version 1 database gets both
        // columns, and a version 2 database gets only the URL column.
        if (oldVersion < 2){
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + COLUMN_SEARCHREQUEST
                    + " TEXT");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + COLUMN_SEARCHCLOUDAPIURL
                    + " TEXT");
        }
    }


}
