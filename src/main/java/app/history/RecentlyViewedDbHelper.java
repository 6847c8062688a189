/*
 * Defines the SQLite table for recently viewed style ids. The column default stamps each row with
 * its insertion time.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecentlyViewedDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "recentlyviewed";
    public static final String ID = "id";
    public static final String COLUMN_STYLEID = "styleid";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    private static final String DATABASE_NAME = "RecentlyViewed.db";
    /**
     * Raising this number clears every stored entry on the next open, because onUpgrade drops the
     * table.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + ID
            + " INTEGER PRIMARY KEY,"
            + COLUMN_STYLEID + " TEXT," + COLUMN_TIMESTAMP
            + " DATETIME DEFAULT CURRENT_TIMESTAMP )";

    public RecentlyViewedDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all rows: the table is dropped and recreated with the
        // current schema, not migrated.
        Log.w(getClass().getSimpleName(),
                "Upgrading db version, old data will get removed");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL(DATABASE_CREATE);
    }

}
