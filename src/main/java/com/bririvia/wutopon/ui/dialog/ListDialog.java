/*
 * Builds an AlertDialog list from the title, items, click and cancel listeners and the cancelable
 * flag, and returns it unshown.
 */
package com.bririvia.wutopon.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 列表对话框：点击一项时 listener 收到该项的序号（which）。只创建，不显示。
 */
public class ListDialog {

    /**
     * An empty title shows no title bar; cancelListener may be null.
     */
    public static Dialog create(Context context, String title, String[] items,
                                DialogInterface.OnClickListener listener,
                                DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        // Tapping an item calls listener with that item's index and closes the dialog; cancelable
        // decides whether back or an outside tap can cancel it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .create();
    }
}
