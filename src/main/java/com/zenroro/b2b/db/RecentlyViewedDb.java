/*
 * Keeps up to thirty recently viewed style ids, newest first, in a "recentlyviewed" table opened
 * through RecentlyViewedDbHelper, and reaches its columns by literal names. There is one shared
 * instance; each getInstance call replaces its context, and every public method opens a new
 * helper, uses the shared handle, then closes the helper. add removes any matching style id, trims
 * the table to 29 rows when 30 or more exist, and inserts, so the newest view sits at the front
 * with no duplicate.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenroro.b2b.model.request.AddToRecentlViewed;

import app.history.RecentlyViewedDbHelper;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedDb {
    private static  RecentlyViewedDb instance;
    private SQLiteDatabase database;
    private RecentlyViewedDbHelper sqLiteHelper;
    private Context context;
    /**
     * Borrows MyBagSQLiteHelper's timestamp constant, whose value is "timestamp". Index 0 of this
     * projection is the style id and index 1 is its timestamp.
     */
    private String[] styleID = {"styleid", MyBagSQLiteHelper.COLUMN_NAME_TIMESTAMP};
    private String[] allColoumns = {"styleid", "timestamp", "id"};
    /**
     * This is the cap of thirty rows. The literal 29 in add's DELETE equals this value minus one
     * and must change with it.
     */
    private final int MAX_ROW_COUNT = 30;

    public RecentlyViewedDb() {
    }

    public static RecentlyViewedDb getInstance(Context appContext){
        if(instance == null){
            instance= new RecentlyViewedDb();
        }
        instance.context = appContext;
        return instance;
    }

    private void openForRead(){
        sqLiteHelper = new RecentlyViewedDbHelper(context);
        database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite(){
        sqLiteHelper = new RecentlyViewedDbHelper(context);
        database = sqLiteHelper.getWritableDatabase();
    }

    public  void close() {
        sqLiteHelper.close();
    }

    public List<String> getAllStyleId() {
        final List<String> result = new ArrayList<>();
        openForRead();
        // Reads only index 0, the style id. On an empty table the loop never runs and an empty
        // list comes back.
        final Cursor cursor = database.query("recentlyviewed", styleID, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final String styleID = cursor.getString(0);
            result.add(styleID);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return result;
    }

    public List<AddToRecentlViewed> getAll() {
        final List<AddToRecentlViewed> result = new ArrayList<>();
        openForRead();
        final Cursor cursor = database.query("recentlyviewed", styleID, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        if(cursor.getCount() >0) {
            while (!cursor.isAfterLast()) {
                final String styleID = cursor.getString(0);
                final String time = cursor.getString(1);
                // The timestamp is passed to AddToRecentlViewed as the stored text, without
                // parsing.
                result.add(new AddToRecentlViewed(styleID, time));
                cursor.moveToNext();
            }
        }
        cursor.close();
        close();
        System.out.println("result = " + result);
        return result;
    }

   /**
    * Runs the same ordered query as getAll but only uses the row count, returning true when there
    * are zero rows.
    */
   public boolean isEmpty() {
       openForRead();
       final Cursor cursor = database.query("recentlyviewed", styleID, null, null, null, null, "timestamp DESC");
       cursor.moveToFirst();
       boolean isEmpty=false;
       if(cursor.getCount()<=0) {
           isEmpty = true;
       }
       cursor.close();
       close();
       return isEmpty ;
   }

    public void add(String styleID) {
        openForWrite();

        // Runs on the writable handle opened above. LIKE makes the match ignore ASCII case and
        // treat % and _ as wildcards.
        delete(styleID);

        final ContentValues values = new ContentValues();
        values.put("styleid", styleID);
        if (getRowCount() >= MAX_ROW_COUNT) {
            // At 30 rows the limit is 30 - 29 = 1, so the single oldest view is removed, and the
            // insert below brings the count back to thirty.
            database.execSQL("DELETE FROM recentlyviewed WHERE id IN " +
                    " (SELECT id FROM recentlyviewed " +
                    "ORDER BY timestamp ASC " +
                    "limit (select count(*) -29 from recentlyviewed ))");
        }
        database.insert("recentlyviewed", null, values);
        close();
    }

    private void delete(String styleID) {
        final String args[] = new String[]{styleID};
        database.delete("recentlyviewed", "styleid LIKE ?", args);
    }

    public void clearAll(){
        openForWrite();
        String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS recentlyviewed";
        // The whole table is dropped rather than emptied. The helper's onCreate runs next on the
        // same open handle, so later reads and inserts find the table again.
        database.execSQL(SQL_DELETE_ENTRIES);
        sqLiteHelper.onCreate(database);
        close();
    }

    /**
     * Counts by loading every row into a cursor, which is bounded by the thirty-row cap. The
     * database must already be open.
     */
    private int getRowCount() {
        String countQuery = "SELECT  * FROM recentlyviewed";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
