/*
 * Writes one string to the default SharedPreferences; apply() updates memory at once and writes to
 * disk in the background.
 */
package com.telrevan.dbgk.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Pref_Utils {
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
