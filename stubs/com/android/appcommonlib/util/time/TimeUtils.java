package com.android.appcommonlib.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Replacement for the maker's utility library (not served): time text.
 */
public class TimeUtils {

    /** The current time as yyyyMMddHHmmss. */
    public static String getTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
