package com.android.appcommonlib.util.display;

import android.content.res.Resources;

/**
 * Replacement for the maker's utility library (not served): display metrics of the system.
 */
public class DisplayUtil {

    /** Screen width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
