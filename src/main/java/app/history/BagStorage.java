/*
 * Keeps the shopping bag as one row per SKU in the mybag table, and moves the session cart count
 * when items are added. Each public method opens a new BagDbHelper on CommonUtil's application
 * context, works through the private query, delete and insert helpers, then closes the helper.
 * Those helpers expect database to be open already. Quantities are merged by deleting the SKU row
 * and inserting a new one, so the timestamp each path leaves on the row decides the newest-first
 * order that getProducts returns.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import account.UserSession;

import com.prisarel.lib.utils.CommonUtil;

import com.zenroro.b2b.model.mybag.UpdateProduct;

import java.util.ArrayList;
import java.util.List;

public class BagStorage {

    private static BagStorage instance;
    private SQLiteDatabase database;
    private BagDbHelper dbHelper;

    private BagStorage() {
    }

    public static BagStorage getInstance(Context context) {
        if (instance == null) {
            instance = new BagStorage();
        }
        return (instance);
    }

    /**
     * Returns the message to show. It returns an empty string without touching storage when the
     * SKU is null or empty or the quantity is not positive.
     */
    public String addToBag(String skuId, int quantity, int maxQuantity) {
        String message;
        if (skuId == null || skuId.isEmpty() || quantity <= 0) {
            return "";
        }

        int quan = getProductQuantity(skuId);
        if (quan >= maxQuantity) {
            message = "Sorry! you already have the maximum quantity of this product in your bag";
            return (message);
        } else if (quan + quantity > maxQuantity) {
            int diff = maxQuantity - quan;
            quantity = diff;
            message = "Bag Updated! You have the maximum quantity of this product in your bag.";
        } else {
            message = "Yay! Added to Bag";
        }

        openWritable();
        // insertProduct adds to the stored quantity rather than replacing it, so quantity here is
        // the increment.
        insertProduct(skuId, quantity);
        close();

        // The cart count moves by the increment actually stored, which is 2 in the example above.
        UserSession.getInstance().changeCartCount(quantity);

        return (message);

    }

    /**
     * Drops and recreates mybag through the helper's onCreate, which empties the bag. Errors from
     * the drop are swallowed.
     */
    public void resetTable() {
        openWritable();
        try {
            database.execSQL("DROP TABLE IF EXISTS mybag");
        } catch (Exception e) {
        }
        dbHelper.onCreate(database);
        close();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns bag rows newest first by timestamp. A database error returns whatever rows were read
     * before it, possibly an empty list.
     */
    public List<UpdateProduct> getProducts() {

        List<UpdateProduct> productList = new ArrayList<>();

        openReadable();

        try {
            Cursor cursor = database.query("mybag", new String[]{"skuid", "quantity", "timestamp"}, null, null, null, null, "timestamp DESC");
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    productList.add(new UpdateProduct(cursor.getString(0), cursor.getInt(1), null, cursor.getString(2)));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        close();
        return (productList);
    }

    public int getProductQuantity(String sku) {
        openReadable();
        int quantity = queryQuantity(sku);
        close();
        return (quantity);
    }

    private void openWritable() {

        dbHelper = new BagDbHelper(CommonUtil.getAppContext());
        database = dbHelper.getWritableDatabase();
    }

    private void openReadable() {
        dbHelper = new BagDbHelper(CommonUtil.getAppContext());
        database = dbHelper.getReadableDatabase();
    }

    public void removeProduct(String sku) {
        openWritable();
        deleteProduct(sku);
        close();
    }

    public void addQuantity(String sku, int quantity) {

        openWritable();
        int existinQuantity = queryQuantity(sku);
        if (existinQuantity > 0) {
            // re-insert the product under its original timestamp
            String timestamp = getTimestamp(sku);
            // The delete runs first, so insertProductAt reads 0 as the existing quantity and
            // writes the sum. For example, 2 stored plus 3 gives a row holding 5 under the
            // original timestamp.
            deleteProduct(sku);
            insertProductAt(sku, existinQuantity + quantity, timestamp);
        } else {
            insertProduct(sku, existinQuantity + quantity);
        }
        close();
    }

    /**
     * Returns the quantity only when exactly one row matches. No match, several matches or a query
     * error all give 0.
     */
    private int queryQuantity(String skuId) {

        int quantity = 0;
        try {
            Cursor cursor = database.query("mybag", new String[]{"quantity"}, "skuid LIKE ? ", new String[]{skuId}, null, null, null);

            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                quantity = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {

        }

        return (quantity);
    }

    /**
     * Follows the same single-row rule as queryQuantity and otherwise returns an empty string,
     * which insertProductAt treats as leaving the column default.
     */
    private String getTimestamp(String skuId) {
        String timeStamp = "";
        try {
            Cursor cursor = database.query("mybag", new String[]{"timestamp"}, "skuid LIKE ? ", new String[]{skuId}, null, null, null);

            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                timeStamp = cursor.getString(0);
                cursor.close();
            }
        } catch (Exception e) {

        }

        return (timeStamp);
    }

    private void deleteProduct(String skuId) {
        String[] args = new String[1];
        args[0] = skuId;
        try {
            database.delete("mybag", "skuid LIKE ?", args);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces any row for the SKU with one holding the old quantity plus the given amount. The
     * new row takes the current-timestamp default, so it moves to the top of getProducts.
     */
    private void insertProduct(String skuId, int quantity) {
        try {
            int exisitingQuantity = queryQuantity(skuId);
            deleteProduct(skuId);
            ContentValues values = new ContentValues();
            values.put("skuid", skuId);
            values.put("quantity", exisitingQuantity + quantity);
            database.insert("mybag", null, values);
        } catch (Exception e) {
        }
    }

    private void insertProductAt(String skuId, int quantity, String timeStamp) {
        try {
            int exisitingQuantity = queryQuantity(skuId);
            deleteProduct(skuId);
            ContentValues values = new ContentValues();
            values.put("skuid", skuId);
            values.put("quantity", exisitingQuantity + quantity);
            if (!timeStamp.isEmpty()) {
                values.put("timestamp", timeStamp);
            }
            database.insert("mybag", null, values);
        } catch (Exception e) {
        }
    }
}
