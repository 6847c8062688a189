/*
 * Remembers the last size chosen for each gender and article type pair, with a count of how many
 * times that pair was written. save opens the database; insertSize then reads the count and checks
 * the stored timestamp before replacing the pair's row. hasSize answers whether a given size is
 * the stored one. The private helpers rely on the database field set by the public method's open.
 */
package app.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.prisarel.lib.utils.CommonUtil;

public class SizeSuggestionStore {
    private SQLiteDatabase database;
    private SizeSuggestionDbHelper helper;
    private static SizeSuggestionStore instance;

    /**
     * Example: a pair saved twice with no timestamp stores count 1, then count 2 with the newer
     * size. If the item has a timestamp and isStale finds the stored row newer, nothing is written
     * and the count stays the same.
     */
    private void insertSize(SizeSuggestion item) {
            int count = getCount(item);
            ContentValues values = new ContentValues();
            values.put(SizeSuggestionDbHelper.GENDER, item.gender);
            values.put(SizeSuggestionDbHelper.ARTICLE_TYPE, item.articleType);
            values.put(SizeSuggestionDbHelper.SIZE, item.size);
            values.put(SizeSuggestionDbHelper.BRAND, item.brand);
            values.put(SizeSuggestionDbHelper.COUNT, count+1);
            if(item.timestamp != null && !isStale(item)){
               return;
            }else {
                if(item.timestamp != null)
                values.put(SizeSuggestionDbHelper.TIME_STAMP, item.timestamp);
            }
            // Deleting before inserting keeps a single row per pair, which getCount and isStale
            // need because they only read a cursor with exactly one row. Exceptions here are
            // caught and ignored.
            try {
                deleteByArticleType(item);
                database.insert(SizeSuggestionDbHelper.TABLE_NAME, null, values);
            }catch (Exception e){}
    }

    private void deleteByArticleType(SizeSuggestion item) {
        String selection = SizeSuggestionDbHelper.GENDER + " LIKE ?" + " AND "
                + SizeSuggestionDbHelper.ARTICLE_TYPE +  " LIKE "
                + " ? ";
        String[] selectionArgs = {item.gender, item.articleType};
        database.delete(SizeSuggestionDbHelper.TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Returns 0 when the query fails or finds zero rows or more than one, so the next write starts
     * the count at 1.
     */
    private  int getCount(SizeSuggestion item) {
        Cursor cursor = null;
        try {
            cursor = database.query(SizeSuggestionDbHelper.TABLE_NAME, new String[]{
                            SizeSuggestionDbHelper.COUNT}, SizeSuggestionDbHelper.GENDER + " LIKE ?" + " AND "
                            + SizeSuggestionDbHelper.ARTICLE_TYPE + " LIKE ? ",
                    new String[]{item.gender, item.articleType}, null,
                    null, null);
        }catch (Exception e){}
        int count = 0;
        if(cursor != null && cursor.getCount() == 1){
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }


    private SizeSuggestionStore() {
        // singleton
    }


    public static SizeSuggestionStore getInstance() {
        if (instance == null) {
            instance = new SizeSuggestionStore();
        }
        return instance;
    }


    /**
     * Returns false only when the item's time is strictly earlier than the stored time. No row,
     * several rows, a null stored time, or a stored time in neither format all count as stale.
     */
    private boolean isStale(SizeSuggestion item){
        Cursor cursor = null;
        try {
             cursor = database.query(SizeSuggestionDbHelper.TABLE_NAME, new String[]{
                            SizeSuggestionDbHelper.TIME_STAMP}, SizeSuggestionDbHelper.GENDER + " LIKE ?" + " AND "
                            + SizeSuggestionDbHelper.ARTICLE_TYPE + " LIKE ? ",
                    new String[]{item.gender, item.articleType}, null,
                    null, null);
        }catch (Exception e){}


        if(cursor != null && cursor.getCount() == 1){
            cursor.moveToFirst();
            String timestamp = cursor.getString(0);
            cursor.close();
            if(timestamp == null)
                return true;

            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            formatter1.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar addedTime = Calendar.getInstance();
            try {
                Date date = formatter1.parse(item.timestamp);
                addedTime.setTime(date);
                System.out.println("date = " + addedTime);
            } catch (ParseException e) {
                addedTime = Calendar.getInstance();
            }

            // Times written by the column default use this space-separated form, read in the
            // device's default zone. ISO text falls back to the first formatter.
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar existingTime = Calendar.getInstance();
            try {
                Date date = formatter2.parse(timestamp);
                existingTime.setTime(date);
            } catch (ParseException e) {
                try {
                    existingTime.setTime(formatter1.parse(timestamp));
                } catch (ParseException e1) {
                    return true;
                }
            }
            if(addedTime.before(existingTime)){
                return false;
            }
        }
        return true;

    }

    private void openReadable() {
        helper = new SizeSuggestionDbHelper(CommonUtil.getAppContext());
        database = helper.getReadableDatabase();
    }

    private void openWritable() {
        helper = new SizeSuggestionDbHelper(CommonUtil.getAppContext());
        database = helper.getWritableDatabase();
    }

    /**
     * Items missing gender or article type are skipped, but the database is still opened and
     * closed.
     */
    public void save(SizeSuggestion item) {
        openWritable();
        if(item != null && item.articleType != null && item.gender != null){
            insertSize(item);
        }

        close();
    }

    public void clear() {
        openWritable();
        database.execSQL("DROP TABLE IF EXISTS " + SizeSuggestionDbHelper.TABLE_NAME);
        helper.onCreate(database);
        close();
    }

    public void close() {
        helper.close();
    }

    /**
     * Gender and article type are lowercased to match saved rows, and size is bound as given. A
     * null size cannot be bound, so the query throws, the catch absorbs it and the result is
     * false.
     */
    public boolean hasSize(String gender, String articleType, String size) {

        if(gender == null || articleType ==null){
            return false;
        }
        openReadable();
        boolean sizeAvailable = false;
        try {
            Cursor cursor = database.query(SizeSuggestionDbHelper.TABLE_NAME, SizeSuggestionDbHelper.columns,
                    SizeSuggestionDbHelper.GENDER + " LIKE ?" + " AND "
                    + SizeSuggestionDbHelper.ARTICLE_TYPE + " LIKE ?" + " AND "
                    + SizeSuggestionDbHelper.SIZE + " LIKE ? ",
                    new String[]{gender.toLowerCase(), articleType.toLowerCase(), size},
                    null, null, SizeSuggestionDbHelper.TIME_STAMP + " DESC");

            if(cursor != null && cursor.moveToFirst())
            sizeAvailable = true;
            cursor.close();
        }catch (Exception e){}
        close();
        return sizeAvailable;
    }
}
