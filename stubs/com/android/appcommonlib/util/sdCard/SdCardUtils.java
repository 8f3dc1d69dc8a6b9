package com.android.appcommonlib.util.sdCard;

import android.content.Context;

import java.io.File;

/**
 * Replacement for the maker's utility library (not served): file paths on external storage.
 */
public class SdCardUtils {

    /** The path of the named file in the app's external files dir, or its files dir when there is none. */
    public static String getFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
