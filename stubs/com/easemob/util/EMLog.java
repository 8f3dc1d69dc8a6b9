package com.easemob.util;

import android.util.Log;

/**
 * Stand-in for the EaseMob IM SDK (not served): the SDK's log, through android.util.Log.
 */
public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
