/*
 * Stores and reads string, float, int and boolean values by key. Each put reports a boolean
 * result, and each getter takes a default value of its own type.
 */
package com.zenroro.b2b.core.primitives;

/**
 * Key/value store: what {@link com.zenroro.b2b.core.LocaleStore} offers.
 */
public interface IGetSet {

    boolean put(String key, String value);

    boolean put(String key, float value);

    boolean put(String key, int value);

    boolean put(String key, boolean value);

    int getInteger(String key, int defaultValue);

    String getString(String key, String defaultValue);

    float getFloat(String key, float defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
