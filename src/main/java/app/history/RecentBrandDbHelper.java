/*
 * Defines RecentBrands.db with a single recentbrand table: an integer key, the query text and an
 * insertion timestamp filled in by SQLite. RecentBrandCache trims and replaces rows using that
 * timestamp and key.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecentBrandDbHelper extends SQLiteOpenHelper {

    public RecentBrandDbHelper(Context context) {

        super(context, "RecentBrands.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_BRANDS_TABLE = "CREATE TABLE recentbrand (" +
                "id INTEGER PRIMARY KEY," +
                "searchquery TEXT," +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" +
                " )";

        db.execSQL(CREATE_BRANDS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A version change wipes every saved query. The table is recreated from the same
        // definition as onCreate, so the two strings must stay identical.
        Log.w(this.getClass().getSimpleName(), "Upgrading db version, old data will get removed");

        db.execSQL("DROP TABLE IF EXISTS recentbrand");

        String CREATE_BRANDS_TABLE = "CREATE TABLE recentbrand (" +
                "id INTEGER PRIMARY KEY," +
                "searchquery TEXT," +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" +
                " )";

        db.execSQL(CREATE_BRANDS_TABLE);
    }
}
