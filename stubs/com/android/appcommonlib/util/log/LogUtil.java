/*
 * Passes each call to android.util.Log; calls without a tag use LogUtil.
 */
package com.android.appcommonlib.util.log;

import android.util.Log;

/**
 * Replacement for the maker's utility library (not served): logging through android.util.Log.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
