/*
 * Keeps a short history of PIN codes in pincode.db and returns them newest first, with at most
 * five rows kept. There is one lazily created instance holding a helper and a database handle.
 * Each public method calls open(), which builds a fresh helper and writable handle, does its work,
 * and then calls close(). The private createEntry(String) and getRowCount() use the shared handle
 * without opening it, so they rely on the caller having opened it. Before every insert, five or
 * more stored rows are trimmed down to four, so the new row brings the total to five.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PINCodeDataSourceDB {
    private SQLiteDatabase database;
    private PINCodeSQLiteHelper dbHelper;
    private String[] allColumns = {PINCodeSQLiteHelper.COLUMN_ID, PINCodeSQLiteHelper.COLUMN_PIN, PINCodeSQLiteHelper.COLUMN_TIMESTAMP};
    private String[] columnsToUpdate = {PINCodeSQLiteHelper.COLUMN_PIN};
    /**
     * This is the row cap used by both createEntry overloads. The literal 4 in their DELETE
     * statements equals this value minus one and must change with it.
     */
    private final int MAX_ROW_COUNT=5;

    private static PINCodeDataSourceDB ourInstance;
    private static Context mContext;


    private PINCodeDataSourceDB() {
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PINCodeDataSourceDB getInstance() {
        if(ourInstance == null){
            ourInstance = new PINCodeDataSourceDB();
        }
        return ourInstance;
    }

    public void setAppContext(Context appContext){
        PINCodeDataSourceDB.mContext = appContext;
    }
    /**
     * A new helper is built on every call. The first writable open of pincode.db runs
     * PINCodeSQLiteHelper.onCreate, which creates the table.
     */
    public void open() throws SQLException {
        dbHelper = new PINCodeSQLiteHelper(APPNucleus.getAppContext());
        database = dbHelper.getWritableDatabase();
    }
    /**
     * Expects open() to have run first, since database and dbHelper start as null. Closing the
     * helper after the handle also releases the connection the helper holds.
     */
    public void close() {
        if(database.isOpen())
            database.close();
        dbHelper.close();
    }

    //Get all pincodes, newest first
    public ArrayList<String> getAllEntry() {
        open();

        ArrayList<String> pincodeList = new ArrayList<>();
        // Ordering by the timestamp text in descending order puts the newest PIN first. Index 1 of
        // allColumns is the pin column. On an empty table the cursor is already past the last row
        // after moveToFirst, so an empty list is returned.
        Cursor cursor = database.query(PINCodeSQLiteHelper.TABLE_NAME,
                allColumns, null, null, null, null, PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " DESC" );
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            pincodeList.add(cursor.getString(1));
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();
        return pincodeList;
    }

    //Get all pincodes with their timestamp, newest first
    public ArrayList<PinCodeModel> getAllPincodeWithDate() {
        open();
        ArrayList<PinCodeModel> pincodeList = new ArrayList<>();
        Cursor cursor = database.query(PINCodeSQLiteHelper.TABLE_NAME,
                allColumns, null, null, null, null, PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " DESC" );
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // Index 2 is the timestamp column. It is passed to PinCodeModel as the raw stored
            // string, without parsing.
            pincodeList.add(new PinCodeModel(cursor.getString(1),cursor.getString(2)));
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();
        return pincodeList;
    }

    //Create Entry in DB
    private void createEntry(String pinCode) {
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, pinCode);

        if(getRowCount() >= MAX_ROW_COUNT) {
            // The LIMIT keeps the four newest rows. For example, 5 rows give a limit of 5 - 4 = 1,
            // so the single oldest row is deleted; 7 rows give 3, so the three oldest are deleted.
            // The insert that follows then makes five.
            database.execSQL("DELETE FROM " + PINCodeSQLiteHelper.TABLE_NAME + " WHERE " +
                    PINCodeSQLiteHelper.COLUMN_ID + " IN " +
                    " (SELECT " + PINCodeSQLiteHelper.COLUMN_ID + " FROM " + PINCodeSQLiteHelper.TABLE_NAME + " " +
                    "ORDER BY " + PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " ASC " +
                    "limit (select count(*) -4 from " + PINCodeSQLiteHelper.TABLE_NAME + " ))");
        }
        long id = database.insert(PINCodeSQLiteHelper.TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 when the row could not be written, so the lookup below
        // only runs after a successful insert.
        if(-1 != id) {
            Cursor cursor = database.query(
                    PINCodeSQLiteHelper.TABLE_NAME,
                    allColumns,
                    PINCodeSQLiteHelper.COLUMN_ID + " LIKE ?" + id,
                    null, null, null, null);

            cursor.moveToFirst();
            cursor.close();
        }
    }

    //Create Entry in DB
    public void createEntry(PinCodeModel pinModel) {
        open();
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, pinModel.getPinCode());
        // A supplied date replaces the column default. It is written in the same yyyy-MM-dd
        // HH:mm:ss shape as CURRENT_TIMESTAMP so that the DESC ordering compares like with like.
        if(pinModel.getLastModifiedDate()!= null)
            values.put(PINCodeSQLiteHelper.COLUMN_TIMESTAMP, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(pinModel.getLastModifiedDate()));

        // Trims on the handle opened above and before the insert. If fewer than five rows exist,
        // the insert adds one; otherwise four are kept and the insert makes five. Either way the
        // count is at most five afterwards.
        if(getRowCount() >= MAX_ROW_COUNT) {
            database.execSQL("DELETE FROM " + PINCodeSQLiteHelper.TABLE_NAME + " WHERE " +
                    PINCodeSQLiteHelper.COLUMN_ID + " IN " +
                    " (SELECT " + PINCodeSQLiteHelper.COLUMN_ID + " FROM " + PINCodeSQLiteHelper.TABLE_NAME + " " +
                    "ORDER BY " + PINCodeSQLiteHelper.COLUMN_TIMESTAMP + " ASC " +
                    "limit (select count(*) -4 from " + PINCodeSQLiteHelper.TABLE_NAME + " ))");
        }
        database.insert(PINCodeSQLiteHelper.TABLE_NAME, null, values);
        close();
    }

    //delete an Entry for given pinCode
    public void deleteEntry(String pinCode) {
        open();
        // ask the database manager to delete the row of given pinCode
        String args[] = new String[]{pinCode};
        if (database != null) {

            // Uses an exact match on the bound argument, so every row holding this PIN is removed,
            // including duplicates. Other rows keep their order.
            database.delete(PINCodeSQLiteHelper.TABLE_NAME,
                    PINCodeSQLiteHelper.COLUMN_PIN + " =?", args);
        }
        close();
    }

    //delete all entries
    public void deleteTable() {
        open();
        if (database != null) {

            // A null where-clause deletes all rows but keeps the table, so later inserts need no
            // schema work.
            database.delete(PINCodeSQLiteHelper.TABLE_NAME,
                    null, null);
        }
        close();
    }

    //get particular pincode from
    public String getMyEntry(String pinCode) {
        open();
        String pinCodeVar;
        Cursor cursor=null;
        String selectQuery ="SELECT * FROM "+ PINCodeSQLiteHelper.TABLE_NAME +" WHERE "+ PINCodeSQLiteHelper.COLUMN_PIN +" LIKE ? ";
        // LIKE treats % and _ in the bound value as wildcards and ignores ASCII case. Only the pin
        // column of the first matching row is returned.
        cursor = database.rawQuery(selectQuery, new String[] {""+pinCode} );
        // Returns null when no row matches or when the first match has a null pin.
        if(cursor != null && cursor.moveToFirst() && !cursor.isNull(1)) {
            pinCodeVar = cursor.getString(1);
            cursor.close();
            close();
            return pinCodeVar;
        }else {
            cursor.close();
            close();
            return null;
        }
    }

    /**
     * Supplies the open handle that the private createEntry and getRowCount need, then releases
     * it.
     */
    public void addPincode(String pincode){
        open();
        createEntry(pincode);
        close();
    }

    //update an Entry for given id
    private void updateEntry(int id, String newpincode) {
        open();
        ContentValues values = new ContentValues();
        values.put(PINCodeSQLiteHelper.COLUMN_PIN, newpincode);

        database.update(PINCodeSQLiteHelper.TABLE_NAME,
                values,
                PINCodeSQLiteHelper.COLUMN_ID + " LIKE ?",
                new String[] { String.valueOf(id) });
        close();
    }

    /**
     * Counts rows by loading a cursor over the whole table, which is always small because of the
     * five-row cap. The database must already be open.
     */
    private int getRowCount() {
        String countQuery = "SELECT  * FROM " + PINCodeSQLiteHelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
