package com.android.appcommonlib.util.screen;

import android.content.Context;

/**
 * Replacement for the maker's utility library (not served): screen size.
 */
public class ScreenUtil {

    /** The screen width in pixels, the width images are resized to. */
    public static int getResizeWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
