package com.android.appcommonlib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Replacement for the maker's utility library (not served): short toasts, by text or string resource.
 */
public class ToastUtils {

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showText(context, context.getString(resId));
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }
}
