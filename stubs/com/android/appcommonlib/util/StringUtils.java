package com.android.appcommonlib.util;

/**
 * Replacement for the maker's utility library (not served): string checks.
 */
public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /** Non-empty and not the text "null" (as a server writes a missing value). */
    public static boolean isValid(String text) {
        return isNotEmpty(text) && !"null".equalsIgnoreCase(text.trim());
    }
}
