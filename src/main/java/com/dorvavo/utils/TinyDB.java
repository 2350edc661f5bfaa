/*
 * Thin typed wrapper over the default SharedPreferences for long and boolean values.
 */
package com.dorvavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's small settings, kept in its default SharedPreferences.
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public long getLong(String key) {
        // A missing key reads as 0, so counters start from zero.
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        // apply updates memory at once and writes to disk later, so a following get in this
        // process already sees the value.
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
