/*
 * Stores up to thirty recently viewed style ids in their own database and reads them back newest
 * first. Every public method opens a fresh helper, does its work and closes it, and the singleton
 * only remembers the latest context. Saving an id that is already present moves it to the front:
 * the old row is deleted and a new row is inserted with a current timestamp.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.zenroro.b2b.model.request.AddToRecentlViewed;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedStore {
    private final int maxEntries = 30;
    private static RecentlyViewedStore instance;
    private SQLiteDatabase database;
    private RecentlyViewedDbHelper helper;
    private String[] allColumns = new String[]{RecentlyViewedDbHelper.COLUMN_STYLEID, RecentlyViewedDbHelper.COLUMN_TIMESTAMP,
            RecentlyViewedDbHelper.ID};
    private String[] columns = new String[]{RecentlyViewedDbHelper.COLUMN_STYLEID, RecentlyViewedDbHelper.COLUMN_TIMESTAMP};
    private Context context;

    /**
     * Each call overwrites the stored context, so the open helpers always use the most recent
     * caller's context.
     */
    public static RecentlyViewedStore getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new RecentlyViewedStore();
        }
        instance.context = context;
        return instance;
    }

    private int countRows() {
        Cursor cursor = database.rawQuery("SELECT  * FROM " + RecentlyViewedDbHelper.TABLE_NAME, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private void openReadable() {
        helper = new RecentlyViewedDbHelper(context);
        database = helper.getReadableDatabase();
    }

    private void openWritable() {
        helper = new RecentlyViewedDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * The old row for this id is removed before counting, so a repeat view never evicts another
     * entry. At thirty rows the subquery limit is 30 - 29 = 1, so only the row with the oldest
     * timestamp is deleted, and the insert brings the count back to thirty.
     */
    public void save(String styleId) {
        openWritable();
        deleteByStyleId(styleId);
        ContentValues values = new ContentValues();
        values.put(RecentlyViewedDbHelper.COLUMN_STYLEID, styleId);
        if (countRows() >= maxEntries) {
            database.execSQL(
                    "DELETE FROM " + RecentlyViewedDbHelper.TABLE_NAME + " "
                            + "WHERE id IN " +
                            " (SELECT id FROM " + RecentlyViewedDbHelper.TABLE_NAME +
                            " ORDER BY " + RecentlyViewedDbHelper.COLUMN_TIMESTAMP + " ASC limit (select count(*) -"
                            + (maxEntries - 1) + " from " + RecentlyViewedDbHelper.TABLE_NAME + " ))");
        }
        database.insert(RecentlyViewedDbHelper.TABLE_NAME, null, values);
        close();
    }

    public void clear() {
        openWritable();
        database.execSQL("DROP TABLE IF EXISTS " + RecentlyViewedDbHelper.TABLE_NAME);
        helper.onCreate(database);
        close();
    }

    public void close() {
        helper.close();
    }

    private void deleteByStyleId(String styleId) {
        // LIKE makes the match ignore ASCII case, so ids that differ only in case replace each
        // other.
        String selection = RecentlyViewedDbHelper.COLUMN_STYLEID + " LIKE ?";
        String[] selectionArgs = {styleId};
        database.delete(RecentlyViewedDbHelper.TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Rows come back newest first. Each result pairs the style id with its stored timestamp text,
     * as written by the column default.
     */
    public List<AddToRecentlViewed> getAll() {
        List<AddToRecentlViewed> result = new ArrayList<AddToRecentlViewed>();

        openReadable();
        Cursor cursor = database.query(RecentlyViewedDbHelper.TABLE_NAME,
                columns, null, null, null, null,
                RecentlyViewedDbHelper.COLUMN_TIMESTAMP + " DESC");
        cursor.moveToFirst();

        int rows = cursor.getCount();
        // With no rows the list stays empty.
        if (rows > 0) {
            while (!cursor.isAfterLast()) {
                result.add(new AddToRecentlViewed(cursor.getString(0), cursor.getString(1)));
                cursor.moveToNext();
            }
        }

        cursor.close();
        close();
        System.out.println("result = " + result);
        return result;
    }

    /**
     * Uses the same ordering as getAll but keeps only column 0, the style id, so callers get ids
     * newest first.
     */
    public List<String> getStyleIds() {
        List<String> result = new ArrayList<String>();
        openReadable();
        Cursor cursor = database.query(RecentlyViewedDbHelper.TABLE_NAME, columns, null, null, null, null, RecentlyViewedDbHelper.COLUMN_TIMESTAMP + " DESC");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return result;
    }

    /**
     * Returns true when the table has no rows; the sort order has no effect on the answer.
     */
    public boolean isEmpty() {
        openReadable();
        Cursor cursor = database.query(RecentlyViewedDbHelper.TABLE_NAME, columns, null, null, null, null, RecentlyViewedDbHelper.COLUMN_TIMESTAMP + " DESC");
        cursor.moveToFirst();
        boolean result = cursor.getCount() <= 0;
        cursor.close();
        close();
        return result;
    }



}
