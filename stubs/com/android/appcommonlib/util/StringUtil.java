package com.android.appcommonlib.util;

/**
 * Replacement for the maker's utility library (not served): string helpers.
 */
public class StringUtil {

    /** "" for null, else the text itself. */
    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
