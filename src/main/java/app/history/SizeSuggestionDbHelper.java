package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Defines the SQLite table behind size suggestions. Because the store deletes before each insert,
 * there is one row per gender and article type. Each row holds a brand, a size, a usage count and
 * a timestamp that defaults to the insertion time.
 */
public class SizeSuggestionDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "size";

    private static final String DATABASE_NAME = "SizeSuggestion.db";
    private static final int DATABASE_VERSION = 1;
    public static final String ID = "id";
    public static final String GENDER = "gender";
    public static final String ARTICLE_TYPE = "article_type";
    public static final String BRAND = "brand";
    public static final String SIZE = "size";
    public static final String COUNT = "count";
    public static final String TIME_STAMP = "timestamp";
    /**
     * Shared projection for reads. It leaves out the id, so cursor index 0 is gender.
     */
    public static final String[] columns = {GENDER, ARTICLE_TYPE, BRAND, SIZE, COUNT, TIME_STAMP};

    public SizeSuggestionDbHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private static final String DATABASE_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + ID
            + " INTEGER PRIMARY KEY,"
            + GENDER + " TEXT,"
            + ARTICLE_TYPE + " TEXT,"
            + BRAND + " TEXT,"
            + SIZE + " TEXT,"
            + COUNT + " INTEGER ,"
            + TIME_STAMP
            + " DATETIME DEFAULT CURRENT_TIMESTAMP )";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A version change drops and rebuilds the table, so stored counts and sizes are lost, not
        // migrated.
        Log.w(getClass().getSimpleName(),
                "Upgrading db version, old data will get removed");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        sqLiteDatabase.execSQL(DATABASE_CREATE);
    }
}
