/*
 * Keeps a short history of entered pin codes in table_pin_code and reads it back newest first.
 * Every public method opens a fresh PinCodeDbHelper with a writable connection from CommonUtil's
 * application context, and closes it with closeDb before returning. Private helpers such as
 * insertPinCode and countRows therefore only work between those two calls. Saving trims the oldest
 * rows by timestamp before inserting, which keeps the table at no more than maxSize rows.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.prisarel.lib.utils.CommonUtil;

import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PincodeStore {

    private static PincodeStore instance;
    private SQLiteDatabase database;
    /**
     * This is the row cap. The eviction queries delete the row count minus (maxSize - 1) rows, so
     * the insert that follows brings the total back to maxSize.
     */
    private final int maxSize = 5;
    private PinCodeDbHelper dbHelper;
    private static  Context appContext;
    private String[] columns = {"_id", "_pin_code", "timestamp"};
    private String[] pinCodeColumns = {"_pin_code"};

    private PincodeStore() {

    }

    private void insertPinCode(String pincode) {

        ContentValues values = new ContentValues();
        values.put("_pin_code", pincode);
        int size = countRows();
        // With 5 stored rows the subquery limit is 5 - 4 = 1, so the single oldest row by
        // timestamp goes. With 7 rows, three would go.
        if (size >= maxSize) {
            database.execSQL("DELETE FROM table_pin_code WHERE _id IN " +
                    " (SELECT _id FROM table_pin_code ORDER BY timestamp ASC limit (select count(*) -" + (maxSize - 1) + " from table_pin_code ))");
        }
        long insertId = database.insert("table_pin_code", null, values);

        if (-1 != insertId) {
            Cursor cursor = database.query("table_pin_code", columns, "_id LIKE ?" + insertId, null, null, null, null);
            cursor.moveToFirst();
            cursor.close();
        }
    }

    public static PincodeStore getInstance() {
        if (instance == null) {
            instance = new PincodeStore();
        }
        return (instance);
    }

    /**
     * Counts rows by loading every row into a cursor. The cap keeps the table small.
     */
    private int countRows() {
        Cursor cursor = database.rawQuery("SELECT  * FROM table_pin_code", null);
        int count = cursor.getCount();
        cursor.close();
        return (count);
    }

    public void savePinCode(String pinCode) {
        openDatabase();
        insertPinCode(pinCode);
        closeDb();
    }

    public void closeDb() {
        if (database.isOpen()) {
            database.close();
        }
        dbHelper.close();
    }

    /**
     * Works like savePinCode, but takes the pin and an optional last-modified date. The date is
     * written in the same yyyy-MM-dd HH:mm:ss layout as the column default, so both kinds of
     * values sort together as text.
     */
    public void savePinCodeModel(PinCodeModel pinCode) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("_pin_code", pinCode.getPinCode());

        if (null != pinCode.getLastModifiedDate()) {
            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(pinCode.getLastModifiedDate());
            values.put("timestamp", strDate);
        }

        int size = countRows();
        if (size >= maxSize) {
            database.execSQL("DELETE FROM table_pin_code WHERE _id IN " +
                    " (SELECT _id FROM table_pin_code ORDER BY timestamp ASC limit (select count(*) -" + (maxSize - 1) + " from table_pin_code ))");
        }
        database.insert("table_pin_code", null, values);
        closeDb();
    }

    public void removePinCode(String pinCode) {
        openDatabase();
        String[] args = new String[1];
        args[0] = pinCode;
        if (database != null) {
            // Matches the pin exactly, unlike findPinCode, which uses LIKE.
            database.delete("table_pin_code", "_pin_code =?", args);
        }
        closeDb();
    }

    public void clearAll() {
        openDatabase();
        if (database != null) {
            database.delete("table_pin_code", null, null);
        }
        closeDb();
    }

    public ArrayList<String> getPinCodes() {
        openDatabase();
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.query("table_pin_code", columns, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 1 is _pin_code in columns, and rows arrive newest first.
            list.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();
        closeDb();
        return (list);
    }

    public ArrayList<PinCodeModel> getPinCodeModels() {
        openDatabase();
        ArrayList<PinCodeModel> list = new ArrayList<>();
        Cursor cursor = database.query("table_pin_code", columns, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Passes the pin and its stored timestamp text, which are column indexes 1 and 2.
            list.add(new PinCodeModel(cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDb();
        return (list);
    }

    /**
     * Returns the pin text of the first row matched with LIKE. It returns null when nothing
     * matches or that value is null. Both branches close the cursor and the connection.
     */
    public String findPinCode(String pincode) {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM table_pin_code WHERE _pin_code LIKE ? ", new String[]{"" + pincode});
        String pinCode = null;
        if (cursor != null && cursor.moveToFirst() && ! cursor.isNull(1)) {
            do {
                pinCode = cursor.getString(1);
                break;
            } while (cursor.moveToNext());
            cursor.close();
            closeDb();
            return (pinCode);
        } else {
            cursor.close();
            closeDb();
            return (pinCode);
        }
    }

    public void openDatabase() throws SQLException {
        dbHelper = new PinCodeDbHelper(CommonUtil.getAppContext());
        database = dbHelper.getWritableDatabase();
    }

    public void setContext(Context appContext) {
       PincodeStore.appContext = appContext;
    }
}
