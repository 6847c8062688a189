/*
 * Wraps one named SharedPreferences file in private mode, reached through the application context
 * from APPNucleus, and offers typed get and put calls on it. Every put opens a fresh editor,
 * writes one key and commits synchronously, returning whether the write reached storage. Reads go
 * straight to the preferences object and fall back to a default supplied by the caller. The file
 * name is fixed at construction, so instances built with different names keep separate key sets.
 */
package com.zenroro.b2b.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringDef;

import com.zenroro.b2b.core.primitives.IGetSet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Shared preferance manager class to store different key value pairs.
 * <p>
 * Provides the functionality to set an access different type of key/values of
 * {@link SharedPreferences}. Access preference object to get and set key value
 * pairs.
 *
 * @see SharedPreferences
 */
public class LocaleStore implements IGetSet {

    public static final String MY_BAG_COUNT_PREFERENCE = "MY_BAG_COUNT_PREFERENCE";
    /**
     * HOME_PAGE_DATA_PREFERENCE's value already ends in _NEW, and HOME_PAGE_DATA_PREFERENCE_NEW's
     * value adds _HOME, so the two fields name different stored entries.
     */
    public static final String HOME_PAGE_DATA_PREFERENCE = "HOME_PAGE_DATA_PREFERENCE_NEW";
    public static final String HOME_PAGE_DATA_PREFERENCE_NEW = "HOME_PAGE_DATA_PREFERENCE_NEW_HOME";
    public static final String GLOBAL_SEARCH_FILTER_DATA_PREFERENCE = "GLOBAL_SEARCH_FILTER_DATA_PREFERENCE";


    public static final String SELECTED_PAYMENT_ITEM = "SELECTED_PAYMENT_ITEM";
    public static final String PREF_KEY_RECENT_PIN = "PREF_KEY_RECENT_PIN";
    public static final String LAY_OUT_TYPE = "LAY_OUT_TYPE";


    public static final String ACCESS = "ACCESS";
    public static final String DISMISS_AND_UNCHECK = "DISMISS_AND_UNCHECK";
    public static final String IS_LOYALTY_CHECKED = "IS_LOYALTY_CHECKED";
    public static final String PREF_KEY_RECENT_COUPON = "PREF_KEY_RECENT_COUPON";
    public static final String PAYMENT_OPTION = "PAYMENT_OPTION";
    public static final String REFRESH = "REFRESH";
    public static final String DELIGHT_DATA_PREFERENCE = "DELIGHT_PREFERENCE";
    public static final String FCM_TOKEN="FCM_TOKEN";
    public static final String NOTIFICATION_DEVICE_ID ="NOTIFICATION_DEVICE_ID" ;
    public static final  String LAUNCH_MESSAGE="LAUNCH_MESSAGE";
    public static final  String DO_NOT_SHOW_WELCOME="DO_NOT_SHOW_WELCOME";
    public static final  String SELECTED_PAYMENT_TYPE="SELECTED_PAYMENT_TYPE";
    public static final  String SCAN_HELPER_SHOWN="helper_shown";

    /**
     * Lint checks at build time that an annotated String argument is one of these two key
     * constants; the annotation is not kept at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
        LAUNCH_MESSAGE,
        DO_NOT_SHOW_WELCOME
    })
    public @interface LocalStoreKeys {}


    private final String preferenceName;

    /**
     * Package-private, so only classes in this package can create instances; each distinct name
     * selects a different preferences file.
     */
    LocaleStore(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public SharedPreferences.Editor obtainEditor() {
        return APPNucleus.getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
    }
    public SharedPreferences obtainPreferences() {
        return APPNucleus.getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE) ;
    }

    @Override
    public boolean put(String key, String value) {
        SharedPreferences.Editor editor = obtainEditor();
        editor.putString(key, value);
        // commit writes on the calling thread and returns false if the write failed. Several puts
        // in a row mean several writes, so to save many keys at once, take one editor from
        // obtainEditor and commit it once.
        return editor.commit();
    }

    @Override
    public boolean put(String key, float value) {
        SharedPreferences.Editor editor = obtainEditor();
        editor.putFloat(key, value);
        return editor.commit();
    }

    @Override
    public boolean put(String key, int value) {
        SharedPreferences.Editor editor = obtainEditor();
        editor.putInt(key, value);
        return editor.commit();
    }

    @Override
    public boolean put(String key, boolean value) {
        SharedPreferences.Editor editor = obtainEditor();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default; the default comes back only when the key is absent.
     */
    @Override
    public int getInteger(String key, int defaultValue) {
        return obtainPreferences().getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defatultValue) {
        return obtainPreferences().getString(key, defatultValue);
    }

    @Override
    public float getFloat(String key, float defatultValue) {
        return obtainPreferences().getFloat(key, defatultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defatultValue) {
        return obtainPreferences().getBoolean(key, defatultValue);
    }

    public boolean put(String key, long value) {
        SharedPreferences.Editor editor = obtainEditor();
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLong(String key, long defaultValue) {
        return obtainPreferences().getLong(key, defaultValue);
    }

    /**
     * Removes every key in this one preferences file; the result of commit is not returned to the
     * caller.
     */
    public void clear() {
        SharedPreferences.Editor editor = obtainEditor();
        editor.clear();
        editor.commit();
    }
}
