/*
 * Passes each call to android.util.Log; calls without a tag use LogUtils.
 */
package com.android.appcommonlib.util.log;

import android.util.Log;

/**
 * Replacement for the maker's utility library (not served): logging through android.util.Log.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void logException(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
