/*
 * Backs the Storage interface with the app's default SharedPreferences: reads return the stored
 * string or the caller's default, and each write opens an editor, puts one value and saves it with
 * apply().
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Storage implementation that uses SharedPreferences.
 */
class SharedPrefsStorage implements Storage {

    private final SharedPreferences prefs;

    /**
     * Constructor for Storage.
     *
     * @param context Context used to get and store data
     */
    SharedPrefsStorage(final Context context) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getString(final String key, final String defaultValue) {

        return prefs.getString(key, defaultValue);
    }

    @Override
    public void setString(final String key, final String value) {

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getString sees the new value but a failed disk write is not reported
        // here.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void setBoolean(final String key, final boolean value) {

        prefs.edit().putBoolean(key, value).apply();
    }
}
