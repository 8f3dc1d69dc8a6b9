package com.android.appcommonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the maker's utility library (not served): string values in one
 * SharedPreferences file of the app. An unset key reads as "".
 */
public class PreferenceHelper {
    private static final String NAME = "preference_helper";

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
