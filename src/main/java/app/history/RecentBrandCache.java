/*
 * Records recent brand search queries in the recentbrand table and keeps at most maxSize distinct
 * entries. getInstance hands out one shared instance and refreshes its context on every call. Each
 * public method opens a RecentBrandDbHelper on that context, works on the connection, and closes
 * it.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

public class RecentBrandCache {

    private static RecentBrandCache instance;
    private SQLiteDatabase database;
    private final int maxSize = 5;
    private RecentBrandDbHelper dbHelper;
    private String[] columns = {"searchquery", "timestamp", "id"};
    private String[] searchColumns = {"searchquery"};
    private Context context;

    public RecentBrandCache() {

    }

    private void deleteQuery(String query) {
        String[] args = new String[1];
        args[0] = query;
        database.delete("recentbrand", "searchquery LIKE ?", args);
    }

    public static RecentBrandCache getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new RecentBrandCache();
        }
        instance.context = context;
        return instance;
    }

    private int countRows() {
        Cursor cursor = database.rawQuery("SELECT  * FROM recentbrand", null);
        int count = cursor.getCount();
        cursor.close();
        return (count);
    }

    private void openWritable() {

        dbHelper = new RecentBrandDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    public void saveQuery(String query) {
        openWritable();
        // Removing any earlier copy first keeps queries unique and brings a repeated query back as
        // the newest row. It runs before countRows, so the cap is checked without the old copy.
        deleteQuery(query);
        ContentValues values = new ContentValues();
        values.put("searchquery", query);
        int size = countRows();
        if (size >= maxSize) {
            // Uses the same trimming rule as the pin code store. With 5 rows, 5 - 4 = 1 oldest row
            // is deleted, leaving room for the insert.
            database.execSQL("DELETE FROM recentbrand WHERE id IN " +
                    " (SELECT id FROM recentbrand ORDER BY timestamp ASC limit (select count(*) -" + (maxSize - 1) + " from recentbrand ))");
        }
        database.insert("recentbrand", null, values);
        close();
    }

    public void resetTable() {
        openWritable();
        database.execSQL("DROP TABLE IF EXISTS recentbrand");
        dbHelper.onCreate(database);
        close();
    }

    public void close() {
        dbHelper.close();
    }

}
