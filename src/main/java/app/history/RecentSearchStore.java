/*
 * Keeps a short, newest-first list of search entries in the recent-search database. Each public
 * call opens its own helper and database, does its work and closes the helper, so no connection is
 * held between calls. The shared singleton only carries the latest context. Saving removes any
 * earlier entry with the same query text, then trims the oldest rows so at most five remain.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchStore {
    private final int maxEntries = 5;
    private static RecentSearchStore instance;
    private SQLiteDatabase database;
    private RecentSearchDbHelper helper;

    private String[] allColumns = new String[]{"searchquery", "timestamp",
            "id"};
    private String[] columns = new String[]{"searchquery", "searchrequest",
        "searchurl"};
    private Context context;

    /**
     * Each call replaces the stored context, so later opens use the context from the most recent
     * caller.
     */
    public static RecentSearchStore getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new RecentSearchStore();
        }
        instance.context = context;
        return instance;
    }

    private int countRows() {
        Cursor cursor = database.rawQuery("SELECT  * FROM " + "recentsearch", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private void openReadable() {
        helper = new RecentSearchDbHelper(context);
        database = helper.getReadableDatabase();
    }

    private void openWritable() {
        helper = new RecentSearchDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * The duplicate is deleted before counting, so a re-saved query counts once. With five rows
     * left, the subquery limit is 5 - 4 = 1: the oldest row goes and the insert brings the table
     * back to five. A null URL or request is left out, so that column stays NULL.
     */
    public void save(FilterAdapter item) {
        openWritable();
        deleteByQuery(item.getSearchQuery());
        ContentValues values = new ContentValues();
        values.put("searchquery", item.getSearchQuery());
        if (item.getSearchUrl() != null)
            values.put("searchurl", item.getSearchUrl());
        if (item.getSearchRequest() != null)
            values.put("searchrequest", item.getSearchRequest());
        if (countRows() >= maxEntries) {
            database.execSQL(
                    "DELETE FROM recentsearch "
                            + "WHERE id IN " +
                            " (SELECT id FROM recentsearch ORDER BY timestamp ASC limit (select count(*) -" + (maxEntries - 1) + " from recentsearch ))");
        }
        database.insert("recentsearch", null, values);
        close();
    }

    public void clear() {
        openWritable();
        database.execSQL("DROP TABLE IF EXISTS " + "recentsearch");
        // Recreates the empty table with the helper's create statement, so the schema matches a
        // fresh install.
        helper.onCreate(database);
        close();
    }

    public void close() {
        helper.close();
    }

    private void deleteByQuery(String item) {
        // LIKE with a bound argument matches the whole value and ignores ASCII case in SQLite, so
        // repeats that differ only in case count as the same query.
        String selection = "searchquery" + " LIKE ?";
        String[] selectionArgs = {item};
        database.delete("recentsearch", selection, selectionArgs);
    }

    public List<FilterAdapter> getAll() {
        List<FilterAdapter> result = new ArrayList<FilterAdapter>();
        openReadable();
        Cursor cursor = database.query("recentsearch", columns, null, null,
                null, null, "timestamp DESC");
        cursor.moveToFirst();
        String request;
        while (!cursor.isAfterLast()) {
            request = cursor.getString(1);
            // A request stored as the literal text NULL is handled the same as a real SQL NULL.
            if(request == null || request.equals("NULL")){
                 result.add(new FilterAdapter(cursor.getString(0), null,
                        cursor.getString(2)));
            }else{
                result.add(new FilterAdapter(cursor.getString(0), request,cursor.getString(2)));
            }
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return result;
    }

}
