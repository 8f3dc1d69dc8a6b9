package com.android.appcommonlib.util.log;

import android.util.Log;

/**
 * Replacement for the maker's utility library (not served): logging through android.util.Log.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
