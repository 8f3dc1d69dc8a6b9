package com.android.appcommonlib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Replacement for the maker's utility library (not served): short toasts, by text or string resource.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showResource(Context context, int resId) {
        showRes(context, resId);
    }
}
