/*
 * Defines the SQLite schema for "MyBag.db": a single mybag table holding a SKU id, a quantity and
 * an insertion timestamp that SQLite fills in. BagStorage opens the database through this helper
 * and orders and preserves rows by that timestamp.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BagDbHelper extends SQLiteOpenHelper {

    public BagDbHelper(Context context) {
        super(context, "MyBag.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_MYBAG_TABLE = "CREATE TABLE mybag (" +
                "id INTEGER PRIMARY KEY," +
                "skuid TEXT," +
                "quantity INTEGER ," +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" +
                " )";

        db.execSQL(CREATE_MYBAG_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change discards every stored bag row. The table is rebuilt with the same
        // definition as onCreate, so both statements must be edited together.
        Log.w(this.getClass().getSimpleName(), "Upgrading db version, old data will get removed");

        db.execSQL("DROP TABLE IF EXISTS mybag");

        String CREATE_MYBAG_TABLE = "CREATE TABLE mybag (" +
                "id INTEGER PRIMARY KEY," +
                "skuid TEXT," +
                "quantity INTEGER ," +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" +
                " )";

        db.execSQL(CREATE_MYBAG_TABLE);
    }
}
