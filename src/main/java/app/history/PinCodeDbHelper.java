/*
 * Creates and versions pincode.db, which holds table_pin_code: an integer key, a required pin code
 * string and a timestamp that SQLite sets on insert. PincodeStore orders and trims rows by that
 * timestamp.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PinCodeDbHelper extends SQLiteOpenHelper {

    public PinCodeDbHelper(Context context) {
        super(context, "pincode.db", null, 1);
    }

    // Database creation sql statement
    private static final String DATABASE_CREATE = "CREATE TABLE table_pin_code" +
            "(" +
            "_id INTEGER PRIMARY KEY, " +
            "_pin_code varchar not null, " +
            "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP )";

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(PinCodeDbHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Upgrading drops the table and all saved pin codes, then recreates it with onCreate.
        db.execSQL("DROP TABLE IF EXISTS table_pin_code");
        onCreate(db);
    }
}
