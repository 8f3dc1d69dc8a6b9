package com.android.appcommonlib.util.codec;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Replacement for the maker's utility library (not served): Base64 text decoding.
 */
public class Base64Util {

    /** Decodes Base64 text to a UTF-8 string; "" when the text is not Base64. */
    public static String decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
